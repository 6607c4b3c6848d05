// Replacement for the maker's private-to-public file helper (not served): copies a video into the gallery.
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileP2pUtil {

    /** Adds the file to the gallery's Movies (MediaStore from Android 10, the public folder and a scan before). */
    public static boolean copyPrivateVideoToPublic(Context context, String path) {
        File src = new File(path);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), src.getName());
            if (!FileUtils.copy(src, dest)) return false;
            MediaScannerConnection.scanFile(context, new String[]{dest.getAbsolutePath()}, null, null);
            return true;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, src.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return false;
        try (InputStream in = new FileInputStream(src); OutputStream out = resolver.openOutputStream(uri)) {
            android.os.FileUtils.copy(in, out);
            return true;
        } catch (Exception e) {
            resolver.delete(uri, null, null);
            return false;
        }
    }
}
