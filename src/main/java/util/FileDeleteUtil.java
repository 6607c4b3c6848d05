package util;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * Deletes files and folders by path.
 */
public class FileDeleteUtil {

    /** A file or a whole folder; true when it is gone. */
    public static boolean delete(String path) {
        return FileUtils.delete(path);
    }

    public static File toFile(String path) {
        return FileUtils.getFileByPath(path);
    }
}
