/*
 * Sends analytics events to the Facebook App Events logger. The constants are the event names that
 * callers pass in. Each log method builds a fresh logger from the given Activity or Context, fills
 * a Bundle with its parameters and logs the event once. A null Activity or Context means nothing
 * is sent and no error is raised, so callers need no null check of their own.
 */
package com.eltavia.everyday.reader.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

public class EventLogger {
    /**
     * The string value, not the field name, is what gets sent. Some differ from their names:
     * RID_ADV_SHOW_SUCCESS sends "RID_ADV_showsu", so search the logs by value.
     */
    public static final String WO_FLZ_P_R        = "WO_FLZ_P_R";
    public static final String WO_MVP_P          = "WO_MVP_P";
    public static final String WO_MVP_P_RS       = "WO_MVP_P_RS";
    public static final String WO_MVP_P_R        = "WO_MVP_P_R";
    public static final String WO_RC_P_RS        = "WO_RC_P_RS";
    public static final String WO_RC_P_R         = "WO_RC_P_R";
    public static final String WO_RC_P           = "WO_RC_P";
    public static final String WO_FK_P           = "WO_FK_P";
    public static final String WO_ZYD_P          = "WO_ZYD_P";
    public static final String WO_ZYD_P_R        = "WO_ZYD_P_R";
    public static final String WO_FLZ_P_RR_AD    = "WO_FLZ_P_RR_AD";
    public static final String RID_AD_SHOW       = "RID_AD_Show";
    public static final String RID_ADV_SHOW_SUCCESS        = "RID_ADV_showsu";
    public static final String RID_ADV_SHOW_FAIL = "RID_ADV_Showfail";
    /**
     * RD_ADV_LOAD and RID_ADV_LOAD differ by one letter and are two separate events.
     */
    public static final String RD_ADV_LOAD       = "RD_ADV_Load";
    public static final String RID_ADV_LOAD      = "RID_ADV_Load";
    public static final String FACT_AD_P         = "FACT_AD_P";
    public static final String RID_ADV_LOAD_FAIL = "RID_ADV_LoadF";
    public static final String RID_ADV_P         = "RID_ADV_P";
    public static final String WO_QD_S_ADV_SUCCESS = "WO_QD_S_ADV_owsucc";
    public static final String WO_QD_S_ADV_FAIL    = "WO_QD_S_ADV_howfail";
    public static final String WO_QD_S_ADV_LOAD    = "WO_QD_S_ADV_Load";
    public static final String WO_QD_S_ADV_LOAD_FAIL = "WO_QD_S_ADV_LoadFail";
    public static final String DETI_P            = "DETI_P";
    public static final String DETI_P_R          = "DETI_P_R";
    public static final String DETI_LST_P        = "DETI_LST_P";
    public static final String SG_P              = "SG_P";
    public static final String DETI_CT_P         = "DETI_CT_P";
    public static final String DETI_ABS_P        = "DETI_ABS_P";
    public static final String DETI_RID_P        = "DETI_RID_P";
    public static final String DEEP_LINK_CLICK   = "DeepLink_Click";
    public static final String APP_ERROR         = "APP_Error";
    public static final String SG_F_P            = "SG_F_P";
    public static final String SG_ADD_P          = "SG_ADD_P";
    public static final String SG_F_P_IN         = "SG_F_P_In";
    public static final String SG_F_P_R          = "SG_F_P_R";
    public static final String SS_P              = "SS_P";
    public static final String SS_FM_P           = "SS_fm_P";
    public static final String SS_F_P            = "SS_F_P";
    public static final String SS_SSNB_SH_P      = "SS_SSNB_SH_P";
    public static final String SS_F_P_IP         = "SS_F_P_IP";
    public static final String SG_AD_P           = "SG_AD_P";
    public static final String SS_F_P_R          = "SS_F_P_R";
    public static final String SS_SSNB_ST_P      = "SS_SSNB_ST_P";
    /**
     * These four values end with an underscore, and the underscore is part of the event name as
     * sent.
     */
    public static final String SS_NNER_P         = "SS_NNER_P_";
    public static final String SS_VFC_P          = "SS_VFC_P_";
    public static final String SS_LM_P           = "SS_LM_P_";
    public static final String SS_VF_P           = "SS_VF_P";
    public static final String SS_DET_P          = "SS_DET_P";
    public static final String SS_AD_P           = "SS_AD_P_";
    public static final String WO_P              = "WO_P";
    public static final String WO_FLZ_P_SG       = "WO_FLZ_P_SG";
    public static final String WO_FLZ_P          = "WO_FLZ_P";
    public static final String MN_SGF_CLICK_LT_FR= "MN_SGF_Click_LT_FR";
    public static final String MN_SGF_CLICK_LT_AD= "MN_SGF_Click_LT_AD";
    public static final String MN_SGF_CLICK_RR_AD= "MN_SGF_Click_RR_AD";
    public static final String WO_FLZ_P_TK       = "WO_FLZ_P_TK";

    /**
     * Logs the bare event with an empty Bundle, so no parameters are attached.
     */
    public static void logEvent2(Activity activity, String event) {
        if (activity != null) {
            AppEventsLogger.newLogger(activity).logEvent(event, new Bundle());
        }
    }

    /**
     * The + "" turns a null contentType into the text "null" instead of leaving the parameter out.
     * The same holds for every string parameter in the methods below.
     */
    public static void logEventWithType(Activity activity, String event, String contentType) {
        if (activity != null) {
            AppEventsLogger newLogger = AppEventsLogger.newLogger(activity);
            Bundle bundle2             = new Bundle();
            bundle2.putString("fb_content_type", contentType + "");
            newLogger.logEvent(event, bundle2);
        }
    }

    /**
     * Sends fb_content_type and fb_content together.
     */
    public static void logEventWithContent(Activity activity, String event, String contentType, String content) {
        if (activity != null) {
            AppEventsLogger newLogger = AppEventsLogger.newLogger(activity);
            Bundle bundle2             = new Bundle();
            bundle2.putString("fb_content_type", contentType + "");
            bundle2.putString("fb_content", content + "");
            newLogger.logEvent(event, bundle2);
        }
    }

    /**
     * Uses its own book_id key instead of the fb_ parameter names.
     */
    public static void logBookEvent(Activity activity, String event, String bookId) {
        if (activity != null) {
            AppEventsLogger newLogger = AppEventsLogger.newLogger(activity);
            Bundle bundle2 = new Bundle();
            bundle2.putString("book_id", bookId + "");
            newLogger.logEvent(event, bundle2);
        }
    }

    /**
     * Fills all three content parameters: the type, the id and the content.
     */
    public static void logEventWithIds(Activity activity, String event, String contentType, String contentId, String content) {
        if (activity != null) {
            AppEventsLogger newLogger = AppEventsLogger.newLogger(activity);
            Bundle bundle2             = new Bundle();
            bundle2.putString("fb_content_type", contentType + "");
            bundle2.putString("fb_content_id", contentId + "");
            bundle2.putString("fb_content", content + "");
            newLogger.logEvent(event, bundle2);
        }
    }

    /**
     * Takes a Context rather than an Activity, so it can be called from outside a screen. The
     * error text goes under the live_streaming_error key.
     */
    public static void logErrorEvent(Context context, String event, String error) {
        if (context != null) {
            AppEventsLogger newLogger = AppEventsLogger.newLogger(context);
            Bundle bundle2             = new Bundle();
            bundle2.putString("live_streaming_error", error + "");
            newLogger.logEvent(event, bundle2);
        }
    }
}
