/*
 * Holds one eagerly created shared instance whose init only hands the Application to
 * AppGlobals.init.
 */
package com.eltavia.everyday.reader.utils;

import android.app.Application;

public class AppInitializer {
    private static final AppInitializer instance = new AppInitializer();

    public static AppInitializer getInstance() {
        return instance;
    }

    public void init(Application application) {
        AppGlobals.init(application);
    }
}
