/*
 * Shows the audio entries of past transfers, sent or received according to a boolean argument, and
 * lets the user delete selected entries in edit mode. initData reads the argument and loads the
 * matching list from TransferRecordStore into the TransferRecordAdapter made in initView, which
 * must exist before any load. setEdit toggles the delete bar and the adapter's selectable flag,
 * then reloads. onClickCallback routes by view id: one branch strips selected entries, removes
 * emptied records and saves the result back to the same store list, and the other flips every
 * entry's selection. Item clicks from an AudioRecordAdapter toggle one entry while editing.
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

import flc.ast.adapter.AudioRecordAdapter;
import flc.ast.adapter.TransferRecordAdapter;
import flc.ast.bean.SelectFileBean;
import flc.ast.bean.TransferRecordBean;
import flc.ast.databinding.FragmentAudioRecordBinding;

import java.util.Iterator;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

public class AudioRecordFragment extends BaseNoModelFragment<FragmentAudioRecordBinding> {
    /**
     * Chooses between the sent and received audio lists for both loading and saving; set once in
     * initData.
     */
    private boolean isSend;
    private TransferRecordAdapter recordAdapter;
    /**
     * Item taps toggle selection only while this is true; the delete branch clears it.
     */
    private boolean isEdit;
    /**
     * Direction of the next select-all action; it starts false, so the first one selects.
     */
    private boolean isAllSel = false;

    @Override
    public int onCreate() {
        return R.layout.fragment_audio_record;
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
        mDataBinding.allSelLayout.setOnClickListener(this);
        mDataBinding.deleteText.setOnClickListener(this);
        mDataBinding.audioList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recordAdapter = new TransferRecordAdapter();
        mDataBinding.audioList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
    }

    /**
     * Re-reads the list after setting selectable so the rows rebind in or out of selection mode.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        mDataBinding.deleteLayout.setVisibility(edit ? View.VISIBLE : View.GONE);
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
        // Delete branch: selection mode is turned off first, then selected entries are removed
        // from each record of the adapter's current data.
        if (id == R.id.tvDelete) {
            isEdit = false;
            recordAdapter.selectable = false;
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
                // Decrementing k after removing an emptied record re-checks the same index. For
                // records A, B with A emptied, A is removed, k becomes -1 then 0, and B is
                // examined at index 0 instead of being skipped.
                if (selDatas.size() == 0) {
                    tempData.remove(k);
                    k--;
                }
            }
            // Persists to the list picked by isSend and reloads from the store, so the view
            // reflects what was saved; an empty result shows the no-data image.
            if (isSend) {
                TransferRecordStore.saveTransferAudioList(tempData);
                getSendData();
            } else {
                TransferRecordStore.saveReceiveAudioList(tempData);
                getReceiveData();
            }
            mDataBinding.deleteLayout.setVisibility(View.GONE);
        } else if (id == R.id.llAllSel) {
            // 全选所有
            if (!isAllSel) {
                // Select-all branch: marks every entry of every record, and the next pass through
                // this handler clears them all, alternating via isAllSel.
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
            // Flags changed throughout the list, so the whole adapter is refreshed.
            recordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only AudioRecordAdapter clicks are handled, since their items are SelectFileBean
        // entries. Clicks from other adapters are ignored, as are all clicks outside edit mode.
        if (adapter instanceof AudioRecordAdapter) {
            AudioRecordAdapter audioRecordAdapter= (AudioRecordAdapter) adapter;
            SelectFileBean selData = audioRecordAdapter.getItem(position);
            if (isEdit) {
                selData.setSelected(!selData.isSelected());
                audioRecordAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The fragment must be created here, because initData reads "TRANSFER_TYPE" from
     * getArguments() without a null check. The boxed Boolean stored here is readable with
     * getBoolean.
     */
    public static AudioRecordFragment newInstance(boolean isSend) {
        AudioRecordFragment audioRecordFragment = new AudioRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TRANSFER_TYPE", isSend);
        audioRecordFragment.setArguments(bundle);
        return audioRecordFragment;
    }

    /**
     * Loads the received audio records. For null or empty, the list is hidden and the adapter is
     * left unchanged.
     */
    private void getReceiveData() {
        List<TransferRecordBean> receiveList = TransferRecordStore.getReceiveAudioList();
        if (receiveList != null && receiveList.size() > 0) {
            recordAdapter.setList(receiveList);
            mDataBinding.audioList.setVisibility(View.VISIBLE);
            mDataBinding.notDataImage.setVisibility(View.GONE);
        } else {
            mDataBinding.audioList.setVisibility(View.GONE);
            mDataBinding.notDataImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sent-history counterpart of getReceiveData, with the same empty-state handling.
     */
    private void getSendData() {
        List<TransferRecordBean> sendList = TransferRecordStore.getTransferAudioList();
        if (sendList != null && sendList.size() > 0) {
            recordAdapter.setList(sendList);
            mDataBinding.audioList.setVisibility(View.VISIBLE);
            mDataBinding.notDataImage.setVisibility(View.GONE);
        } else {
            mDataBinding.audioList.setVisibility(View.GONE);
            mDataBinding.notDataImage.setVisibility(View.VISIBLE);
        }
    }
}
