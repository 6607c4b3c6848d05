// Replacement for the maker's file helper (not served): new file paths under the app's files folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    /** A new, empty file in the app's files folder + dir (created as needed), named by the time, with the extension. */
    public static String generateFilePath(String dir, String extension) {
        File folder = new File(PathUtils.getInternalAppFilesPath() + dir);
        folder.mkdirs();
        long now = System.currentTimeMillis();
        for (int i = 0; ; i++) {
            File file = new File(folder, now + (i == 0 ? "" : "_" + i) + extension);
            try {
                if (file.createNewFile()) return file.getAbsolutePath();
            } catch (IOException e) {
                return file.getAbsolutePath();
            }
        }
    }
}
