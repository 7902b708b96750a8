package com.eltavia.everyday.reader.model.beans;

import com.eltavia.everyday.reader.model.gen.DaoSession;

import java.util.List;

/**
 * A whole-book download task (DOWNLOAD_TASK_BEAN, key taskName); its chapters carry the same
 * taskName in BOOK_CHAPTER_BEAN.
 */
public class DownloadTaskBean {
    private String taskName;
    private String bookId;
    private int lastChapter;
    private String source;
    private List<BookChapterBean> bookChapterList;
    private transient DaoSession daoSession;

    public DownloadTaskBean(String taskName, String bookId, int lastChapter, String source) {
        this.taskName = taskName;
        this.bookId = bookId;
        this.lastChapter = lastChapter;
        this.source = source;
    }

    public DownloadTaskBean() {
    }

    public String getTaskName() { return taskName; }
    public void setTaskName(String taskName) { this.taskName = taskName; }
    public String getBookId() { return bookId; }
    public void setBookId(String bookId) { this.bookId = bookId; }
    public int getLastChapter() { return lastChapter; }
    public void setLastChapter(int lastChapter) { this.lastChapter = lastChapter; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }

    /** The chapters set on this task or, when attached and none are set, those stored under its name. */
    public List<BookChapterBean> getBookChapters() {
        if (bookChapterList == null && daoSession != null) {
            List<BookChapterBean> list = daoSession.getBookChapterBeanDao().findByTaskName(taskName);
            synchronized (this) {
                if (bookChapterList == null) {
                    bookChapterList = list;
                }
            }
        }
        return bookChapterList;
    }

    /** Stores the chapters and marks each with this task's name. */
    public void setBookChapters(List<BookChapterBean> bookChapters) {
        this.bookChapterList = bookChapters;
        for (BookChapterBean chapter : bookChapters) {
            chapter.setTaskName(taskName);
        }
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
