/*
 * Declares a single release method for implementers such as DownloadTaskManager.
 */
package com.eltavia.everyday.reader.model.db;

public interface Releasable {
    void release();
}
