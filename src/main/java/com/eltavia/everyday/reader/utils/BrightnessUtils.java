/*
 * Reads the system brightness setting and overrides brightness for one Activity's window. Reads go
 * through Settings.System and return 0 when the value cannot be read. Writes change only the
 * window's LayoutParams.screenBrightness, not the system setting, and setDefaultBrightness hands
 * control back to the system.
 */
package com.eltavia.everyday.reader.utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

public class BrightnessUtils {

    /**
     * 获取当前屏幕亮度的模式
     * SCREEN_BRIGHTNESS_MODE_AUTOMATIC=1 为自动调节屏幕亮度
     * SCREEN_BRIGHTNESS_MODE_MANUAL=0 为手动调节屏幕亮度
     *
     * @return 是否是自动亮度调节
     */
    public static boolean isAutoBrightness(Activity activity) {
        boolean automicBrightness = false;
        try {
            // If the mode setting is missing, the result stays false and brightness is treated as
            // manual.
            automicBrightness = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return automicBrightness;
    }


    /**
     * 获取屏幕的亮度
     */
    public static int getScreenBrightness(Activity activity) {
        if (isAutoBrightness(activity)) { // 判断是否开启了自动亮度调节

            // In automatic mode the value is read as a float and truncated toward zero, so 127.9
            // becomes 127.
            return getFloatBrightness(activity);
        }
        return getSystemBrightness(activity);
    }

    /**
     * 获取系统的亮度
     * 0 -- 255
     */
    public static int getSystemBrightness(Activity activity) {

        int systemBrightness = 0;
        try {
            systemBrightness = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }

    /**
     * 以浮点方式读取系统亮度并换算为整数
     */
    public static int getFloatBrightness(Activity activity) {

        float fFloatBrightness = 0;
        try {
            fFloatBrightness = Settings.System.getFloat(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) fFloatBrightness;
    }

    /**
     * 设置当前窗口亮度的值
     *
     * @param brightness 0 -- 255
     */
    public static void setBrightness(Activity activity, int brightness) {

        try {
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            float value = Float.valueOf(brightness);
            // Scales the 0–255 range into the window's 0–1 range: 255 gives about 1.0 and 128
            // about 0.502. Values outside 0–255 are not clamped here.
            float floatValue = 0.003921569f * value;
            layoutParams.screenBrightness = floatValue;
            activity.getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setDefaultBrightness(Activity activity) {

        try {
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            // BRIGHTNESS_OVERRIDE_NONE removes the window override, so the screen follows the
            // system brightness again.
            layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            activity.getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
