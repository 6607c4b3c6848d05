/*
 * Lists the device's contacts so the user can tap them in and out of the shared transfer
 * selection, next to a letter strip. initView wires both lists to one click handler. initData
 * starts a background contact load and fills the letter strip. Each contact tap then changes
 * SelectedFileHolder's selectedFiles and asks the host TransferFileActivity to refresh its count.
 * Contacts are matched to selected entries by phone number, which is stored as the entry's path.
 */
package flc.ast.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.transfer.LetterIndex;
import app.transfer.SelectedFileHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tiexiu.susheng.R;

import flc.ast.activity.TransferFileActivity;
import flc.ast.adapter.ContactsAdapter;
import flc.ast.adapter.LetterAdapter;
import flc.ast.bean.MyLetterBean;
import flc.ast.bean.SelectFileBean;
import flc.ast.databinding.FragmentContactsBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.ContactUtil;
import stark.common.basic.utils.RxUtil;

public class ContactsFragment extends BaseNoModelFragment<FragmentContactsBinding> {

    private ContactsAdapter contactsAdapter;
    private LetterAdapter letterAdapter;
    /**
     * Shared selection holder; its selectedFiles list is read and changed on every contact tap.
     */
    private SelectedFileHolder mInstance;

    @Override
    public int onCreate() {
        return R.layout.fragment_contacts;
    }

    @Override
    public void initView() {
        mInstance = SelectedFileHolder.getInstance();
        mDataBinding.contactsList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        contactsAdapter = new ContactsAdapter();
        mDataBinding.contactsList.setAdapter(contactsAdapter);
        contactsAdapter.setOnItemClickListener(this);

        mDataBinding.letterList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        letterAdapter = new LetterAdapter();
        mDataBinding.letterList.setAdapter(letterAdapter);
        letterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The letter strip shares this handler; only a contact's tap toggles it.
        if (adapter != contactsAdapter) return;
        boolean hasSelected = false;
        int i = -1;
        // Linear search by phone number. Because i is bumped before the compare, it ends as the
        // index of the match, e.g. a match in the second entry leaves i at 1; with no match i is
        // left unused.
        for (SelectFileBean fileBean : mInstance.selectedFiles) {
            i++;
            if (contactsAdapter.getItem(position).getPhone().equals(fileBean.getPath())) {
                hasSelected = true;
                break;
            }
        }
        if (hasSelected) {
            contactsAdapter.getItem(position).setSelected(false);
            mInstance.selectedFiles.remove(i);
        } else {
            contactsAdapter.getItem(position).setSelected(true);
            // A new entry gets type 5, the contact name, the phone number as path and the number's
            // character count as size, so a 10-digit number gives size 10.
            SelectFileBean bean = new SelectFileBean();
            bean.setType(5);
            bean.setName(contactsAdapter.getItem(position).getName());
            bean.setPath(contactsAdapter.getItem(position).getPhone());
            bean.setSize(contactsAdapter.getItem(position).getPhone().length());
            mInstance.selectedFiles.add(bean);
        }
        ((TransferFileActivity) mContext).refreshDataCount(mInstance);
        contactsAdapter.notifyDataSetChanged();
    }


    private void getContactsData() {
        RxUtil.create(new RxUtil.Callback<List>() {
            @SuppressLint("MissingPermission")
            @Override
            public void doBackground(ObservableEmitter<List> emitter) {
                // Runs off the main thread; the list is handed to accept, where the views are
                // updated.
                emitter.onNext(ContactUtil.getAllContact());
            }

            @Override
            public void accept(List myContactsBeans) {
                // A null or empty result hides the list and shows the placeholder image instead.
                if (myContactsBeans != null && myContactsBeans.size() != 0) {
                    mDataBinding.contactsList.setVisibility(View.VISIBLE);
                    mDataBinding.notDataImage.setVisibility(View.GONE);
                    contactsAdapter.setList(myContactsBeans);
                } else {
                    mDataBinding.contactsList.setVisibility(View.GONE);
                    mDataBinding.notDataImage.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void initData() {
        getContactsData();

        List<MyLetterBean> myLetterBeans = new ArrayList<>();
        for (String letter : LetterIndex.letters) {
            myLetterBeans.add(new MyLetterBean(letter, false));
        }

        // The first letter starts highlighted; get(0) throws if LetterIndex.letters is empty, so
        // it needs at least one entry.
        myLetterBeans.get(0).setSelect(true);
        letterAdapter.setList(myLetterBeans);

    }

}
