package util;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

/**
 * File helpers over utilcode's FileUtils, under the names the callers use.
 */
public class FileDeleteUtil {

    /** Copies, or moves when isMove, a folder into destDir; false when destDir lies inside srcDir. */
    public static boolean copyDir(File srcDir, File destDir, FileUtils.OnReplaceListener listener, boolean isMove) {
        return isMove ? FileUtils.moveDir(srcDir, destDir, listener) : FileUtils.copy(srcDir, destDir, listener);
    }

    /** Copies, or moves when isMove, a file; false when both are the same file. */
    public static boolean copyFile(File srcFile, File destFile, FileUtils.OnReplaceListener listener, boolean isMove) {
        return isMove ? FileUtils.moveFile(srcFile, destFile, listener) : FileUtils.copy(srcFile, destFile, listener);
    }

    /** Deletes a file or a folder with all it holds. */
    public static boolean delete(String path) {
        return FileUtils.delete(path);
    }

    public static boolean deleteFile(String path) {
        return FileUtils.delete(path);
    }

    /** The size of a file or folder as text, e.g. "1.5MB". */
    public static String formatSize(String path) {
        return FileUtils.getSize(path);
    }

    public static String getSize(String path) {
        return FileUtils.getSize(path);
    }

    /** The parent folder with a trailing separator, e.g. "/a/b/c.txt" gives "/a/b/". */
    public static String getDirName(String path) {
        return FileUtils.getDirName(path);
    }

    public static File getFileByPath(String path) {
        return FileUtils.getFileByPath(path);
    }

    public static File toFile(String path) {
        return FileUtils.getFileByPath(path);
    }

    /** The extension without the dot, "" when there is none. */
    public static String getFileExtension(String path) {
        return FileUtils.getFileExtension(path);
    }

    /** The last modification time in milliseconds. */
    public static long getFileLastModified(String path) {
        return FileUtils.getFileLastModified(path);
    }

    public static long getModifiedTime(String path) {
        return FileUtils.getFileLastModified(path);
    }

    public static String getFileName(String path) {
        return FileUtils.getFileName(path);
    }

    public static boolean isDir(String path) {
        return FileUtils.isDir(path);
    }

    public static boolean isDirectory(String path) {
        return FileUtils.isDir(path);
    }

    public static List<File> listFilesInDirWithFilter(File dir, FileFilter filter, boolean isRecursive) {
        return FileUtils.listFilesInDirWithFilter(dir, filter, isRecursive);
    }
}
