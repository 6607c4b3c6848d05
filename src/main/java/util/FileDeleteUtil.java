package util;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * File lookups and deletion by path.
 */
public class FileDeleteUtil {

    public static File getFile(String path) {
        return FileUtils.getFileByPath(path);
    }

    public static boolean deleteFile(String path) {
        return FileUtils.delete(path);
    }
}
