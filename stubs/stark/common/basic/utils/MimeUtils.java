// Replacement for the maker's MIME helper (not served): the kind of a file from its extension.
package stark.common.basic.utils;

import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;

import java.util.Locale;

public class MimeUtils {

    public static boolean isImgMimeType(String path) {
        return mimeType(path).startsWith("image/");
    }

    public static boolean isVideoMimeType(String path) {
        return mimeType(path).startsWith("video/");
    }

    public static boolean isAudioMimeType(String path) {
        return mimeType(path).startsWith("audio/");
    }

    private static String mimeType(String path) {
        String ext = FileUtils.getFileExtension(path).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "" : type;
    }
}
