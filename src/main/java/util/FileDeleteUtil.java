package util;

import com.blankj.utilcode.util.FileUtils;

/**
 * File helpers.
 */
public class FileDeleteUtil {

    /** The size of the file or folder at the path as text, e.g. "1.50MB". */
    public static String formatSize(String path) {
        return FileUtils.getSize(path);
    }
}
