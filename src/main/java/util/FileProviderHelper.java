package util;

import android.net.Uri;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Content uris for the app's files, through the FileProvider declared in the manifest.
 */
public class FileProviderHelper {

    public static Uri fileToUri(File file) {
        return FileProvider.getUriForFile(Utils.getApp(), Utils.getApp().getPackageName() + ".fileprovider", file);
    }
}
