/*
 * Lists the saved picture transfer records for either sent or received files, as chosen by the
 * TRANSFER_TYPE argument, and lets the user select pictures inside them and delete the selection.
 * setEdit turns selection mode on or off in the adapter and reloads the records from
 * TransferRecordStore. While editing, a tap on a picture toggles its selected flag; otherwise the
 * tap opens ImgRecordDetailActivity. Deleting removes the selected pictures and drops any record
 * left empty. The result is written back to the same sent or received list in the store and then
 * reloaded.
 */
package flc.ast.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tiexiu.susheng.R;

import flc.ast.activity.ImgRecordDetailActivity;
import flc.ast.adapter.PictureRecordAdapter;
import flc.ast.adapter.TransferRecordAdapter;
import flc.ast.bean.SelectFileBean;
import flc.ast.bean.TransferRecordBean;
import flc.ast.databinding.FragmentPictureRecordBinding;

import java.util.Iterator;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

import app.transfer.TransferRecordStore;

public class PictureRecordFragment extends BaseNoModelFragment<FragmentPictureRecordBinding> {

    /**
     * Flipped on each click of llAllSel; it follows that button only, not selections made by
     * tapping pictures.
     */
    private boolean isAllSel = false;
    private TransferRecordAdapter recordAdapter;
    /**
     * While true, picture taps toggle selection instead of opening the detail screen.
     */
    private boolean isEdit;
    /**
     * Picks which stored list is read and written: sent pictures when true, received pictures when
     * false.
     */
    private boolean isSend;


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.llAllSel:
                // Sets every picture in every record to selected, or all of them to unselected
                // when isAllSel was already true.
                if (!isAllSel) {
                    List<TransferRecordBean> allData = recordAdapter.getValidData();
                    for (TransferRecordBean bean : allData) {
                        List<SelectFileBean> selectedItem = bean.getList();
                        for (SelectFileBean selectFileBean : selectedItem) {
                            selectFileBean.setSelected(true);
                        }
                    }
                } else {
                    List<TransferRecordBean> allData = recordAdapter.getValidData();
                    for (TransferRecordBean bean : allData) {
                        List<SelectFileBean> selectedItem = bean.getList();
                        for (SelectFileBean selectFileBean : selectedItem) {
                            selectFileBean.setSelected(false);
                        }
                    }
                }

                isAllSel = !isAllSel;
                recordAdapter.notifyDataSetChanged();
                break;
            case R.id.tvDelete:
                // Leaves edit mode before removing anything, and the adapter stops offering
                // selection.
                isEdit = false;
                recordAdapter.selectable = false;
                List<TransferRecordBean> allData = recordAdapter.getValidData();

                // bigIndex moves in step with i, and both go back one when a record is removed, so
                // the next record, now at the same index, is checked. Example: with records A then
                // B and A emptied, A is removed at 0, i goes to -1 and then back to 0, and B is
                // checked at 0.
                int bigIndex = 0;
                for (int i = 0; i < allData.size(); i++) {

                    List<SelectFileBean> selectedItem = allData.get(i).getList();
                    // The iterator's remove lets selected pictures be dropped while the list is
                    // being walked.
                    Iterator<SelectFileBean> iterator = selectedItem.iterator();
                    while (iterator.hasNext()) {
                        SelectFileBean item = iterator.next();
                        if (item.isSelected()) {
                            iterator.remove();
                        }
                    }
                    if (selectedItem.size() == 0) {
                        allData.remove(bigIndex);
                        // stay on the same index, the next record has moved into it
                        i--;
                        bigIndex--;
                    }

                    bigIndex++;
                }

                // The edited list replaces the stored list for this fragment's direction, and that
                // list is then read back to refresh the view.
                if (isSend) {
                    TransferRecordStore.saveTransferPicList(allData);
                } else {
                    TransferRecordStore.saveReceivePicList(allData);

                }

                if (isSend) {
                    getSendData();
                } else {
                    getReceiveData();
                }

                mDataBinding.deleteLayout.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Shows or hides the delete bar, sets the adapter's selection mode and reloads the records so
     * the change is drawn.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        mDataBinding.deleteLayout.setVisibility(edit ? View.VISIBLE : View.GONE);
        recordAdapter.selectable = isEdit;
        if (isSend) {
            getSendData();
        } else {
            getReceiveData();
        }
    }

    private void getReceiveData() {
        // A null or empty list hides the list view and shows the no-data view; the adapter keeps
        // whatever it held before.
        List<TransferRecordBean> list = TransferRecordStore.getReceivePicList();
        if (list != null && list.size() > 0) {
            recordAdapter.setList(list);
            mDataBinding.pictureList.setVisibility(View.VISIBLE);
            mDataBinding.pictureNotData.setVisibility(View.GONE);
        } else {
            mDataBinding.pictureList.setVisibility(View.GONE);
            mDataBinding.pictureNotData.setVisibility(View.VISIBLE);
        }
    }

    private void getSendData() {
        List<TransferRecordBean> list = TransferRecordStore.getTransferPicList();
        if (list != null && list.size() > 0) {
            recordAdapter.setList(list);
            mDataBinding.pictureList.setVisibility(View.VISIBLE);
            mDataBinding.pictureNotData.setVisibility(View.GONE);
        } else {
            mDataBinding.pictureList.setVisibility(View.GONE);
            mDataBinding.pictureNotData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The flag is stored as a Serializable Boolean, and initData reads it with getBoolean under
     * the same key.
     */
    public static PictureRecordFragment newInstance(boolean isSend) {
        Bundle b = new Bundle();
        b.putSerializable("TRANSFER_TYPE", isSend);
        PictureRecordFragment fragment = new PictureRecordFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void initData() {
        // Arguments are set only by newInstance; a fragment created any other way has none here.
        Bundle data = getArguments();
        isSend = data.getBoolean("TRANSFER_TYPE");
        if (isSend) {
            getSendData();
        } else {
            getReceiveData();
        }
    }

    @Override
    public void initView() {
        mDataBinding.selectAllLayout.setOnClickListener(this);
        mDataBinding.deleteText.setOnClickListener(this);
        mDataBinding.pictureList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recordAdapter = new TransferRecordAdapter();
        mDataBinding.pictureList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_picture_record;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Taps on a picture come with the inner PictureRecordAdapter, so the tapped picture is
        // read from that adapter rather than from recordAdapter.
        if (adapter instanceof PictureRecordAdapter) {
            PictureRecordAdapter pictureRecordAdapter = (PictureRecordAdapter) adapter;
            SelectFileBean fileBean = pictureRecordAdapter.getItem(position);
            if (isEdit) {
                fileBean.setSelected(!fileBean.isSelected());
                pictureRecordAdapter.notifyDataSetChanged();
            } else {
                // The path is passed through a static field on ImgRecordDetailActivity, set just
                // before the activity starts.
                ImgRecordDetailActivity.imgPath = fileBean.getPath();
                startActivity(ImgRecordDetailActivity.class);
            }
        } else if (adapter == recordAdapter) {
            // A tap on a whole record only shows a short toast with fixed text.
            ToastUtils.showShort("111");
        }
    }

}
