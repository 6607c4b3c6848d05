package util;

import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;

/**
 * Tells pictures from other media files.
 */
public class MediaTypes {

    /** True when the path's extension names an image type (jpg, png, webp, ...). */
    public static boolean isImage(String path) {
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(path));
        return mimeType != null && mimeType.startsWith("image/");
    }
}
