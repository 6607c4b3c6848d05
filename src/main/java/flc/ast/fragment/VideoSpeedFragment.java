/*
 * Changes the playback speed of the edit screen's main video. The slider maps its 0–100 position
 * onto a speed from 0.25 to 4.0. applySpeedVideo pauses the preview and passes the main path and
 * that speed to VideoEditorManager.editor.changeSpeed, showing progress in a dialog. On success,
 * the output becomes the activity's main path and backToMain restarts the preview and shows the
 * function bar. On failure, a centered toast is shown.
 */
package flc.ast.fragment;

import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.tiexiu.susheng.R;

import flc.ast.BaseEditVideoFragment;
import flc.ast.activity.VideoEditActivity;
import flc.ast.databinding.FragmentVideoSpeedBinding;
import flc.ast.view.BubbleSeekBar;

import videoeditapi.VideoEditCallback;
import videoeditor.VideoEditorManager;

import stark.common.basic.utils.ProgressConvertUtil;

public class VideoSpeedFragment extends BaseEditVideoFragment<FragmentVideoSpeedBinding> {

    /**
     * Value written to the activity's mode while this panel is shown.
     */
    public static final int INDEX = 4;

    /**
     * Number of slider steps spread over the 0.25–4.0 speed range.
     */
    private static final int MAX_PROGRESS = 100;
    /**
     * Speed passed to changeSpeed; it changes only on user drags, so it stays 1 until the slider
     * is moved.
     */
    private float mCurSpeed = 1f;

    public void applySpeedVideo() {
        // The preview is paused and its play icon swapped before the long-running edit starts.
        if (mVideoEditActivity.mVideoView.isPlaying()) {
            mVideoEditActivity.mVideoView.pause();
            mVideoEditActivity.mImageView.setImageResource(R.drawable.abof);
        }
        showDialog(getString(R.string.video_speed_loading) + "0%");
        VideoEditorManager.editor.changeSpeed(mVideoEditActivity.getMainPath(), mCurSpeed, 1, new VideoEditCallback() {
            @Override
            public void onProgress(int progress) {
                // Once the screen is gone there is nothing to update.
                if (getActivity() == null) return;
                showDialog(getString(R.string.video_speed_loading) + progress + "%");
            }

            @Override
            public void onFailure(String errMsg) {
                if (getActivity() == null) return;
                dismissDialog();
                // centered toast
                ToastUtils utils = new ToastUtils();
                utils.setGravity(Gravity.CENTER, 0, 0);
                utils.show(R.string.video_speed_fail);
            }

            @Override
            public void onSuccess(String outPutPath) {
                if (getActivity() == null) return;
                dismissDialog();
                ToastUtils.showShort(R.string.video_speed_success);
                mVideoEditActivity.changeMainPath(outPutPath,true);
                backToMain();
            }
        });
    }

    @Override
    public void initView() {
        // The listener ignores changes that are not from the user, so this initial position does
        // not alter mCurSpeed.
        mDataBinding.speedSeekBar.setProgress(21);
        mDataBinding.speedSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                if (fromUser) {
                    // Maps 0–100 onto 0.25–4.0 and shows the result in the slider's bubble.
                    mCurSpeed = ProgressConvertUtil.progress2value(progress, 0.25F, 4.0F, MAX_PROGRESS);
                    mDataBinding.speedSeekBar.bubbleValue = mCurSpeed;
                }
            }
        });
    }

    @Override
    public void onShow() {
        mVideoEditActivity.mode = INDEX;
    }

    @Override
    public void initData() {
        onShow();
    }

    public static VideoSpeedFragment newInstance() {
        return new VideoSpeedFragment();
    }

    /**
     * Restarts the preview from the main path, which after a successful change is the new output.
     */
    @Override
    public void backToMain() {
        mVideoEditActivity.mVideoView.setVideoPath(mVideoEditActivity.getMainPath());
        mVideoEditActivity.mVideoView.seekTo(1);
        mVideoEditActivity.mVideoView.start();
        mVideoEditActivity.mImageView.setImageResource(R.drawable.azant);
        mVideoEditActivity.mode = VideoEditActivity.MODE_NONE;
        mVideoEditActivity.showFunc();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_speed;
    }
}
