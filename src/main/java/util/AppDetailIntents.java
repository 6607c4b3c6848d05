package util;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The intent that opens the system's details page of an installed app.
 */
public class AppDetailIntents {

    public static Intent getDetailIntent(String pkgName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + pkgName));
    }
}
