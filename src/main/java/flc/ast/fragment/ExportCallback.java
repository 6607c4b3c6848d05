/*
 * Burns the text sticker into the main video. doBackground snapshots the sticker view to a PNG and
 * stores its path in imagePath, and accept later reads that path. accept therefore relies on
 * doBackground having run first on the same instance.
 */
package flc.ast.fragment;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Two-step export. The background step saves the sticker view as a PNG, then accept overlays that
 * image on the main video; a failed save ends the export as a failure.
 */
public class ExportCallback implements RxUtil.Callback<Boolean> {

    public final VideoTextFragment fragment;
    public String imagePath;
    public ExportCallback(VideoTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        Bitmap bmp = ImageUtils.view2Bitmap(fragment.mTextStickerView);
        imagePath = FileUtil.generateFilePath("/image", ".png");
        emitter.onNext(ImageUtils.save(bmp, FileUtils.getFileByPath(imagePath), Bitmap.CompressFormat.PNG, 100, false));
    }

    @Override
    public void accept(Boolean saved) {
        if (!saved) {
            new ExportResultListener(this, null).onFailure();
            return;
        }
        // The overlay is placed at the origin and stretched to videoWidth by videoHeight, the
        // video view's on-screen size read in the fragment's onShow.
        EpDraw epDraw = new EpDraw(imagePath, 0, 0, fragment.videoWidth, fragment.videoHeight, false);
        epDraw.setRotate(0);
        String generateVideoPath = FileUtil.generateFilePath("/appTmpVideo", ".mp4");
        EpVideo epVideo = new EpVideo(fragment.mVideoEditActivity.getMainPath());
        epVideo.addDraw(epDraw);
        // Both outcomes, success with the new path or failure, are reported through
        // ExportResultListener.
        EpEditor.exec(epVideo, new EpEditor.OutputOption(generateVideoPath), new ExportResultListener(this,generateVideoPath));

    }

}
