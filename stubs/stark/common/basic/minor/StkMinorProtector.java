// Replacement for the maker's minor protection (not served): a one-time youth-mode notice.
package stark.common.basic.minor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

import clicklisteners.ActivityClickListener;

public class StkMinorProtector {

    private static final String KEY_ACKNOWLEDGED = "minor_notice_acknowledged";
    private final SharedPreferences prefs;
    private AlertDialog dialog;

    private StkMinorProtector(Activity activity) {
        prefs = activity.getSharedPreferences("stk_minor", Activity.MODE_PRIVATE);
    }

    public static void showNotice(Activity activity) {
        StkMinorProtector protector = new StkMinorProtector(activity);
        if (protector.prefs.getBoolean(KEY_ACKNOWLEDGED, false)) return;
        protector.dialog = new AlertDialog.Builder(activity)
                .setTitle("Youth mode")
                .setMessage("To protect minors, users under 18 should use the app with a parent's consent and keep their time on it short.")
                .setCancelable(false)
                .setPositiveButton("I know", null)
                .show();
        protector.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActivityClickListener(protector));
    }

    public static void onViewClick(StkMinorProtector protector, View view) {
        protector.prefs.edit().putBoolean(KEY_ACKNOWLEDGED, true).apply();
        protector.dialog.dismiss();
    }
}
