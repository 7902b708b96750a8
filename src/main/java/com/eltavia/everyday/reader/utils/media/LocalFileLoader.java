/*
 * CursorLoader over the external MediaStore files table for paths ending in the text extension,
 * then turning the cursor into a list of existing, non-empty files handed to a listener.
 */
package com.eltavia.everyday.reader.utils.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import com.eltavia.everyday.reader.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the .txt files on external storage through MediaStore.
 */
public class LocalFileLoader extends CursorLoader {
    public LocalFileLoader(Context context) {
        // The leading % makes LIKE match the extension at the end of the path; only the data
        // column is projected, which parseFiles reads as column 0.
        super(context, MediaStore.Files.getContentUri("external"), new String[]{MediaStore.Files.FileColumns.DATA},
                MediaStore.Files.FileColumns.DATA + " LIKE ?", new String[]{"%" + FileUtils.EXT_TXT}, null);
    }

    public void parseFiles(Cursor cursor, LocalFileLoaderStarter.OnFilesLoadedListener listener) {
        List<File> files = new ArrayList<>();
        // A null cursor gives an empty list, and the listener is still called.
        while (cursor != null && cursor.moveToNext()) {
            File file = new File(cursor.getString(0));
            // Index entries can point at deleted or empty files, so each one is checked on disk.
            if (file.exists() && file.length() > 0) {
                files.add(file);
            }
        }
        listener.onFilesLoaded(files);
    }
}
