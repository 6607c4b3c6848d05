/*
 * Trims the edit screen's main video to a range chosen on a track view. The clip slider callbacks
 * store the current start and end. applyTailorVideo refuses to run until a range exists, then cuts
 * the main video between those times through VideoEditorManager.editor.cutVideo. On success it
 * resets the range, makes the output the activity's main path, hands the new path and its duration
 * to the track view and returns to the main panel. onShow hands the current main path to the track
 * view again, so it matches edits made in other panels.
 */
package flc.ast.fragment;

import android.graphics.Color;
import android.view.Gravity;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;
import com.tiexiu.susheng.R;

import flc.ast.BaseEditVideoFragment;
import flc.ast.activity.VideoEditActivity;
import flc.ast.databinding.FragmentVideoTailorBinding;

import trackview.ClipVideoListener;
import videoeditapi.VideoEditCallback;
import videoeditor.VideoEditorManager;

import stark.common.basic.utils.MediaUtil;

public class VideoTailorFragment extends BaseEditVideoFragment<FragmentVideoTailorBinding> implements ClipVideoListener {
    /**
     * Value written to the activity's mode while this panel is shown.
     */
    public static final int INDEX = 1;

    /**
     * Range from the latest clip slider callback; both at 0 means no range has been chosen yet.
     */
    private long tailorStartTime;
    private long tailorEndTime;


    public void applyTailorVideo() {
        // Only both being 0 is rejected; a range starting at 0 with a later end passes.
        if (tailorEndTime == 0 && tailorStartTime == 0) {
            ToastUtils.showShort(R.string.video_tailor_tips);
            return;
        }
        if (mVideoEditActivity.mVideoView.isPlaying()) {
            mVideoEditActivity.mVideoView.pause();
            mVideoEditActivity.mImageView.setImageResource(R.drawable.abof);
        }
        showDialog(getString(R.string.video_tailor_loading) + "0%");
        // Cuts the main video between the stored start and end; the callbacks update the dialog
        // and, on success, the main path.
        VideoEditorManager.editor.cutVideo(mVideoEditActivity.getMainPath(), tailorStartTime, tailorEndTime, new VideoEditCallback() {
            @Override
            public void onProgress(int progress) {
                // Once the screen is gone there is nothing to update.
                if (getActivity() == null) return;
                showDialog(getString(R.string.video_tailor_loading) + progress + "%");
            }

            @Override
            public void onFailure(String errMsg) {
                if (getActivity() == null) return;
                dismissDialog();
                // centered toast
                ToastUtils utils = new ToastUtils();
                utils.setGravity(Gravity.CENTER, 0, 0);
                utils.show(R.string.video_tailor_fail);
            }

            @Override
            public void onSuccess(String outPutPath) {
                if (getActivity() == null) return;
                ToastUtils.showShort(R.string.video_tailor_success);
                // The range is reset so the next cut needs a fresh slider move.
                tailorStartTime = 0;
                tailorEndTime = 0;
                dismissDialog();
                mVideoEditActivity.changeMainPath(outPutPath,true);
                // The track view gets the new main path, with its duration passed both as the
                // total and as the selection end.
                mDataBinding.trackView.a(mVideoEditActivity.getMainPath(), MediaUtil.getDuration(mVideoEditActivity.getMainPath()), true,
                        0, MediaUtil.getDuration(mVideoEditActivity.getMainPath()), 1);
                backToMain();
            }
        });
    }

    public static VideoTailorFragment newInstance() {
        return new VideoTailorFragment();
    }

    @Override
    public void backToMain() {
        mVideoEditActivity.mVideoView.setVideoPath(mVideoEditActivity.getMainPath());
        mVideoEditActivity.mImageView.setImageResource(R.drawable.azant);
        mVideoEditActivity.mVideoView.start();
        mVideoEditActivity.mVideoView.seekTo(1);
        mVideoEditActivity.mode = VideoEditActivity.MODE_NONE;
        mVideoEditActivity.showFunc();
    }

    @Override
    public void initData() {
        onShow();
    }

    @Override
    public void initView() {
        // The range starts empty, so applyTailorVideo shows its tip until a slider moves.
        tailorStartTime = 0;
        tailorEndTime = 0;
        mDataBinding.trackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.trackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.trackView.a(mVideoEditActivity.getMainPath(), MediaUtil.getDuration(mVideoEditActivity.getMainPath()), true,
                0, MediaUtil.getDuration(mVideoEditActivity.getMainPath()), 1);

        mDataBinding.trackView.getClipVideoTrackView().setBorderColor(Color.parseColor("#FFFFFF"));
        mDataBinding.trackView.setClipVideoListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_tailor;
    }

    /**
     * The clip modes and the current main path are given to the track view again. The range fields
     * are not reset here, so an earlier range stays until a slider moves or a cut succeeds.
     */
    @Override
    public void onShow() {
        mVideoEditActivity.mode = INDEX;
        mDataBinding.trackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.trackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.trackView.a(mVideoEditActivity.getMainPath(), MediaUtil.getDuration(mVideoEditActivity.getMainPath()), true,
                0, MediaUtil.getDuration(mVideoEditActivity.getMainPath()), 1);
    }

    /**
     * Each clip slider reports the full current range, so moving either one updates both ends.
     */
    @Override
    public void clipLeftSliderChange(long duration, long start, long end, long position, long dx) {
        tailorStartTime = start;
        tailorEndTime = end;
    }

    @Override
    public void clipRightSliderChange(long duration, long start, long end, long position, long dx) {
        tailorStartTime = start;
        tailorEndTime = end;
    }

    /**
     * The crop and split callbacks do nothing here, since this panel sets the track view to CLIP
     * mode.
     */
    @Override
    public void cropFirstLeftSliderChange(long position, long start, long end, long currentTime, long dt) {
    }

    @Override
    public void cropFirstRightSliderChange(long position, long start, long end, long currentTime, long dt) {
    }

    @Override
    public void cropSecondLeftSliderChange(long position, long start, long end, long currentTime, long dt) {
    }

    @Override
    public void cropSecondRightSliderChange(long position, long start, long end, long currentTime, long dt) {
    }


    @Override
    public void splitFirstSliderChange(long position, long start, long end, long currentTime, long dt) {
    }

    @Override
    public void splitSecondSliderChange(long position, long start, long end, long currentTime, long dt) {
    }
}
