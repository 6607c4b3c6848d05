package flc.ast.fragment;

import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.ToastUtils;
import com.tiexiu.susheng.R;

import com.blankj.utilcode.util.FileUtils;

/**
 * Ends the text export: the picture file goes, and the video with the text becomes the main video.
 */
public class ExportResultListener implements OnEditorListener {

    private final ExportCallback callback;
    private final String videoPath;

    public ExportResultListener(ExportCallback callback, String videoPath) {
        this.callback = callback;
        this.videoPath = videoPath;
    }

    @Override
    public void onSuccess() {
        FileUtils.delete(callback.imagePath);
        if (callback.fragment.getActivity() == null) return;
        callback.fragment.dismissDialog();
        callback.fragment.mVideoEditActivity.changeMainPath(videoPath, true);
        callback.fragment.backToMain();
    }

    @Override
    public void onFailure() {
        FileUtils.delete(callback.imagePath);
        if (callback.fragment.getActivity() == null) return;
        callback.fragment.dismissDialog();
        ToastUtils.showShort(R.string.video_text_fail);
    }

    @Override
    public void onProgress(float progress) {
        // Once the screen is gone there is nothing to update.
        if (callback.fragment.getActivity() == null) return;
        callback.fragment.showDialog(callback.fragment.getString(R.string.video_text_loading) + Math.round(progress * 100) + "%");
    }
}
