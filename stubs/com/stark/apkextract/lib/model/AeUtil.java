// Replacement for the maker's apk-extract helper (not served): the installed non-system packages.
package com.stark.apkextract.lib.model;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class AeUtil {

    public static List<String> getNoSystemInstalledPackageNames() {
        List<String> names = new ArrayList<>();
        for (PackageInfo info : Utils.getApp().getPackageManager().getInstalledPackages(0)) {
            if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                names.add(info.packageName);
            }
        }
        return names;
    }
}
