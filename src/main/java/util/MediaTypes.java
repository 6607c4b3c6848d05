package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;

import media.BitmapFileSaver;
import stark.common.basic.utils.MimeUtils;

/**
 * Pictures of views and their files; pictures told from other media files.
 */
public class MediaTypes {

    /** What the view shows, at its size, on a transparent ground. */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality, boolean recycle) {
        return BitmapFileSaver.save(bitmap, file, format, quality, recycle);
    }

    /** True when the path's extension names an image type (jpg, png, webp, ...). */
    public static boolean isImage(String path) {
        return MimeUtils.isImgMimeType(path);
    }
}
