/*
 * Shows one video file from the static videoPath and lets the user pause or resume it, share it,
 * or delete it. VideoManageActivity sets videoPath just before it starts this screen. setPlayer
 * runs in initData, and every onResume rewinds to 1 ms and plays again. The ivPlayStart image
 * tracks the player: R.drawable.azant while playing and R.drawable.abof when paused or finished.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.tiexiu.susheng.R;

import clicklisteners.ActivityClickListener;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoFileDetailBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.blankj.utilcode.util.FileUtils;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class VideoFileDetailActivity extends BaseAc<ActivityVideoFileDetailBinding> {
    /**
     * Static and written by the caller before launch; setPlayer, share and delete all use this one
     * path.
     */
    public static String videoPath;

    @Override
    public int onCreate() {
        return R.layout.activity_video_file_detail;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rewinds to 1 ms and restarts on every resume, so coming back to the screen always plays
        // from the start.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivPlayStart.setImageResource(R.drawable.azant);
        mDataBinding.videoView.start();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoFileDetailBack.setOnClickListener(new ActivityClickListener(this));
        mDataBinding.ivPlayStart.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setPlayer();
    }

    /**
     * The back click of initView, as clicklisteners.ActivityClickListener routes it.
     */
    public static void onBackClick(VideoFileDetailActivity activity, View view) {
        activity.onBackPressed();
    }

    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // After playback ends the image switches to R.drawable.abof and the player rewinds to 1 ms
        // without playing, so the next tap on ivPlayStart starts it again.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivPlayStart.setImageResource(R.drawable.abof);
                mDataBinding.videoView.seekTo(1);
            }
        });
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivPlayStart.setImageResource(R.drawable.azant);
        mDataBinding.videoView.start();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPlayStart:
                // isPlaying decides the toggle, so the image is always set to match the state the
                // tap produces.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlayStart.setImageResource(R.drawable.abof);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.ivPlayStart.setImageResource(R.drawable.azant);
                    mDataBinding.videoView.start();
                }
                break;
            case R.id.tvDelete:
                delete();
                break;
            case R.id.tvShare:
                // Shares the file path as is; nothing here checks that the file still exists.
                IntentUtil.shareVideo(mContext, videoPath);
                break;
            default:
                break;
        }
    }

    /**
     * The one-second delay lets the dialog show before the file is removed in the background. The
     * activity then finishes, because its video no longer exists; a failed delete leaves it open.
     */
    private void delete() {
        showDialog(getString(R.string.delete_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback() {
                    @Override
                    public void doBackground(ObservableEmitter emitter) {
                        // FileUtils.delete's boolean result is passed on to accept, which casts it
                        // back to Boolean to choose between the fail and success branches.
                        emitter.onNext(FileUtils.delete(videoPath));
                    }

                    @Override
                    public void accept(Object o) {
                        dismissDialog();
                        if (!(Boolean) o) {
                            ToastUtils.showShort(getString(R.string.delete_fail));
                            return;
                        }
                        ToastUtils.showShort(getString(R.string.delete_suc));
                        finish();
                    }
                });
            }
        }, 1000);
    }
}
