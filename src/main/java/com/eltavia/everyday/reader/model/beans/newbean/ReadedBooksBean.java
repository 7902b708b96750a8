/*
 * Stores a book's metadata as a greenDAO entity and links it to its chapters and its own table.
 * After __setDaoSession attaches a DaoSession, getBookChapterList loads chapters by bookId on
 * first use and caches them, and delete, refresh and update forward to ReadedBooksBeanDao; while
 * detached those calls throw DaoException. setBookChapters fills the cache from memory instead and
 * stamps each chapter with this book's id, and getBookChapters returns the cache directly when
 * detached. Call order matters: attach first, or only the in-memory paths work.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;
import com.eltavia.everyday.reader.model.beans.BookChapterBean;
import com.eltavia.everyday.reader.model.gen.DaoSession;
import com.eltavia.everyday.reader.model.gen.ReadedBooksBeanDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class ReadedBooksBean extends BaseBean {

    private String bookId;
    private String bookName;
    private String bookStatus;
    private String bookLabel;
    private String bookIntro;
    private String bookType;
    private String authorName;
    private String bookCover;
    private String lastChapterTitle;
    private long lastChapterAt;
    private long bookWords;
    /**
     * Stored as given; setBookChapters does not update it, so it can differ from the size of the
     * chapter list.
     */
    private int chapterCount;
    private String source;
    private String typeId;
    private int isVip;
    private boolean isRechargeNext;
    private String lastRead;
    /**
     * Null means not yet loaded: getBookChapterList queries only while it is null, and
     * resetBookChapterList puts it back to null.
     */
    private List<BookChapterBean>bookChapterList;


    /**
     * Sets every scalar field but leaves bookChapterList, daoSession and myDao null, so the new
     * object starts detached with no chapters loaded.
     */
    public ReadedBooksBean(String bookId, String bookName, String bookStatus,
            String bookLabel, String bookIntro, String bookType, String authorName,
            String bookCover, String lastChapterTitle, long lastChapterAt, long bookWords,
            int chapterCount, String source, String typeId, int isVip, boolean isRechargeNext,
            String lastRead) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.bookStatus = bookStatus;
        this.bookLabel = bookLabel;
        this.bookIntro = bookIntro;
        this.bookType = bookType;
        this.authorName = authorName;
        this.bookCover = bookCover;
        this.lastChapterTitle = lastChapterTitle;
        this.lastChapterAt = lastChapterAt;
        this.bookWords = bookWords;
        this.chapterCount = chapterCount;
        this.source = source;
        this.typeId = typeId;
        this.isVip = isVip;
        this.isRechargeNext = isRechargeNext;
        this.lastRead = lastRead;
    }

    /**
     * Leaves all fields at their defaults: null strings and lists, 0 for numbers, false for
     * isRechargeNext.
     */
    public ReadedBooksBean() {
    }



    public String getBookId() {
        return this.bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return this.bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookStatus() {
        return this.bookStatus;
    }

    public void setBookStatus(String bookStatus) {
        this.bookStatus = bookStatus;
    }

    public String getBookLabel() {
        return this.bookLabel;
    }

    public void setBookLabel(String bookLabel) {
        this.bookLabel = bookLabel;
    }

    public String getBookIntro() {
        return this.bookIntro;
    }

    public void setBookIntro(String bookIntro) {
        this.bookIntro = bookIntro;
    }

    public String getBookType() {
        return this.bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public String getAuthorName() {
        return this.authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getBookCover() {
        return this.bookCover;
    }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }

    public String getLastChapterTitle() {
        return this.lastChapterTitle;
    }

    public void setLastChapterTitle(String lastChapterTitle) {
        this.lastChapterTitle = lastChapterTitle;
    }

    public long getLastChapterAt() {
        return this.lastChapterAt;
    }

    public void setLastChapterAt(long lastChapterAt) {
        this.lastChapterAt = lastChapterAt;
    }

    public long getBookWords() {
        return this.bookWords;
    }

    public void setBookWords(long bookWords) {
        this.bookWords = bookWords;
    }

    public int getChapterCount() {
        return this.chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTypeId() {
        return this.typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public int getIsVip() {
        return this.isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public boolean getIsRechargeNext() {
        return this.isRechargeNext;
    }

    public void setIsRechargeNext(boolean isRechargeNext) {
        this.isRechargeNext = isRechargeNext;
    }

    public String getLastRead() {
        return this.lastRead;
    }

    public void setLastRead(String lastRead) {
        this.lastRead = lastRead;
    }

    /**
     * Transient, so default Java serialization skips it; a deserialized copy is detached until
     * __setDaoSession is called again.
     */
    private transient DaoSession daoSession;

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<BookChapterBean> getBookChapterList() {
        // Any non-null list, even an empty one or one given to setBookChapters, is returned
        // without touching the database.
        if (bookChapterList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Runs the query outside the lock, so two threads arriving together may both query.
            List<BookChapterBean> bookChapterBeanList = daoSession.getBookChapterBeanDao().findByBookId(bookId);
            synchronized (this) {
                // Second check under the lock: if another thread stored a list first, that one is
                // kept and this result is dropped, so every caller sees one shared list.
                if(bookChapterList == null) {
                    bookChapterList = bookChapterBeanList;
                }
            }
        }
        return bookChapterList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetBookChapterList() {
        // Only clears the cache; the next getBookChapterList on an attached entity queries again,
        // and on a detached one throws.
        bookChapterList = null;
    }

    /**
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Throws DaoException unless __setDaoSession has been given a non-null session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public void setBookChapters(List<BookChapterBean> bookChapterList) {
        // Replaces the cached list without writing to the database; a null argument is stored and
        // then makes the loop throw NullPointerException.
        this.bookChapterList = bookChapterList;

        for (BookChapterBean bookChapter : this.bookChapterList) {
            // Changes the passed chapter objects in place, so each one now carries this book's
            // current bookId, which may be null.
            bookChapter.setBookId(this.getBookId());
        }
    }

    /**
     * 获取书籍所有章节
     *
     * @return 所有章节
     */
    public List<BookChapterBean> getBookChapters() {
        // Detached: returns the field as is, possibly null. Attached: goes through the lazy
        // loader, which prefers a list set earlier over a fresh query.
        if (daoSession == null) {
            return bookChapterList;
        } else {
            return getBookChapterList();
        }
    }

    /** Attaches this entity to a DAO session, or detaches it when the session is null. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // myDao follows the session, so passing null detaches delete, refresh and update as well
        // as lazy loading.
        myDao = daoSession != null ? daoSession.getReadedBooksBeanDao() : null;
    }

    private transient ReadedBooksBeanDao myDao;
}
