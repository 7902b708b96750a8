/*
 * Shows toasts from resource ids, text or format strings, with the short length or a given
 * duration. Most overloads lead to showToast(CharSequence, int), which reuses one cached Toast and
 * swaps its text, so a new message replaces the one on screen. showToast(String) creates a fresh
 * Toast on each call instead.
 */
package com.eltavia.everyday.reader.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.eltavia.everyday.reader.app.DayDayApp;

public class ToastUtils {

    /**
     * Read once when the class loads, so DayDayApp must already have a context by then.
     */
    private static Context context = DayDayApp.getContext();
    private static Toast toast;

    public static void showToast(String text) {
        // A plain String argument resolves to this overload rather than to the CharSequence or
        // varargs ones, so it skips the empty-text fallback and the cached Toast.
        Toast.makeText(DayDayApp.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resourceId) {
        showToast(context.getResources().getText(resourceId), Toast.LENGTH_SHORT);
    }

    public static void showToast(int resourceId, int duration) {
        showToast(context.getResources().getText(resourceId), duration);
    }

    public static void showToast(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence text, int duration) {
        String toastStr = text == null ? "" : text.toString();
        if (TextUtils.isEmpty(toastStr)) {
            // Null or empty text is replaced with a fixed message asking the user to check the
            // network.
            text = "请检查您的网络！";
        }
        if (toast == null) {
            toast = Toast.makeText(context, text, duration);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    public static void showToast(int resourceId, Object... args) {
        showToast(String.format(context.getResources().getString(resourceId), args), Toast.LENGTH_SHORT);
    }

    public static void showToast(String message, Object... args) {
        showToast(String.format(message, args), Toast.LENGTH_SHORT);
    }

    public static void showToast(int resourceId, int duration, Object... args) {
        showToast(String.format(context.getResources().getString(resourceId), args), duration);
    }

    public static void showToast(String message, int duration, Object... args) {
        showToast(String.format(message, args), duration);
    }

}
