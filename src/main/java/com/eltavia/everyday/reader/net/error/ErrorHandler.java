/*
 * Central handler for errors from network calls. handleError logs the message, records an error
 * event, and sorts the throwable into an ErrorType, which showError turns into an error log line
 * with a localized message from resources. An HTTP 401 also triggers a user login with the stored
 * gaid before it is reported like any other HTTP failure.
 */
package com.eltavia.everyday.reader.net.error;

import com.pridario.book.reader.free.R;
import com.google.gson.JsonParseException;
import com.eltavia.everyday.reader.app.DayDayApp;
import com.eltavia.everyday.reader.utils.DebugLog;
import com.eltavia.everyday.reader.utils.DeviceUtils;
import com.eltavia.everyday.reader.utils.EventLogger;
import com.eltavia.everyday.reader.utils.LogUtils;
import com.eltavia.everyday.reader.utils.SharedPrefs;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ErrorHandler {


    /**
     * 统一处理异常
     */
    public static void handleError(Throwable e) {


        // getMessage may return null; it is passed on unchanged to both loggers.
        LogUtils.e("TAGLOG_Retrofit", e.getMessage());
        EventLogger.logErrorEvent(DayDayApp.getContext(), "Main_Error", e.getMessage());
        // HttpException is tested first, so every HTTP status maps to BAD_NETWORK; for example a
        // 500 is reported as a bad network. SocketTimeoutException extends InterruptedIOException
        // and so lands in CONNECT_TIMEOUT, and any type not listed falls to UNKNOWN_ERROR.
        if (e instanceof HttpException) {
            // Only a 401 logs the user in again, using the saved gaid, and then still falls
            // through to the BAD_NETWORK report.
            if (((HttpException) e).code() == 401)
                DeviceUtils.loginUser(DayDayApp.getContext(), SharedPrefs.getInstance().getString("gaid"));
            //网络异常
            showError(ErrorType.BAD_NETWORK);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            //错误的网络连接
            showError(ErrorType.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            //连接超时
            showError(ErrorType.CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            //解析
            showError(ErrorType.PARSE_ERROR);
        } else {
            //未知错误
            showError(ErrorType.UNKNOWN_ERROR);
        }
    }

    /**
     * 约定异常
     */
    public enum ErrorType {
        /*解析数据失败*/
        PARSE_ERROR,

        /*网络问题*/
        BAD_NETWORK,

        /*连接错误*/
        CONNECT_ERROR,

        /*连接超时*/
        CONNECT_TIMEOUT,

        /*未知错误*/
        UNKNOWN_ERROR,
    }



    /**
     * 显示异常
     */
    public static void showError(ErrorType type) {
        // Each case reads a string resource through the app context, so DayDayApp.onCreate must
        // have run first; a null type throws NullPointerException at the switch.
        switch (type) {
            case CONNECT_ERROR:
                DebugLog.logError(DayDayApp.getContext().getResources().getString(R.string.connect_error));
                break;

            case CONNECT_TIMEOUT:
                DebugLog.logError(DayDayApp.getContext().getResources().getString(R.string.connect_timeout));
                break;

            case BAD_NETWORK:
                DebugLog.logError(DayDayApp.getContext().getResources().getString(R.string.bad_network));
                break;

            case PARSE_ERROR:
                DebugLog.logError(DayDayApp.getContext().getResources().getString(R.string.parse_error));
                break;

            case UNKNOWN_ERROR:
            // UNKNOWN_ERROR and the default branch share one message.
            default:
                DebugLog.logError(DayDayApp.getContext().getResources().getString(R.string.unknown_error));
                break;
        }
    }
}
