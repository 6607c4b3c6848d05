package media;

import android.net.Uri;

import java.io.File;

import util.UriUtils;

/**
 * The file behind a content or file Uri (see UriUtils.uriToFile).
 */
public class UriFileConverter {

    public static File toFile(Uri uri) {
        return UriUtils.uriToFile(uri);
    }
}
