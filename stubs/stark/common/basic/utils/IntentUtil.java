// Replacement for the maker's intent helper (not served): shares a file through the system chooser.
package stark.common.basic.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import util.FileProviderHelper;

public class IntentUtil {

    public static void shareImage(Context context, String title, String path) {
        share(context, title, path, "image/*");
    }

    public static void shareVideo(Context context, String path) {
        share(context, "", path, "video/*");
    }

    private static void share(Context context, String title, String path, String type) {
        Uri uri = FileProviderHelper.fileToUri(new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
