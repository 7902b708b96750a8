package com.eltavia.everyday.reader.utils;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.eltavia.everyday.reader.app.DayDayApp;

import java.lang.reflect.Method;

public class ScreenUtils {
    /**
     * get the width of screen，unit pixel
     */
    static public int getScreenWidth() {
        return AppGlobals.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    static public int getScreenHeight() {
        return AppGlobals.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * convert dip to pixel
     * @param dip
     */
    static public float dipToPx(float dip) {
        // Unlike dipToPxInt, this keeps the fraction. For example, 10 dip at density 2.75 gives
        // 27.5.
        return dip * AppGlobals.getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * convert dip to pixel
     * @param dip
     */
    static public int dipToPxInt(int dip) {
        // The cast truncates. For example, 10 dip at density 2.75 gives 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                getDisplayMetrics2());
    }

    /**
     * convert pixel to dp
     * @param px
     */
    static public int pxToDip(int px) {
        // Truncates. For example, 100 px at density 3 gives 33.
        return (int) (px / getDisplayMetrics2().density);
    }

    /**
     * convert sp to pixel
     * @param sp
     */
    static public int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getDisplayMetrics2());
    }

    /**
     * convert pixel to sp
     * @param px
     */
    static public int pxToSp(int px) {
        // Uses scaledDensity, so the result follows the user's font scale.
        return (int) (px / getDisplayMetrics2().scaledDensity);
    }

    /**
     * get the screen size
     * @return 窗口长宽
     */
    static public int[] getScreenSize() {
        // A new array on each call, holding width at index 0 and height at index 1.
        int[] size = new int[2];
        DisplayMetrics dm = getDisplayMetrics2();
        size[0] = dm.widthPixels;
        size[1] = dm.heightPixels;
        return size;
    }

    /**
     * Get the width and height of the activity's decor view
     * @param activity
     */
    static public int[] getDecorViewSize(AppCompatActivity activity) {
        // Both values are 0 until the decor view has been laid out.
        int[] size = new int[2];
        View decorView = activity.getWindow().getDecorView();
        size[0] = decorView.getWidth();
        size[1] = decorView.getHeight();
        return size;
    }

    /**
     * Gets the height of the status bar.
     * @return px high
     */
    public static int getStatusBarHeight() {
        Resources resources = DayDayApp.getContext().getResources();
        // There is no check for a missing id here. An id of 0 makes getDimensionPixelSize throw
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier(
                "status_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     *Gets the height of the navigation bar.
     * If it does not exist, it returns 0.
     * @return Gets the height of the navigation bar
     */
    public static int getNavigationBarHeight() {
        Resources resources = DayDayApp.getContext().getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        int height;
        // Both the dimension and the bar itself must exist. Otherwise the height is 0.
        if (resourceId > 0 && hasNavigationBar()) {
            height = resources.getDimensionPixelSize(resourceId);
        } else {
            height = 0;
        }
        return height;
    }

    /**
     * Check for existence  navigation bar
     */
    @SuppressLint("PrivateApi")
    private static boolean hasNavigationBar() {
        boolean hasNavigationBar = false;
        Resources rs = DayDayApp.getContext().getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            @SuppressLint("PrivateApi") Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // This system property overrides the resource value. "1" means hardware keys and no
            // bar, and "0" forces the bar on. Any other value keeps the resource answer.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            // keep the value from the resources
        }
        return hasNavigationBar;
    }


    /**
     * Gets the DisplayMetrics of the application context's resources
     */
    static public DisplayMetrics getDisplayMetrics2() {
        return DayDayApp.getContext().getResources().getDisplayMetrics();
    }


}
