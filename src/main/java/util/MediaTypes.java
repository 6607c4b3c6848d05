package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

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
        return ImageUtils.save(bitmap, file, format, quality, recycle);
    }

    /** True when the path's extension names an image type (jpg, png, webp, ...). */
    public static boolean isImage(String path) {
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(path));
        return mimeType != null && mimeType.startsWith("image/");
    }
}
