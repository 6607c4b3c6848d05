// Replacement for the maker's intent helper (not served): shares a file through the system chooser.
package stark.common.basic.utils;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;

public class IntentUtil {

    public static void shareImage(Context context, String text, String path) {
        context.startActivity(IntentUtils.getShareTextImageIntent(text, path));
    }

    public static void shareVideo(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("video/*")
                .putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(new File(path)))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
