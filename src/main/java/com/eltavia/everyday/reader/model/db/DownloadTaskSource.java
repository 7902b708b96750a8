/*
 * Declares one read call that returns a list of download tasks.
 */
package com.eltavia.everyday.reader.model.db;

import com.eltavia.everyday.reader.model.beans.DownloadTaskBean;

import java.util.List;

public interface DownloadTaskSource {
    List<DownloadTaskBean> getDownloadTasks();
}
