/*
 * Sets and clears bits in the decor view's system UI visibility. Each preset method passes one of
 * the mask constants to addSystemUiFlags or removeSystemUiFlags, which on API 19 and up read the
 * current value, OR in or AND out the mask, and write it back. The translucent helpers also set
 * bar colors or the translucent status window flag, depending on the API level.
 */
package com.eltavia.everyday.reader.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class SystemUiUtils {
    /**
     * Flag for {@link #addSystemUiFlags}, equal to View.SYSTEM_UI_FLAG_FULLSCREEN.
     */
    private static final int LOW_PROFILE_FLAG = 4;                // 0x00000004

    private static final int HIDE_NAV_FLAG = 2;                // 0x00000002

    /**
     * The masks overlap: IMMERSIVE_FLAGS and FULLSCREEN_IMMERSIVE_FLAGS share 0x1100, and
     * LAYOUT_FULLSCREEN_FLAGS lies wholly inside IMMERSIVE_FLAGS. Clearing one preset therefore
     * also clears the shared bits that another preset set.
     */
    private static final int IMMERSIVE_FLAGS = 5380;            // 0x00001504

    private static final int FULLSCREEN_IMMERSIVE_FLAGS = 4866;  // 0x00001302

    private static final int LAYOUT_FULLSCREEN_FLAGS = 1280;      // 0x00000500

    // 0x00000300: LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION
    private static final int LIGHT_STATUS_FLAGS = 768;

    public static void setLowProfile(Activity activity) {
        addSystemUiFlags(activity, LOW_PROFILE_FLAG);
    }

    public static void clearLowProfile(Activity activity) {
        removeSystemUiFlags(activity, LOW_PROFILE_FLAG);
    }

    public static void setHideNavigation(Activity activity) {
        addSystemUiFlags(activity, HIDE_NAV_FLAG);
    }

    public static void clearHideNavigation(Activity activity) {
        removeSystemUiFlags(activity, HIDE_NAV_FLAG);
    }

    public static void setImmersive(Activity activity) {
        addSystemUiFlags(activity, IMMERSIVE_FLAGS);
    }

    public static void clearImmersive(Activity activity) {
        removeSystemUiFlags(activity, IMMERSIVE_FLAGS);
    }

    public static void setFullscreenImmersive(Activity activity) {
        addSystemUiFlags(activity, FULLSCREEN_IMMERSIVE_FLAGS);
    }

    public static void clearFullscreenImmersive(Activity activity) {
        removeSystemUiFlags(activity, FULLSCREEN_IMMERSIVE_FLAGS);
    }

    public static void setLayoutFullscreen(Activity activity) {
        addSystemUiFlags(activity, LAYOUT_FULLSCREEN_FLAGS);
    }

    public static void setLightStatusBar(Activity activity) {
        addSystemUiFlags(activity, LIGHT_STATUS_FLAGS);
    }

    public static void setTranslucentStatusBar(Activity activity) {
        // On 21 and up the layout extends behind the status bar and its color is made transparent;
        // on 19–20 the translucent status window flag is set instead; below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= 21) {
            setLayoutFullscreen(activity);
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        } else if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            activity.getWindow().setAttributes(attributes);
        }
    }

    public static void setTranslucentNavigationBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            // On 21 and up this adds LIGHT_STATUS_FLAGS before making the navigation bar
            // transparent; below 21 nothing changes.
            setLightStatusBar(activity);
            activity.getWindow().setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
        }
    }

    public static void addSystemUiFlags(Activity activity, int flags) {
        if (Build.VERSION.SDK_INT >= 19) {
            View decor = activity.getWindow().getDecorView();
            // The OR keeps bits set by other callers, and adding the same mask twice changes
            // nothing.
            int flag = decor.getSystemUiVisibility() | flags;
            decor.setSystemUiVisibility(flag);
        }
    }

    public static void removeSystemUiFlags(Activity activity, int flags) {
        if (Build.VERSION.SDK_INT >= 19) {
            View decor = activity.getWindow().getDecorView();
            // Clears every bit of the mask whoever set it: a current value of 0x1506 minus mask
            // 0x1504 leaves 0x0002.
            int flag = decor.getSystemUiVisibility() & (~flags);
            decor.setSystemUiVisibility(flag);
        }
    }

    public static void toggleSystemUiFlags(Activity activity, int flags) {
        if (Build.VERSION.SDK_INT >= 19) {
            // A partly set mask counts as absent: if only 0x1000 of 0x1504 is set, the whole mask
            // is added rather than removed.
            if (hasSystemUiFlags(activity, flags)) {
                removeSystemUiFlags(activity, flags);
            } else {
                addSystemUiFlags(activity, flags);
            }
        }
    }

    public static boolean hasSystemUiFlags(Activity activity, int flags) {
        // Unlike the other methods, this check runs with no API level guard.
        View decor = activity.getWindow().getDecorView();
        return (decor.getSystemUiVisibility() & flags) == flags;
    }
}
