/*
 * Static helpers that read device and process facts from the Android framework: whether this app's
 * process is in the foreground, and the OS release, brand and model strings from Build.
 */
package com.eltavia.everyday.reader.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.List;

public class DeviceInfo {
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null, which counts as not foreground instead of
        // throwing.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process whose name equals the package name is checked, so any process with
            // a different name is skipped.
            if (info.processName.equals(context.getPackageName())) {
                // Importance levels other than foreground, such as visible, give false.
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Sent as the device brand (/auth/user/deviceInfo deviceBrand).
     */
    public static String getChannelName() {
        return Build.BRAND;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }
}
