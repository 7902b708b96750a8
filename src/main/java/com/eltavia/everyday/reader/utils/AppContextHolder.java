/*
 * Keeps the application context of whatever context is passed to init in a static field;
 * getContext throws NullPointerException until init has run.
 */
package com.eltavia.everyday.reader.utils;

import android.content.Context;

public class AppContextHolder {

    private static Context context;

    private AppContextHolder() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Context context) {
        //保存全局的ApplicationContext
        AppContextHolder.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context != null) {
            return context;
        }
        throw new NullPointerException("u should init first");
    }
}
