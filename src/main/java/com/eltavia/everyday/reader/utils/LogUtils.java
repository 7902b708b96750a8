/*
 * Prints tagged messages to the Android log, prefixing each with the calling thread and source
 * file and line. The w, e, d, i and v overloads fall back to the default tag, drop null messages
 * and hand over to print, which picks the Log method from the message type and logLevel. init sets
 * the folder and prefix that writeToFile uses to append dated lines to one file per day, and
 * deleteOldLogs removes the file dated retentionDays back.
 */
package com.eltavia.everyday.reader.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.eltavia.everyday.reader.app.DayDayApp;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LogUtils {
    private static String logDir;
    private static String logFilePrefix;
    /**
     * When false, print drops every message.
     */
    private static Boolean enabled = true;
    private static Boolean fileLoggingEnabled = false;
    public static String tag = "TAG_DayDayBook";
    /**
     * 'v' admits every type, 'd' admits debug and info, and 'e' and 'w' admit only their own type.
     */
    public static char logLevel = 'v';
    /**
     * How many days back deleteOldLogs reaches.
     */
    private static int retentionDays = 7;
    /**
     * SimpleDateFormat is not thread-safe; writeToFile uses these only inside its synchronized
     * body.
     */
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Must run before writeToFile or deleteOldLogs, which build paths from logDir and
     * logFilePrefix; the folder is named after the package and sits under the external storage
     * root.
     */
    public static void init(Context context) {
        logDir = Environment.getExternalStorageDirectory().getPath() + File.separator + DayDayApp.getContext().getPackageName();
        logFilePrefix = "Log";
    }

    public static void w(Object msg) {
        w(tag, msg);
    }

    public static void w(String tag2, Object msg) {
        w(tag2, msg, null);
    }

    public static void w(String tag2, Object msg, Throwable tr) {
        if (msg == null) {
            return;
        }
        print(tag2, msg.toString(), tr, 'w');
    }

    public static void e(Object msg) {
        e(tag, msg);
    }

    public static void e(String tag2, Object msg) {
        e(tag2, msg, null);
    }

    public static void e(String tag2, Object msg, Throwable tr) {
        if (msg == null) {
            return;
        }
        print(tag2, msg.toString(), tr, 'e');
    }

    public static void d(Object msg) {
        d(tag, msg);
    }

    public static void d(String tag2, Object msg) {
        d(tag2, msg, null);
    }

    public static void d(String tag2, Object msg, Throwable tr) {
        if (msg == null) {
            return;
        }
        print(tag2, msg.toString(), tr, 'd');
    }

    public static void i(Object msg) {
        i(tag, msg);
    }

    public static void i(String tag2, Object msg) {
        i(tag2, msg, null);
    }

    public static void i(String tag2, Object msg, Throwable tr) {
        if (msg == null) {
            return;
        }
        print(tag2, msg.toString(), tr, 'i');
    }

    public static void v(Object msg) {
        v(tag, msg);
    }

    public static void v(String tag2, Object msg) {
        v(tag2, msg, null);
    }

    public static void v(String tag2, Object msg, Throwable tr) {
        if (msg == null) {
            return;
        }
        print(tag2, msg.toString(), tr, 'v');
    }

    private static void print(String tag2, String msg, Throwable tr, char type) {
        if (tag2 == null || msg == null || !enabled.booleanValue()) {
            return;
        }
        // A message its type does not admit still goes out at verbose level: with logLevel 'e' a
        // 'w' message reaches Log.v, and with logLevel 'i' even an 'i' message does, since info
        // needs 'd' or 'v'.
        if ('e' == type && ('e' == logLevel || 'v' == logLevel)) {
            Log.e(tag2, withCallerInfo(msg));
        } else if ('w' == type && ('w' == logLevel || 'v' == logLevel)) {
            Log.w(tag2, withCallerInfo(msg));
        } else if ('d' == type && ('d' == logLevel || 'v' == logLevel)) {
            Log.d(tag2, withCallerInfo(msg));
        } else if ('i' == type && ('d' == logLevel || 'v' == logLevel)) {
            Log.i(tag2, withCallerInfo(msg));
        } else {
            Log.v(tag2, withCallerInfo(msg));
        }
    }

    /**
     * Scans the stack from its top and takes the first frame that is not native, not inside Thread
     * and not in this file, giving e.g. "[main(1): DeviceUtils.java:200]"; returns null if no
     * frame qualifies.
     */
    private static String getCallerInfo() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace == null) {
            return null;
        }
        for (StackTraceElement e : stackTrace) {
            if (!e.isNativeMethod() && !e.getClassName().equals(Thread.class.getName()) && !"LogUtils.java".equals(e.getFileName())) {
                return "[" + Thread.currentThread().getName() + "(" + Thread.currentThread().getId() + "): " + e.getFileName() + ":" + e.getLineNumber() + "]";
            }
        }
        return null;
    }

    private static String withCallerInfo(String msg) {
        String caller = getCallerInfo();
        if (caller != null) {
            return caller + " - " + msg;
        }
        return msg;
    }

    /**
     * Synchronized so lines from different threads do not interleave; appends one
     * "time:tag:type:message" line to a file named by the prefix plus the day as yyyy-MM-dd.
     */
    private static synchronized void writeToFile(String tag2, String type, String msg) {
        Date date = new Date();
        String datetime = dateTimeFormat.format(date);
        String line = datetime + ":" + tag2 + ":" + type + ":" + msg;
        File file = new File(logDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        File logFile = new File(logDir, logFilePrefix + dateFormat.format(date));
        try {
            FileWriter filewriter = new FileWriter(logFile, true);
            BufferedWriter bw = new BufferedWriter(filewriter);
            bw.write(line);
            bw.newLine();
            bw.close();
            filewriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteOldLogs() {
        // Deletes only the one file dated exactly retentionDays back; any older file is left
        // alone.
        File file = new File(logDir, logFilePrefix + dateFormat.format(getRetentionDate()));
        if (file.exists()) {
            file.delete();
        }
    }

    private static Date getRetentionDate() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Field 5 is Calendar.DAY_OF_MONTH, and a lenient calendar rolls a day below 1 into the
        // previous month, e.g. the 3rd minus 7 is day -4, the 27th after a 31-day month.
        calendar.set(5, calendar.get(5) - retentionDays);
        return calendar.getTime();
    }
}
