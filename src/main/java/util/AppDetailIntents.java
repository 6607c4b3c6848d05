package util;

import android.content.Intent;

import com.blankj.utilcode.util.IntentUtils;

/**
 * The intent that opens the system's details page of an installed app.
 */
public class AppDetailIntents {

    public static Intent getDetailIntent(String pkgName) {
        return IntentUtils.getLaunchAppDetailsSettingsIntent(pkgName);
    }
}
