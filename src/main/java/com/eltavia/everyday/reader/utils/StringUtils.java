/*
 * Static helpers for dates, resource strings, half-width and full-width conversion, word-count
 * display, and simplified/traditional conversion driven by reading settings stored in SharedPrefs.
 * The date helpers build a new SimpleDateFormat on each call, using the default locale and time
 * zone.
 */
package com.eltavia.everyday.reader.utils;

import androidx.annotation.StringRes;

import com.chinese.text.convert.ChineseConverter;
import com.eltavia.everyday.reader.app.DayDayApp;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils {
    private static final String TAG = "StringUtils";
    private static final int HOURS_PER_DAY = 24;
    private static final int TWO = 2;
    private static final int MINUTE = 60;
    /**
     * 阅读字体
     */

    private static int readTextMode;
    private static int fontsStyle;

    public static String formatTime(long timeInMillis, String formatText) {
        Date date = new Date(timeInMillis);
        SimpleDateFormat sdf = new SimpleDateFormat(formatText);
        return sdf.format(date);
    }

    public static int currentHour() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        final String format = sdf.format(date);
        // "HH" yields 0–23, so 9 PM parses to 21.
        return Integer.parseInt(format);
    }

    public static String capitalize(String text) {
        // Only the first char changes, so "hello" becomes "Hello"; an empty string throws
        // StringIndexOutOfBoundsException.
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    public static String getString(@StringRes int resId) {
        return DayDayApp.getContext().getResources().getString(resId);
    }

    public static String getFormattedString(@StringRes int resId, Object... formatArgs) {
        return DayDayApp.getContext().getResources().getString(resId, formatArgs);
    }

    /**
     * 半角转换为全角
     */
    public static String toFullWidth(String s) {
        char[] cScr = s.toCharArray();
        for (int i = 0; i < cScr.length; i++) {
            if (cScr[i] == 32)//半角空格
            {
                // The half-width space (32) maps to the ideographic space (12288).
                cScr[i] = (char) 12288;
                continue;
            }
            if (cScr[i] > 32 && cScr[i] < 127) {
                // Printable ASCII from 33 to 126 shifts by 65248 into the full-width block: 'A'
                // (65) becomes 65313, and '!' (33) becomes 65281.
                cScr[i] = (char) (cScr[i] + 65248);
            }
        }
        return new String(cScr);
    }

    /**
     * 全角转换为半角
     */
    public static String toHalfWidth(String s) {
        char[] cScr = s.toCharArray();
        for (int i = 0; i < cScr.length; i++) {
            if (cScr[i] == 12288) {
                cScr[i] = (char) 32;
                continue;
            }

            // The inverse range: 65281–65374 shifts back to 33–126, and all other chars pass
            // through unchanged.
            if (cScr[i] > 65280 && cScr[i] < 65375) {
                cScr[i] = (char) (cScr[i] - 65248);
            }
        }

        return new String(cScr);
    }


    public static String formatWordCount(String wordCount) {
        if (wordCount.length() >= 5) {
            // Drops the last four digits without rounding: "123456" gives "12万字" and "19999" gives
            // "1万字", while "1234" gives "1234字".
            return wordCount.substring(0, wordCount.length() - 4) + "万字";
        } else {
            return wordCount + "字";
        }
    }

    /**
     * 获取系统时间 /毫秒
     */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 获取系统时间分钟
     */
    public static long currentMinutes() {
        return currentTimeMillis() / 1000 / MINUTE;
    }

    /**
     * 获取系统时间秒
     */
    public static long currentSeconds() {
        return currentTimeMillis() / 1000;
    }

    /**
     * @return 当前时间字符串
     */
    public static String currentDate() {
        String date = "";
        Date d = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        date += formatter.format(d);
        return date;
    }


    /**
     * 按阅读设置进行简繁转换
     */
    public static String convertText(String text) {
        String test = text;
        // Empty text returns at once; null text throws at equals.
        if (test.equals("")) {
            return text;
        }
        // Both settings are read again on every call, so a change to the reading mode applies to
        // the next conversion.
        readTextMode = SharedPrefs.getInstance().getInt("shared_read_text_mode_Traditional", 1);
        fontsStyle = SharedPrefs.getInstance().getInt("shared_read_fonts_style", 0);

        // Mode 1 passes 0 or 1 to the converter depending on fontsStyle, mode 2 always passes 1,
        // and any other mode returns the text unchanged.
        if (readTextMode == 1) {
            if (fontsStyle == 0) {
                test = ChineseConverter.convert(text, 0);
            } else {
                test = ChineseConverter.convert(text, 1);
            }
        } else if (readTextMode == 2) {
            test = ChineseConverter.convert(text, 1);
        }
        return "" + test;

    }


    /**
     * 判空
     */
    public static boolean isEmpty(String param) {
        boolean result = false;
        if (param == null || param.equals("") || param.length() == 0) {
            result = true;
        }
        return result;
    }

    public static boolean isTimeout(long now, long since, int interval) {
        // The comparison is strict: now 1000, since 400 and interval 600 give false. The units are
        // whatever the caller uses.
        return now - since > interval;
    }

}
