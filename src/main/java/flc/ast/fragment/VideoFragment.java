/*
 * Shows the device's videos in a three-column grid and keeps a shared selection list in step with
 * taps. Loading runs through RxUtil, and its callback fills the adapter created in initView, so
 * initView has to run before the data arrives. Each tap flips the item's checked flag. It then
 * adds or removes a matching SelectFileBean in the SelectedFileHolder list and asks the hosting
 * TransferFileActivity to refresh its count.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tiexiu.susheng.R;

import flc.ast.activity.TransferFileActivity;
import flc.ast.adapter.SelVideoAdapter;
import flc.ast.bean.SelectFileBean;
import flc.ast.databinding.FragmentVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import media.LocalMediaLoader;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

import app.transfer.SelectedFileHolder;

/**
 * Grid of local videos. A tap toggles the video in the shared SelectedFileHolder list and updates
 * the count in TransferFileActivity.
 */
public class VideoFragment extends BaseNoModelFragment<FragmentVideoBinding> {

    /**
     * The holder from SelectedFileHolder.getInstance; its selectedFiles list is passed to
     * TransferFileActivity after every tap.
     */
    private SelectedFileHolder mInstance;
    private SelVideoAdapter videoAdapter;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Flips the tapped item's checked flag. The same tap also toggles the list entry below, so
        // the two stay in step only if nothing else edits either one.
        videoAdapter.getItem(position).setChecked(!videoAdapter.getItem(position).isChecked());
        videoAdapter.notifyDataSetChanged();

        // Looks for an entry whose path equals this video's content uri. index counts the loop
        // steps, so after the break it is the position of that entry.
        boolean has = false;
        int index = -1;
        for (SelectFileBean bean : mInstance.selectedFiles) {
            index++;
            if (videoAdapter.getItem(position).getUri().equals(bean.getPath())) {
                has = true;
                break;
            }
        }
        // A match means the tap deselected the video. Otherwise a type-2 bean is built, with the
        // uri stored as its path so that the next tap finds it.
        if (has) {
            mInstance.selectedFiles.remove(index);
        } else {
            SelectFileBean fileBean = new SelectFileBean();
            fileBean.setType(2);
            fileBean.setName(videoAdapter.getItem(position).getMediaName());
            fileBean.setPath(videoAdapter.getItem(position).getUri());
            fileBean.setSize(videoAdapter.getItem(position).getSize());
            mInstance.selectedFiles.add(fileBean);
        }
        ((TransferFileActivity) mContext).refreshDataCount(mInstance);
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List>() {
            @Override
            public void doBackground(ObservableEmitter<List> emitter) {
                // Type 2 asks LocalMediaLoader for videos only.
                emitter.onNext(LocalMediaLoader.loadMedia(mContext, 2));
            }

            @Override
            public void accept(List myLocalMedia) {
                // An empty result hides the grid and shows the empty view; the adapter keeps
                // whatever list it held before.
                if (myLocalMedia.size() > 0) {
                    videoAdapter.setList(myLocalMedia);
                    mDataBinding.videoList.setVisibility(View.VISIBLE);
                    mDataBinding.videoNotData.setVisibility(View.GONE);
                } else {
                    mDataBinding.videoList.setVisibility(View.GONE);
                    mDataBinding.videoNotData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        mInstance = SelectedFileHolder.getInstance();
        // Three columns per row.
        mDataBinding.videoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new SelVideoAdapter();
        mDataBinding.videoList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video;
    }
}
