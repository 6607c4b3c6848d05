package util;

import com.blankj.utilcode.util.ImageUtils;

/**
 * Tells pictures from other media files.
 */
public class MediaTypes {

    /** True when the file decodes as an image. */
    public static boolean isImage(String path) {
        return ImageUtils.isImage(path);
    }
}
