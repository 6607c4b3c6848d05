// Replacement for the maker's default exit dialog (not served): asks whether to leave the app.
package stark.common.basic.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;

import clicklisteners.ActivityClickListener;

public class DefExitAppDialog {

    private final Activity activity;
    private AlertDialog dialog;

    public DefExitAppDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        dialog = new AlertDialog.Builder(activity)
                .setMessage("Exit the app?")
                .setPositiveButton("Exit", null)
                .setNegativeButton("Cancel", null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActivityClickListener(this));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ActivityClickListener(this));
    }

    public static void onViewClick(DefExitAppDialog exitDialog, View view) {
        exitDialog.dialog.dismiss();
        if (view.getId() == android.R.id.button1) ActivityUtils.finishAllActivities();
    }
}
