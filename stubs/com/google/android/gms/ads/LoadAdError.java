// Stand-in for Google Mobile Ads (LoadAdError): every load here ends in no fill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.");
    }

    /** Runs the failure callback on the main Looper, as the SDK does. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
