package util;

import stark.common.basic.utils.MimeUtils;

/**
 * Pictures told from other media files.
 */
public class MediaTypes {

    /** True when the path's extension names an image type (jpg, png, webp, ...). */
    public static boolean isImage(String path) {
        return MimeUtils.isImgMimeType(path);
    }
}
