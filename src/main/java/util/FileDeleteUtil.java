package util;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * File lookups and deletion by path, over utilcode's FileUtils.
 */
public class FileDeleteUtil {

    public static File toFile(String path) {
        return FileUtils.getFileByPath(path);
    }

    public static boolean delete(String path) {
        return FileUtils.delete(path);
    }

    public static boolean deleteFile(String path) {
        return FileUtils.delete(path);
    }

    /** Last modification time in milliseconds, or -1 when the file is missing. */
    public static long getModifiedTime(String path) {
        return FileUtils.getFileLastModified(path);
    }

    /** The file's size as text in the fitting unit, or "" when it is missing. */
    public static String formatSize(String path) {
        return FileUtils.getSize(path);
    }
}
