/*
 * Keeps reading history in the READED_BOOKS_BEAN table through one lazily made instance that holds
 * the DAO taken from DbManager's session; save, list and delete all go straight to that DAO.
 */
package com.eltavia.everyday.reader.model.db;

import com.eltavia.everyday.reader.model.beans.newbean.ReadedBooksBean;
import com.eltavia.everyday.reader.model.gen.ReadedBooksBeanDao;

import java.util.List;

/**
 * Reading history over the shared DaoSession: one entry per book, newest first.
 */
public class CollBookManager2 {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile CollBookManager2 instance;

    private final ReadedBooksBeanDao readedBooksDao;

    private CollBookManager2() {
        readedBooksDao = DbManager.getInstance().getDaoSession().getReadedBooksBeanDao();
    }

    public static CollBookManager2 getInstance() {
        if (instance == null) {
            synchronized (CollBookManager2.class) {
                if (instance == null) {
                    instance = new CollBookManager2();
                }
            }
        }
        return instance;
    }

    public void saveReadedBook(ReadedBooksBean bean) {
        // insertOrReplace keys on bookId, so saving a book already listed overwrites its row,
        // which keeps one entry per book.
        readedBooksDao.insertOrReplace(bean);
    }

    /**
     * lastRead is "yyyy-MM-dd'T'HH:mm:ss", so its text order is its time order.
     */
    public List<ReadedBooksBean> getReadedBooks() {
        return readedBooksDao.queryBuilder()
                .orderDesc(ReadedBooksBeanDao.Properties.lastRead)
                .list();
    }

    public void deleteReadedBook(ReadedBooksBean bean) {
        readedBooksDao.delete(bean);
    }
}
