package com.eltavia.everyday.reader.model.db;

import com.eltavia.everyday.reader.model.beans.DownloadTaskBean;

/**
 * Write side of download task storage, implemented by DownloadTaskManager.
 */
public interface DownloadTaskStore {
    void addTask(DownloadTaskBean task);
}
