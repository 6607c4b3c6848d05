package util;

import com.blankj.utilcode.util.PathUtils;

/**
 * The app's own files folder, where FileUtil.generateFilePath puts new files.
 */
public class AppPathUtil {

    public static String getAppPath() {
        return PathUtils.getInternalAppFilesPath();
    }
}
