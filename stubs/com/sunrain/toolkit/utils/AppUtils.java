// Toolkit stand-in.
package com.sunrain.toolkit.utils;

import static android.app.ActivityThread.currentApplication;

public final class AppUtils {
    public static String getAppName() {
        return currentApplication().getApplicationInfo().loadLabel(currentApplication().getPackageManager()).toString();
    }

    public static String getAppVersionName() {
        try {
            return currentApplication().getPackageManager().getPackageInfo(currentApplication().getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
