package media;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

/**
 * Writes a bitmap to a file (parent folders made as needed); true when written.
 */
public class BitmapFileSaver {

    public static boolean save(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality, boolean recycle) {
        return ImageUtils.save(bitmap, file, format, quality, recycle);
    }
}
