/*
 * Lists the app entries of past transfers, either the sent or the received history depending on a
 * boolean argument, and lets the user delete chosen entries. initData reads the argument and loads
 * records from TransferRecordStore into the TransferRecordAdapter that initView builds, so that
 * adapter must exist before any load. setEdit switches the bottom action bar and the adapter's
 * selectable flag, then reloads. In edit mode, item clicks from an AppRecordAdapter toggle single
 * entries and the select-all control flips every entry. Delete strips selected entries, drops
 * records left empty and writes the rest back to the same store list before reloading.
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

import flc.ast.adapter.AppRecordAdapter;
import flc.ast.adapter.TransferRecordAdapter;
import flc.ast.bean.SelectFileBean;
import flc.ast.bean.TransferRecordBean;
import flc.ast.databinding.FragmentAppRecordBinding;

import java.util.Iterator;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

public class AppRecordFragment extends BaseNoModelFragment<FragmentAppRecordBinding> {
    /**
     * True for the sent history and false for the received one; set once in initData and used to
     * pick which store list is read and written.
     */
    private boolean isSend;
    private TransferRecordAdapter recordAdapter;
    /**
     * Gates item clicks: a tap toggles selection only while this is true, and delete clears it.
     */
    private boolean isEdit;
    /**
     * Direction of the next select-all tap; it starts false, so the first tap selects everything.
     */
    private boolean isAllSel = false;

    /**
     * The fragment must be created through this factory, because initData reads "TRANSFER_TYPE"
     * from getArguments() with no null check. The flag is stored as a boxed Boolean, which
     * getBoolean reads back.
     */
    public static AppRecordFragment newInstance(boolean isSend) {
        AppRecordFragment appRecordFragment = new AppRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TRANSFER_TYPE", isSend);
        appRecordFragment.setArguments(bundle);
        return appRecordFragment;
    }

    @Override
    public void initData() {
        isSend = getArguments().getBoolean("TRANSFER_TYPE");
        if (isSend) {
            getSendData();
        } else {
            getReceiveData();
        }
    }

    @Override
    public void initView() {
        mDataBinding.llAllSel.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recordAdapter = new TransferRecordAdapter();
        mDataBinding.rvRecord.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_app_record;
    }

    /**
     * Reloads after setting selectable so the rows rebind in the new mode.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        mDataBinding.llBottom.setVisibility(edit ? View.VISIBLE : View.GONE);
        recordAdapter.selectable = edit;
        if (isSend) {
            getSendData();
        } else {
            getReceiveData();
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvDelete) {
            isEdit = false;
            recordAdapter.selectable = false;
            // Works on the adapter's current records. This same list is what gets saved
            // afterwards, so any record left with no entries must be removed here rather than
            // saved empty.
            List<TransferRecordBean> tempData = recordAdapter.getValidData();
            for (int k = 0; k < tempData.size(); k++) {
                TransferRecordBean selRecord = tempData.get(k);
                List<SelectFileBean> selDatas = selRecord.getList();
                Iterator<SelectFileBean> iterator = selDatas.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().isSelected()) {
                        iterator.remove();
                    }
                }
                // Stepping k back after a removal keeps the next record from being skipped. With
                // records A, B, C and A emptied, A is removed, k goes to -1 and then 0, and B, now
                // at index 0, is checked.
                if (selDatas.size() == 0) {
                    tempData.remove(k);
                    k--;
                }
            }
            // Saves to the list matching isSend, then reloads from the store so the adapter shows
            // exactly what was saved; if nothing remains, the empty-state icon replaces the list.
            if (isSend) {
                TransferRecordStore.saveTransferAppList(tempData);
                getSendData();
            } else {
                TransferRecordStore.saveReceiveAppList(tempData);
                getReceiveData();
            }
            mDataBinding.llBottom.setVisibility(View.GONE);
        } else if (id == R.id.llAllSel) {
            // 全选所有
            if (!isAllSel) {
                // Select-all marks every entry of every record, while the else branch clears them
                // all, so repeated taps alternate between the two states.
                List<TransferRecordBean> tempData = recordAdapter.getValidData();
                for (TransferRecordBean selRecord : tempData) {
                    List<SelectFileBean> selDatas = selRecord.getList();
                    for (SelectFileBean selData : selDatas) {
                        selData.setSelected(true);
                    }
                }
                isAllSel = true;
            } else {
                List<TransferRecordBean> tempData = recordAdapter.getValidData();
                for (TransferRecordBean selRecord : tempData) {
                    List<SelectFileBean> selDatas = selRecord.getList();
                    for (SelectFileBean selData : selDatas) {
                        selData.setSelected(false);
                    }
                }
                isAllSel = false;
            }
            // Flags changed across all records, so the whole adapter is refreshed at once.
            recordAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only clicks from an AppRecordAdapter, whose items are SelectFileBean entries, are
        // handled. Clicks from any other adapter are ignored, as are all clicks outside edit mode.
        if (adapter instanceof AppRecordAdapter) {
            AppRecordAdapter appRecordAdapter= (AppRecordAdapter) adapter;
            SelectFileBean selData = appRecordAdapter.getItem(position);
            if (isEdit) {
                selData.setSelected(!selData.isSelected());
                appRecordAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the received app records. When the store returns null or an empty list, the list is
     * hidden and the icon shown, and the adapter keeps whatever it held before.
     */
    private void getReceiveData() {
        List<TransferRecordBean> receiveList = TransferRecordStore.getReceiveAppList();
        if (receiveList != null && receiveList.size() > 0) {
            recordAdapter.setList(receiveList);
            mDataBinding.rvRecord.setVisibility(View.VISIBLE);
            mDataBinding.ivIcon.setVisibility(View.GONE);
        } else {
            mDataBinding.rvRecord.setVisibility(View.GONE);
            mDataBinding.ivIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sent-history counterpart of getReceiveData, with the same empty-state handling.
     */
    private void getSendData() {
        List<TransferRecordBean> transferAppList = TransferRecordStore.getTransferAppList();
        if (transferAppList != null && transferAppList.size() > 0) {
            recordAdapter.setList(transferAppList);
            mDataBinding.rvRecord.setVisibility(View.VISIBLE);
            mDataBinding.ivIcon.setVisibility(View.GONE);
        } else {
            mDataBinding.rvRecord.setVisibility(View.GONE);
            mDataBinding.ivIcon.setVisibility(View.VISIBLE);
        }
    }
}
