/*
 * Maps a loader id to a new CursorLoader: only LOADER_ID (1) produces a LocalFileLoader, any other
 * id throws IllegalArgumentException, and the args bundle is ignored.
 */
package com.eltavia.everyday.reader.utils.media;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.content.CursorLoader;

public class LocalFileLoaderFactory {
    public static final int LOADER_ID = 1;

    public static CursorLoader createLoader(Context context, int id, Bundle args) {
        CursorLoader loader = null;
        if (id == LOADER_ID) {
            loader = new LocalFileLoader(context);
        }

        if (loader == null) {
            throw new IllegalArgumentException("The id of Loader is invalid!");
        }
        return loader;
    }
}
