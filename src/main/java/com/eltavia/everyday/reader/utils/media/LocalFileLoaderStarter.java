/*
 * Starts the local file query through the activity's LoaderManager and routes its result to a
 * listener. startLoading registers CursorCallbacks under LOADER_ID; the manager then asks the
 * callbacks for a loader, which the factory builds, and on completion the cursor and listener are
 * passed to that loader's parseFiles.
 */
package com.eltavia.everyday.reader.utils.media;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class LocalFileLoaderStarter {
    static class CursorCallbacks implements LoaderManager.LoaderCallbacks {
        /**
         * Held weakly so the callbacks do not keep the activity alive; get() returns null once it
         * has been collected.
         */
        protected WeakReference<Context> contextRef;
        protected OnFilesLoadedListener listener;

        public CursorCallbacks(Context context, OnFilesLoadedListener listener) {
            contextRef = new WeakReference<>(context);
            this.listener = listener;
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        	
            return LocalFileLoaderFactory.createLoader(contextRef.get(), id, args);
        }

        @Override
        public void onLoadFinished(Loader loader, Object o) {
            deliverCursor(loader, (Cursor)o);
        }

        @Override
        public void onLoaderReset(Loader loader) {

        }

        public void deliverCursor(Loader<Cursor> loader, Cursor cursor) {
            LocalFileLoader audioLoader = (LocalFileLoader)loader;
            audioLoader.parseFiles(cursor, listener);
        }
    }

    public interface OnFilesLoadedListener {
        void onFilesLoaded(List<File> files);
    }

    public static void startLoading(FragmentActivity activity, OnFilesLoadedListener listener) {
        // initLoader reuses a loader already registered under the same id instead of creating a
        // new one.
        activity.getSupportLoaderManager()
                .initLoader(LocalFileLoaderFactory.LOADER_ID, null, new CursorCallbacks(activity, listener));
    }

}
