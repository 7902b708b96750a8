/*
 * Stores download tasks in the shared DaoSession as a lazily created singleton. Each added task's
 * chapters are saved through CollBookManager; release does nothing.
 */
package com.eltavia.everyday.reader.model.db;

import com.eltavia.everyday.reader.model.beans.DownloadTaskBean;
import com.eltavia.everyday.reader.model.gen.DaoSession;

import java.util.List;

public class DownloadTaskManager implements Releasable, DownloadTaskSource, DownloadTaskStore{
    private static volatile DownloadTaskManager instance;

    private DaoSession daoSession;

    private DownloadTaskManager(){
        daoSession = DbManager.getInstance().getDaoSession();
    }

    public static DownloadTaskManager getInstance(){
        if(instance == null){
            synchronized (DownloadTaskManager.class){
                if(instance == null){
                    instance = new DownloadTaskManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void addTask(DownloadTaskBean task){
        // Chapters are queued asynchronously while the task row below is written at once, so the
        // task can reach the database before its chapters do.
        CollBookManager.getInstance().saveChaptersAsync(task.getBookChapters());

        daoSession.getDownloadTaskBeanDao().insertOrReplace(task);
    }

    @Override
    public List<DownloadTaskBean> getDownloadTasks(){
        return daoSession.getDownloadTaskBeanDao().loadAll();
    }


    @Override
    public void release(){
    }
}
