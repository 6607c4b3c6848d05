/*
 * Lists sent or received video transfer records from TransferRecordStore; the direction is fixed
 * by the boolean passed to newInstance. setEdit turns on edit mode, which shows the delete bar,
 * makes the adapter selectable and reloads the list. In edit mode, select-all sets or clears every
 * file in every group. Delete removes the selected files and any group left empty, then saves the
 * list back to the store for the same direction and reloads it. Clicks coming from a
 * VideoRecordAdapter either toggle a file's selection or pass its path to the detail screen
 * through a static field.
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

import flc.ast.activity.VideoRecordDetailActivity;
import flc.ast.adapter.TransferRecordAdapter;
import flc.ast.adapter.VideoRecordAdapter;
import flc.ast.bean.SelectFileBean;
import flc.ast.bean.TransferRecordBean;
import flc.ast.databinding.FragmentVideoRecordBinding;

import java.util.Iterator;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

public class VideoRecordFragment extends BaseNoModelFragment<FragmentVideoRecordBinding> {

    /**
     * Records what the last select-all click did. It flips on each click and is not recomputed
     * from individual selections.
     */
    private boolean isAllSel = false;
    /**
     * Decides whether item clicks toggle selection or open the detail screen.
     */
    private boolean isEdit;
    /**
     * Read from the arguments; it picks which store list is loaded and saved.
     */
    private boolean isSend;
    private TransferRecordAdapter recordAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_video_record;
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.llAllSel) {
            List<SelectFileBean> data;
            // Sets the same flag on every file of every group, the opposite of what the last click
            // applied.
            if (!isAllSel) {
                //选中所有
                for (TransferRecordBean recordBean : recordAdapter.getValidData()) {
                    data = recordBean.getList();
                    for (SelectFileBean recordData : data) {
                        recordData.setSelected(true);
                    }
                }
            } else {
                for (TransferRecordBean recordBean : recordAdapter.getValidData()) {
                    data = recordBean.getList();
                    for (SelectFileBean recordData : data) {
                        recordData.setSelected(false);
                    }
                }
            }
            isAllSel = isAllSel ? false : true;
            recordAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.tvDelete) {
            isEdit = false;
            recordAdapter.selectable = false;
            List<TransferRecordBean> recordList = this.recordAdapter.getValidData();
            // The Iterator removes files without a ConcurrentModificationException. When a group
            // empties, it is removed and i steps back, so the next group, now at index i, is not
            // skipped. For example, if group A of [A, B] empties, i goes to -1, then 0, and B is
            // checked.
            for (int i = 0; i < recordList.size(); i++) {
                List<SelectFileBean> list = recordList.get(i).getList();
                Iterator<SelectFileBean> it = list.iterator();
                while (it.hasNext()) {
                    SelectFileBean fileBean = it.next();
                    if (fileBean.isSelected()) {
                        it.remove();
                    }
                }
                if (list.size() == 0) {
                    recordList.remove(i);
                    i--;
                }
            }
            // The pruned list is saved to the store for this fragment's direction and then
            // reloaded from it.
            if (isSend) {
                TransferRecordStore.saveTransferVideoList(recordList);
                getSendData();
            } else {
                TransferRecordStore.saveReceiveVideoList(recordList);
                getReceiveData();
            }
            mDataBinding.deleteLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses recordAdapter and the binding, so it must be called after initView.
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

    /**
     * With an empty or null list, setList is skipped, so the adapter keeps its old rows but the
     * list is hidden behind the empty image.
     */
    private void getReceiveData() {
        List<TransferRecordBean> mList = TransferRecordStore.getReceiveVideoList();
        if (mList != null && mList.size() > 0) {
            recordAdapter.setList(mList);
            mDataBinding.videoList.setVisibility(View.VISIBLE);
            mDataBinding.videoNotDataImage.setVisibility(View.GONE);
        } else {
            mDataBinding.videoList.setVisibility(View.GONE);
            mDataBinding.videoNotDataImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as getReceiveData, for the sent list.
     */
    private void getSendData() {
        List<TransferRecordBean> mList = TransferRecordStore.getTransferVideoList();
        if (mList != null && mList.size() > 0) {
            recordAdapter.setList(mList);
            mDataBinding.videoList.setVisibility(View.VISIBLE);
            mDataBinding.videoNotDataImage.setVisibility(View.GONE);
        } else {
            mDataBinding.videoList.setVisibility(View.GONE);
            mDataBinding.videoNotDataImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The flag is stored as a Serializable under TRANSFER_TYPE and read back by getBoolean in
     * initData. The fragment must be created here, or getArguments is null there.
     */
    public static VideoRecordFragment newInstance(boolean isSend) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("TRANSFER_TYPE", isSend);
        VideoRecordFragment recordFragment = new VideoRecordFragment();
        recordFragment.setArguments(bundle);
        return recordFragment;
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
        mDataBinding.selectAllLayout.setOnClickListener(this);
        mDataBinding.deleteText.setOnClickListener(this);
        mDataBinding.videoList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recordAdapter = new TransferRecordAdapter();
        mDataBinding.videoList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clicks from a VideoRecordAdapter toggle selection in edit mode and otherwise open the
        // detail screen. Clicks from other adapters are ignored.
        if (adapter instanceof VideoRecordAdapter) {
            VideoRecordAdapter videoRecordAdapter = (VideoRecordAdapter) adapter;
            SelectFileBean fileBean = videoRecordAdapter.getItem(position);
            if (isEdit) {
                fileBean.setSelected(!fileBean.isSelected());
                videoRecordAdapter.notifyDataSetChanged();
            } else {
                // The detail screen reads its path from this static field, so it is set before the
                // activity starts.
                VideoRecordDetailActivity.videoPath = fileBean.getPath();
                startActivity(VideoRecordDetailActivity.class);
            }
        }
    }

}
