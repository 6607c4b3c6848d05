/*
 * Shows one video from the album opened in AlbumDetailActivity and offers delete, edit, share and
 * play. The video is read from the static AlbumDetailActivity.myBean at the static selPosition,
 * and both must be set before this screen starts. Edit and play hand the path to the next screen
 * through that screen's static field.
 */
package flc.ast.activity;

import android.view.View;

import app.transfer.TransferRecordStore;

import com.bumptech.glide.Glide;
import com.tiexiu.susheng.R;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.ActivityVideoDetailBinding;

import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;

public class VideoDetailActivity extends BaseAc<ActivityVideoDetailBinding> {

    public static int selPosition;
    private String videoPath;

    @Override
    public int onCreate() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.backImage.setOnClickListener(v -> onBackPressed());
        mDataBinding.videoImage.setOnClickListener(this);
        mDataBinding.deleteText.setOnClickListener(this);
        mDataBinding.editText.setOnClickListener(this);
        mDataBinding.shareText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        videoPath = AlbumDetailActivity.myBean.getList().get(selPosition).path;
        // Glide draws a frame of the video into the image view as a still preview.
        Glide.with(mContext).load(videoPath).into(mDataBinding.videoImage);
    }

    @Override
    public void onClickCallback(View v) {

        switch (v.getId()) {
            case R.id.tvDelete:
                delete();
                break;
            case R.id.tvEdit:
                VideoEditActivity.mEditVideoPath = videoPath;
                startActivity(VideoEditActivity.class);
                break;
            case R.id.tvShare:
                share();
                break;
            case R.id.ivVideoDetailImg:
                PlayActivity.videoPath = this.videoPath;
                startActivity(PlayActivity.class);
                break;
        }
    }

    private void delete() {
        List<MyAlbumBean> myAlbumBeans = TransferRecordStore.getAlbumList();
        // With no stored albums, nothing is removed and the screen stays open.
        if (myAlbumBeans != null && myAlbumBeans.size() > 0) {
            for (MyAlbumBean bean : myAlbumBeans) {
                if (bean.getId().equals(AlbumDetailActivity.myBean.getId())) {
                    // Removes the item from the stored album that has the same id. If that album
                    // is left empty, it is dropped and the home screen is started. The break then
                    // ends the for-each, which would throw ConcurrentModificationException if it
                    // went on over the changed list.
                    bean.getList().remove(selPosition);
                    if (bean.getList().size() == 0) {
                        myAlbumBeans.remove(bean);
                        startActivity(HomeActivity.class);
                    }
                    break;
                }
            }
            // The updated list is saved before finishing, whether or not an album was dropped.
            TransferRecordStore.saveAlbumList(myAlbumBeans);
            finish();
        }
    }

    private void share() {
        IntentUtil.shareVideo(mContext, videoPath);
    }
}
