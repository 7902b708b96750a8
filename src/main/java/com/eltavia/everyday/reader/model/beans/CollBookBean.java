/*
 * Holds one book's metadata, which can travel three ways: through an Android Parcel, through Java
 * serialization, and through a greenDAO DaoSession attached by __setDaoSession. While detached,
 * getBookChapters returns whatever list setBookChapters stored. Once attached, it defers to
 * getBookChapterList, which loads chapters for bookId from the chapter DAO on first use and caches
 * them until resetBookChapterList clears the field. delete, refresh and update act on the database
 * only after attachment and otherwise throw DaoException. The Parcel constructor and writeToParcel
 * must list fields in the same order, and neither carries the chapter list or the session.
 */
package com.eltavia.everyday.reader.model.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.eltavia.everyday.reader.model.gen.CollBookBeanDao;
import com.eltavia.everyday.reader.model.gen.DaoSession;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 收藏书籍的Bean类
 */
public class CollBookBean implements Parcelable, Serializable {
    public static final int STATUS_UNCACHE = 0;
    public static final int STATUS_CACHING = 1;
    public static final int STATUS_CACHED = 2;

    // 序列化版本号
    private static final long serialVersionUID = 56423411314L;

    /**
     * Null means not loaded: getBookChapterList queries the database only while this is null. It
     * is not transient, so Java serialization tries to write it, but the Parcel path skips it.
     */
    private List<BookChapterBean> bookChapterList;
    /**
     * Transient, so a copy restored from serialization or a Parcel has no session and behaves as
     * detached until __setDaoSession is called again.
     */
    private transient DaoSession daoSession;
    /**
     * Derived from daoSession in __setDaoSession and set nowhere else; delete, refresh and update
     * all check it for null first.
     */
    private transient CollBookBeanDao myDao;

    // 是否更新
    private boolean isUpdate = true;
    // 是否是本地书籍
    private boolean isLocal = false;
    // 书籍ID
    private String bookId;
    // 书籍名称
    private String bookName;
    // 书籍的更新状态
    private String bookStatus;
    // 书籍的标签
    private String bookLabel;
    // 书籍的简介
    private String bookIntro;
    // 书籍的类型
    private String bookType;
    // 书籍的作者
    private String authorName;
    // 书籍的封面
    private String bookCover;
    // 书籍最后一章标题
    private String lastChapterTitle;
    // 书籍最后章节更新时间
    private long lastChapterAt;
    // 书籍的字数
    private long bookWords;
    // 书籍的章节数
    private int chapterCount;
    // 书籍源
    private String source;
    // 书籍类型ID
    private String typeId;
    // 是否是VIP书籍
    private int isVip;
    // 点击数
    private int clickNum;
    private boolean isRechargeNext;
    private int bookChannel;
    private String imageFile;
    // 内容最新更新时间
    private String updated;
    // 上次阅读章节
    private String lastRead;
    // 总章节
    private int chaptersCount;
    private String lastChapter;
    private boolean hasCp;
    private int checkNum;
    // 广告类型
    private String adType;

    /**
     * Stores the caller's list itself, not a copy, then stamps each chapter with this book's
     * current bookId; set bookId first, or the chapters get null or an outdated id. A null list
     * throws NullPointerException in the loop after the field has already been replaced.
     */
    public void setBookChapters(List<BookChapterBean> bookChapterList) {
        this.bookChapterList = bookChapterList;
        for (BookChapterBean bean : this.bookChapterList) {
            bean.setBookId(this.getBookId());
        }
    }

    /**
     * When detached, returns the stored field, which may be null. When attached, delegates to
     * getBookChapterList, so a null field triggers a query, while a list already set by
     * setBookChapters is returned without one.
     */
    public List<BookChapterBean> getBookChapters() {
        return daoSession == null ? bookChapterList : getBookChapterList();
    }

