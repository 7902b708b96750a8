/*
 * Writes debug, error and info messages to the Android log under one fixed tag, but only while
 * AppConstants.debugMode is true; otherwise every call does nothing.
 */
package com.eltavia.everyday.reader.utils;

import android.util.Log;

public class DebugLog {
    private static Boolean debugEnabled = false;
    private static String tag = "TAG_DayDayBook";

    public static void logDebug(String message) {
        if (AppConstants.debugMode) {
            Log.d(tag, message);
        }
    }

    public static void logError(String message) {
        if (AppConstants.debugMode) {
            Log.e(tag, message);
        }
    }

    public static void logInfo(String message) {
        if (AppConstants.debugMode) {
            Log.i(tag, message);
        }
    }
}
