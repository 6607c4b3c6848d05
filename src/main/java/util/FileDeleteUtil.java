package util;

import java.io.File;

/**
 * File helpers.
 */
public class FileDeleteUtil {

    /**
     * The size of the file at path as text; a missing path or file counts as 0.
     */
    public static String formatSize(String path) {
        return FileSizeFormat.format(path == null ? 0 : new File(path).length(), 2);
    }
}
