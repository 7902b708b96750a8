/*
 * Reports whether any of several runtime permissions is missing. Each one is checked through
 * ContextCompat against the application context kept from construction.
 */
package com.eltavia.everyday.reader.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionChecker {
    private final Context context;

    public PermissionChecker(Context context) {
        // The application context is stored so the checker does not hold on to the activity or
        // service that created it.
        this.context = context.getApplicationContext();
    }

    /**
     * Stops at the first denied permission; with no arguments the loop never runs and the result
     * is false.
     */
    public boolean isAnyPermissionDenied(String... permission) {
        for (String perm : permission) {
            if (isPermissionDenied(perm)) {
                return true;
            }
        }
        return false;
    }

    private boolean isPermissionDenied(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }
}
