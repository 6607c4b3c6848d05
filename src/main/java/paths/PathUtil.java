package paths;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Tells URLs (content://, file://, http://...) from plain file paths.
 */
public final class PathUtil {

    public static boolean isUrl(String path) {
        return !TextUtils.isEmpty(path) && Uri.parse(path).getScheme() != null;
    }
}
