/*
 * Shows the sent or received contact transfer records from TransferRecordStore, and lets the user
 * select and delete entries in edit mode. newInstance stores the direction in the arguments,
 * initData reads it into isSend, and every reload picks the sent or received list from that flag.
 * setEdit switches edit mode and reloads. The select-all and delete buttons act on the adapter's
 * records, whose nested SelectFileBean lists carry the selected flags. Delete writes the pruned
 * records back to the store for the same direction and reloads.
 */
package flc.ast.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.transfer.TransferRecordStore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tiexiu.susheng.R;

import flc.ast.adapter.ContactsRecordAdapter;
import flc.ast.adapter.TransferRecordAdapter;
import flc.ast.bean.SelectFileBean;
import flc.ast.bean.TransferRecordBean;
import flc.ast.databinding.FragmentContactsRecordBinding;

import java.util.Iterator;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

public class ContactsRecordFragment extends BaseNoModelFragment<FragmentContactsRecordBinding> {

    /**
     * True for sent records, false for received; set from the arguments in initData.
     */
    private boolean isSend;
    private boolean isEdit;
    /**
     * Tracks which way the next select-all tap goes: false means the next tap selects everything.
     */
    private boolean isAllSel = false;
    private TransferRecordAdapter recordAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_contacts_record;
    }

    @Override
    public void initView() {
        mDataBinding.allSelLayout.setOnClickListener(this);
        mDataBinding.deleteText.setOnClickListener(this);
        mDataBinding.contactsList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recordAdapter = new TransferRecordAdapter();
        mDataBinding.contactsList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Acts only when the clicking adapter is a ContactsRecordAdapter and edit mode is on,
        // flipping that one entry's selected flag.
        if (adapter instanceof ContactsRecordAdapter) {
            ContactsRecordAdapter contactsRecordAdapter = (ContactsRecordAdapter) adapter;
            SelectFileBean fileBean = contactsRecordAdapter.getItem(position);
            if (isEdit) {
                fileBean.setSelected(!fileBean.isSelected());
                contactsRecordAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows or hides the delete bar and the adapter's selection marks, then reloads the list for
     * the current direction so the adapter redraws in the new mode.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        mDataBinding.deleteLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        recordAdapter.selectable = isEdit;
        if (isSend) {
            getSendData();
        } else {
            getReceiveData();
        }
    }


    private void getReceiveData() {
        List<TransferRecordBean> transferRecordBeans = TransferRecordStore.getReceiveContactsList();
        // A null or empty store result hides the list and shows the placeholder image; setList is
        // not called, so the adapter keeps its previous items.
        if (transferRecordBeans != null && transferRecordBeans.size() > 0) {
            recordAdapter.setList(transferRecordBeans);
            mDataBinding.contactsList.setVisibility(View.VISIBLE);
            mDataBinding.notDataImage.setVisibility(View.GONE);
        } else {
            mDataBinding.contactsList.setVisibility(View.GONE);
            mDataBinding.notDataImage.setVisibility(View.VISIBLE);
        }
    }

    private void getSendData() {
        List<TransferRecordBean> transferRecordBeans = TransferRecordStore.getTransferContactsList();
        if (transferRecordBeans != null && transferRecordBeans.size() > 0) {
            recordAdapter.setList(transferRecordBeans);
            mDataBinding.contactsList.setVisibility(View.VISIBLE);
            mDataBinding.notDataImage.setVisibility(View.GONE);
        } else {
            mDataBinding.contactsList.setVisibility(View.GONE);
            mDataBinding.notDataImage.setVisibility(View.VISIBLE);
        }
    }

    public static ContactsRecordFragment newInstance(boolean transferType) {
        ContactsRecordFragment fragment = new ContactsRecordFragment();
        Bundle bundle = new Bundle();
        // true selects sent records, false received; the flag is stored boxed under TRANSFER_TYPE
        // and read back with getBoolean in initData.
        bundle.putSerializable("TRANSFER_TYPE", transferType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // Relies on the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        isSend = getArguments().getBoolean("TRANSFER_TYPE");
        if (isSend) {
            getSendData();
        } else {
            getReceiveData();
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.llAllSel:
                // Sets every nested entry's selected flag to the opposite of isAllSel, then flips
                // isAllSel, so taps alternate between selecting all and clearing all.
                if (!isAllSel) {
                    for (TransferRecordBean recordBean : recordAdapter.getValidData()) {
                        for (SelectFileBean fileBean : recordBean.getList()) {
                            fileBean.setSelected(true);
                        }
                    }
                } else {
                    for (TransferRecordBean recordBean : recordAdapter.getValidData()) {
                        for (SelectFileBean fileBean : recordBean.getList()) {
                            fileBean.setSelected(false);
                        }
                    }
                }
                isAllSel = !isAllSel;
                recordAdapter.notifyDataSetChanged();
                break;
            case R.id.tvDelete:
                isEdit = false;
                recordAdapter.selectable = false;
                List<TransferRecordBean> validData = recordAdapter.getValidData();
                // Removes selected entries from each record, then drops records left empty. i is
                // stepped back after a removal so the record that shifted into slot i is still
                // checked, e.g. removing record 0 of [A, B] moves B to slot 0 and the next pass
                // checks slot 0 again.
                for (int i = 0; i < validData.size(); i++) {
                    List<SelectFileBean> list = validData.get(i).getList();
                    Iterator<SelectFileBean> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        SelectFileBean next = iterator.next();
                        if (next.isSelected()) {
                            iterator.remove();
                        }
                    }
                    if (list.size() == 0) {
                        validData.remove(i);
                        i--;
                    }
                }

                // The pruned list is saved for the current direction and the view reloaded from
                // the store, which shows the placeholder once no records remain.
                if (isSend) {
                    TransferRecordStore.saveTransferContactsList(validData);
                    getSendData();
                } else {
                    TransferRecordStore.saveReceiveContactsList(validData);
                    getReceiveData();
                }

                mDataBinding.deleteLayout.setVisibility(View.GONE);

                break;
        }
    }
}
