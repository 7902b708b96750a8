/*
 * Closes any Closeable quietly: null is skipped and an IOException is printed, never thrown.
 */
package com.eltavia.everyday.reader.utils;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
