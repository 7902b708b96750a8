/*
 * Sets an activity's status bar colour and icon tone, each step gated on the API level that added
 * it.
 */
package com.eltavia.everyday.reader.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class StatusBarUtils {
    /**
     * Colours the status bar with colorRes; darkText asks for dark icons on a light colour.
     */
    public static void setStatusBarColor(Activity activity, boolean darkText, int colorRes) {
        if (Build.VERSION.SDK_INT >= 21) {
            // The window only paints the bar colour when this flag is set; colorRes is a colour
            // resource id, resolved here.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit changes and the other system UI flags on the decor
            // view are kept; below API 23 darkText has no effect.
            decor.setSystemUiVisibility(darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
