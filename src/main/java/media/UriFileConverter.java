package media;

import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * The file behind a content or file Uri, or null when it cannot be found.
 */
public class UriFileConverter {

    public static File toFile(Uri uri) {
        return UriUtils.uri2File(uri);
    }
}
