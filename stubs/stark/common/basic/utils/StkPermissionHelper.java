// Replacement for the maker's permission helper (not served): asks for the permissions of the maker's groups.
package stark.common.basic.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import clicklisteners.ActivityClickListener;

public class StkPermissionHelper {

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied(boolean isExplicit) {
        }
    }

    private final String[] permissions;
    private final boolean manageStorage;
    private String desc;
    private ACallback callback;

    private StkPermissionHelper(String[] permissions, boolean manageStorage) {
        this.permissions = permissions;
        this.manageStorage = manageStorage;
    }

    public static StkPermissionHelper permission(String... groups) {
        List<String> list = new ArrayList<>();
        boolean tiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        for (String group : groups) {
            if (!tiramisu && group.startsWith("stark.permission.ACCESS_")) {
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                continue;
            }
            switch (group) {
                case "stark.permission.ACCESS_IMAGE_VIDEO":
                    list.add(Manifest.permission.READ_MEDIA_IMAGES);
                    list.add(Manifest.permission.READ_MEDIA_VIDEO);
                    break;
                case "stark.permission.ACCESS_AUDIO":
                    list.add(Manifest.permission.READ_MEDIA_AUDIO);
                    break;
                case "stark.permission.ACCESS_ALL_MEDIA":
                    list.add(Manifest.permission.READ_MEDIA_IMAGES);
                    list.add(Manifest.permission.READ_MEDIA_VIDEO);
                    list.add(Manifest.permission.READ_MEDIA_AUDIO);
                    break;
                default:
                    list.add(group);
            }
        }
        return new StkPermissionHelper(list.toArray(new String[0]), false);
    }

    /** All-files access on SDK 30+, read and write storage below. */
    public static StkPermissionHelper reqManageExternalStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return new StkPermissionHelper(new String[0], true);
        return permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    private boolean isGranted() {
        if (manageStorage) return Environment.isExternalStorageManager();
        Context context = Utils.getApp();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public void request() {
        if (isGranted()) {
            callback.onGranted();
            return;
        }
        ComponentActivity activity = (ComponentActivity) ActivityUtils.getTopActivity();
        if (desc != null && shouldShowRationale(activity)) {
            showRationale(activity);
            return;
        }
        launch(activity);
    }

    private boolean shouldShowRationale(ComponentActivity activity) {
        for (String permission : permissions) {
            if (activity.shouldShowRequestPermissionRationale(permission)) return true;
        }
        return false;
    }

    private void showRationale(ComponentActivity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(desc).setCancelable(false)
                .setPositiveButton("OK", null).setNegativeButton("Cancel", null).show();
        PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest = again -> {
            dialog.dismiss();
            if (again) launch(activity);
            else deliver(false);
        };
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActivityClickListener(shouldRequest));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ActivityClickListener(shouldRequest));
    }

    /** The rationale's buttons: "OK" asks again, "Cancel" ends in denial. */
    public static void onViewClick(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest, View view) {
        shouldRequest.again(view.getId() == android.R.id.button1);
    }

    private void launch(ComponentActivity activity) {
        String key = "stk_permission_" + System.nanoTime();
        if (manageStorage) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.getActivityResultRegistry().register(key, new ActivityResultContracts.StartActivityForResult(),
                    result -> deliver(isGranted())).launch(intent);
        } else {
            activity.getActivityResultRegistry().register(key, new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> result) -> deliver(isGranted())).launch(permissions);
        }
    }

    private void deliver(boolean granted) {
        if (granted) callback.onGranted();
        else callback.onDenied(true);
    }
}