    /**
     * Reads in exactly the order writeToParcel writes: 9 strings, 2 longs, then the mixed tail
     * ending with checkNum and adType. Each boolean comes back from one byte, and any nonzero byte
     * means true. Inserting a field in one method but not at the same spot in the other shifts
     * every later read.
     */
    protected CollBookBean(Parcel in) {
        bookId = in.readString();
        bookName = in.readString();
        bookStatus = in.readString();
        bookLabel = in.readString();
        bookIntro = in.readString();
        bookType = in.readString();
        authorName = in.readString();
        bookCover = in.readString();
        lastChapterTitle = in.readString();
        lastChapterAt = in.readLong();
        bookWords = in.readLong();
        chapterCount = in.readInt();
        source = in.readString();
        typeId = in.readString();
        isVip = in.readInt();
        clickNum = in.readInt();
        isRechargeNext = in.readByte() != 0;
        bookChannel = in.readInt();
        imageFile = in.readString();
        updated = in.readString();
        lastRead = in.readString();
        chaptersCount = in.readInt();
        lastChapter = in.readString();
        isUpdate = in.readByte() != 0;
        isLocal = in.readByte() != 0;
        hasCp = in.readByte() != 0;
        checkNum = in.readInt();
        adType = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray returns an array of nulls of
     * the requested size.
     */
    public static final Creator<CollBookBean> CREATOR = new Creator<CollBookBean>() {
        @Override
        public CollBookBean createFromParcel(Parcel in) {
            return new CollBookBean(in);
        }

        @Override
        public CollBookBean[] newArray(int size) {
            return new CollBookBean[size];
        }
    };

    /**
     * isLocal/setLocal and getIsLocal/setIsLocal read and write the same field; either pair may be
     * used.
     */
    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    /**
     * Same field as getIsUpdate/setIsUpdate; a value set through one pair is seen through the
     * other.
     */
    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    /**
     * Leaves everything at field defaults: isUpdate true, isLocal false, numbers 0 and references
     * null.
     */
    public CollBookBean() {
    }

    /**
     * Sets 26 fields but not checkNum or adType, which stay 0 and null. It also leaves the chapter
     * list and session unset, so the new object starts detached.
     */
    public CollBookBean(String bookId, String bookName, String bookStatus, String bookLabel, String bookIntro, String bookType, String authorName, String bookCover, String lastChapterTitle, long lastChapterAt, long bookWords, int chapterCount, String source, String typeId, int isVip, int clickNum, boolean isRechargeNext, int bookChannel, String imageFile, String updated, String lastRead, int chaptersCount, String lastChapter, boolean isUpdate, boolean isLocal,boolean hasCp) {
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
        this.clickNum = clickNum;
        this.isRechargeNext = isRechargeNext;
        this.bookChannel = bookChannel;
        this.imageFile = imageFile;
        this.updated = updated;
        this.lastRead = lastRead;
        this.chaptersCount = chaptersCount;
        this.lastChapter = lastChapter;
        this.isUpdate = isUpdate;
        this.isLocal = isLocal;
        this.hasCp = hasCp;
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

    public int getClickNum() {
        return this.clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public boolean getIsRechargeNext() {
        return this.isRechargeNext;
    }

    public void setIsRechargeNext(boolean isRechargeNext) {
        this.isRechargeNext = isRechargeNext;
    }

    public int getBookChannel() {
        return this.bookChannel;
    }

    public void setBookChannel(int bookChannel) {
        this.bookChannel = bookChannel;
    }

    public String getImageFile() {
        return this.imageFile;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public String getUpdated() {
        return this.updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getLastRead() {
        return this.lastRead;
    }

    public void setLastRead(String lastRead) {
        this.lastRead = lastRead;
    }

    public int getChaptersCount() {
        return this.chaptersCount;
    }

    public void setChaptersCount(int chaptersCount) {
        this.chaptersCount = chaptersCount;
    }

    public String getLastChapter() {
        return this.lastChapter;
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }

    public boolean getIsUpdate() {
        return this.isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean getIsLocal() {
        return this.isLocal;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public boolean getHasCp() {
        return this.hasCp;
    }

    public void setHasCp(boolean hasCp) {
        this.hasCp = hasCp;
    }

    public int getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<BookChapterBean> getBookChapterList() {
        // Double-checked loading: the query runs outside the lock, and the result is stored only
        // if the field is still null. When two threads race, the first stored list wins and the
        // other query's result is dropped.
        if (bookChapterList == null) {
            final DaoSession daoSession = this.daoSession;
            // Only reached when no list is cached; a list set earlier through setBookChapters is
            // returned even with no session.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Uses bookId as it is now; if bookId changes later, the cached list stays until
            // resetBookChapterList.
            List<BookChapterBean> bookChapterListNew = daoSession.getBookChapterBeanDao().findByBookId(bookId);
            synchronized (this) {
                if (bookChapterList == null) {
                    bookChapterList = bookChapterListNew;
                }
            }
        }
        return bookChapterList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetBookChapterList() {
        // Locks the same monitor as the store in getBookChapterList, so a reset and a concurrent
        // store cannot interleave inside that block.
        bookChapterList = null;
    }

    /**
     * Entity must be attached to an entity context.
     */
    public void delete() {
        // myDao is non-null only after __setDaoSession with a non-null session; otherwise this
        // throws before touching the database.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Entity must be attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this entity's persisted values into it, and needs the same attachment as delete.
        myDao.refresh(this);
    }

    /**
     * Entity must be attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Passing null detaches: both daoSession and myDao become null, while a cached bookChapterList
     * is kept.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCollBookBeanDao() : null;
    }

    /**
     * Must mirror the Parcel constructor field for field; flags is ignored. bookChapterList,
     * daoSession and myDao are not written, so the receiving copy has no chapters and is detached.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookId);
        dest.writeString(bookName);
        dest.writeString(bookStatus);
        dest.writeString(bookLabel);
        dest.writeString(bookIntro);
        dest.writeString(bookType);
        dest.writeString(authorName);
        dest.writeString(bookCover);
        dest.writeString(lastChapterTitle);
        dest.writeLong(lastChapterAt);
        dest.writeLong(bookWords);
        dest.writeInt(chapterCount);
        dest.writeString(source);
        dest.writeString(typeId);
        dest.writeInt(isVip);
        dest.writeInt(clickNum);
        // Each boolean goes out as one byte, 1 or 0, matched by the != 0 checks when reading.
        dest.writeByte((byte) (isRechargeNext ? 1 : 0));
        dest.writeInt(bookChannel);
        dest.writeString(imageFile);
        dest.writeString(updated);
        dest.writeString(lastRead);
        dest.writeInt(chaptersCount);
        dest.writeString(lastChapter);
        dest.writeByte((byte) (isUpdate ? 1 : 0));
        dest.writeByte((byte) (isLocal ? 1 : 0));
        dest.writeByte((byte) (hasCp ? 1 : 0));
        dest.writeInt(checkNum);
        dest.writeString(adType);
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the written values.
        return 0;
    }

}
