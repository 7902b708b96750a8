/*
 * Parses a string as a float, double or int and returns the caller's fallback instead of throwing
 * when the string is null, empty or not a valid number. For example, parseIntOr("12a", 0) gives 0
 * and parseIntOr("42", 0) gives 42.
 */
package com.eltavia.everyday.reader.utils;

import android.text.TextUtils;

public class NumberParser {

    public static float parseFloatOr(String str, float f) {
        if (TextUtils.isEmpty(str)) {
            return f;
        }
        try {
            return Float.parseFloat(str);
        } catch (Exception e) {
            return f;
        }
    }

    public static double parseDoubleOr(String str, double d) {
        if (TextUtils.isEmpty(str)) {
            return d;
        }
        try {
            return Double.parseDouble(str);
        } catch (Exception e) {
            return d;
        }
    }

    public static int parseIntOr(String str, int i) {
        if (TextUtils.isEmpty(str)) {
            return i;
        }
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return i;
        }
    }
}
