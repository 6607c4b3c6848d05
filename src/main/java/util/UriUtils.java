package util;

import android.net.Uri;

import java.io.File;

/**
 * The file behind a uri: a file uri or a plain path as it is, other uris through utilcode (which
 * may copy the content to the cache); the path itself when neither gives one.
 */
public class UriUtils {

    public static File uriToFile(Uri uri) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return new File(uri.getPath());
        File file = com.blankj.utilcode.util.UriUtils.uri2File(uri);
        return file != null ? file : new File(uri.getPath());
    }
}
