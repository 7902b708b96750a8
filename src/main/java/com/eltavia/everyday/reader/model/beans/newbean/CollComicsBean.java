/*
 * Holds one comic's details and its chapters, and can be passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the same fields in the same
 * order. The chapter list and DAO session are not written, so a copy read from a Parcel starts
 * with no chapters and no session. Chapters come either from setComicsChapters or, once
 * __setDaoSession has attached a session, from a one-time query by comicsId.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.eltavia.everyday.reader.model.gen.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * A comic on the shelf (COLL_COMICS_BEAN, key comicsId) and the server's comic item. Its chapters
 * are the COMICS_CHAPTER_BEAN rows with its comicsId.
 */
public class CollComicsBean implements Parcelable {
    private String comicsId;
    private String source;
    private String name;
    private boolean status;
    private boolean vip;
    private String author;
    private String type;
    private String label;
    private String intro;
    private String cover;
    /**
     * An Integer, so it may be null; that is why it travels with writeValue and readValue rather
     * than writeInt.
     */
    private Integer typeId;
    private String imageFile;
    private String updated;
    private String lastRead;
    private int chaptersCount;
    private String lastChapter;
    private boolean isUpdate;
    private boolean isLocal;
    private boolean hasCp;
    /**
     * Not set by the full constructor, so it is 0 there, but it is written to and read from
     * Parcels.
     */
    private int checkNum;
    /**
     * Null until set or loaded; after that, the lazy loader keeps returning this same list.
     */
    private List<ComicsChapterBean> comicsChapterList;
    /**
     * Transient and skipped by writeToParcel, so it never leaves this object.
     */
    private transient DaoSession daoSession;

    /**
     * Does not take checkNum, a chapter list or a session, so they stay 0, null and null.
     */
    public CollComicsBean(String comicsId, String source, String name, boolean status, boolean vip, String author, String type, String label, String intro, String cover, Integer typeId, String imageFile, String updated, String lastRead, int chaptersCount, String lastChapter, boolean isUpdate, boolean isLocal, boolean hasCp) {
        this.comicsId = comicsId;
        this.source = source;
        this.name = name;
        this.status = status;
        this.vip = vip;
        this.author = author;
        this.type = type;
        this.label = label;
        this.intro = intro;
        this.cover = cover;
        this.typeId = typeId;
        this.imageFile = imageFile;
        this.updated = updated;
        this.lastRead = lastRead;
        this.chaptersCount = chaptersCount;
        this.lastChapter = lastChapter;
        this.isUpdate = isUpdate;
        this.isLocal = isLocal;
        this.hasCp = hasCp;
    }

    public CollComicsBean() {
    }

    /**
     * Reads back what writeToParcel wrote, in the same order. Each boolean is one byte, with
     * non-zero meaning true, and typeId is read as a boxed value.
     */
    protected CollComicsBean(Parcel in) {
        comicsId = in.readString();
        source = in.readString();
        name = in.readString();
        status = in.readByte() != 0;
        vip = in.readByte() != 0;
        author = in.readString();
        type = in.readString();
        label = in.readString();
        intro = in.readString();
        cover = in.readString();
        typeId = (Integer) in.readValue(Integer.class.getClassLoader());
        imageFile = in.readString();
        updated = in.readString();
        lastRead = in.readString();
        chaptersCount = in.readInt();
        lastChapter = in.readString();
        isUpdate = in.readByte() != 0;
        isLocal = in.readByte() != 0;
        hasCp = in.readByte() != 0;
        checkNum = in.readInt();
    }

    /**
     * Parcelable uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<CollComicsBean> CREATOR = new Creator<CollComicsBean>() {
        @Override
        public CollComicsBean createFromParcel(Parcel in) {
            return new CollComicsBean(in);
        }

        @Override
        public CollComicsBean[] newArray(int size) {
            return new CollComicsBean[size];
        }
    };

    /**
     * Writes 20 values. A new field must be added here and in the Parcel constructor at the same
     * position; otherwise every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(comicsId);
        dest.writeString(source);
        dest.writeString(name);
        // true is written as 1 and false as 0.
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeByte((byte) (vip ? 1 : 0));
        dest.writeString(author);
        dest.writeString(type);
        dest.writeString(label);
        dest.writeString(intro);
        dest.writeString(cover);
        dest.writeValue(typeId);
        dest.writeString(imageFile);
        dest.writeString(updated);
        dest.writeString(lastRead);
        dest.writeInt(chaptersCount);
        dest.writeString(lastChapter);
        dest.writeByte((byte) (isUpdate ? 1 : 0));
        dest.writeByte((byte) (isLocal ? 1 : 0));
        dest.writeByte((byte) (hasCp ? 1 : 0));
        dest.writeInt(checkNum);
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors.
        return 0;
    }

    public String getComicsId() { return comicsId; }
    public void setComicsId(String comicsId) { this.comicsId = comicsId; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean getStatus() { return status; }
    public void setStatus(boolean status) { this.status = status; }
    public boolean getVip() { return vip; }
    public void setVip(boolean vip) { this.vip = vip; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getIntro() { return intro; }
    public void setIntro(String intro) { this.intro = intro; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public Integer getTypeId() { return typeId; }
    public void setTypeId(Integer typeId) { this.typeId = typeId; }
    public String getImageFile() { return imageFile; }
    public void setImageFile(String imageFile) { this.imageFile = imageFile; }
    public String getUpdated() { return updated; }
    public void setUpdated(String updated) { this.updated = updated; }
    public String getLastRead() { return lastRead; }
    public void setLastRead(String lastRead) { this.lastRead = lastRead; }
    public int getChaptersCount() { return chaptersCount; }
    public void setChaptersCount(int chaptersCount) { this.chaptersCount = chaptersCount; }
    public String getLastChapter() { return lastChapter; }
    public void setLastChapter(String lastChapter) { this.lastChapter = lastChapter; }
    public boolean getIsUpdate() { return isUpdate; }
    public void setIsUpdate(boolean isUpdate) { this.isUpdate = isUpdate; }
    public boolean getIsLocal() { return isLocal; }
    public void setIsLocal(boolean isLocal) { this.isLocal = isLocal; }
    public boolean getHasCp() { return hasCp; }
    public void setHasCp(boolean hasCp) { this.hasCp = hasCp; }
    public int getCheckNum() { return checkNum; }
    public void setCheckNum(int checkNum) { this.checkNum = checkNum; }

    /** The chapters set on this comic, or when attached, those stored for it. */
    public List<ComicsChapterBean> getComicsChapters() {
        // When detached, it returns the field as it is, which may be null. When attached, it goes
        // through getComicsChapterList, which cannot hit its detached exception because the
        // session is set.
        return daoSession == null ? comicsChapterList : getComicsChapterList();
    }

    /** Stores the chapters and marks each with this comic's id. */
    public void setComicsChapters(List<ComicsChapterBean> comicsChapters) {
        // Needs a non-null list: the field is set first, and the loop then throws
        // NullPointerException on null.
        this.comicsChapterList = comicsChapters;
        for (ComicsChapterBean chapter : comicsChapters) {
            // Uses the current comicsId, so set the id before the chapters. For example, a null id
            // leaves every chapter's comicsId null.
            chapter.setComicsId(comicsId);
        }
    }

    /** To-many relationship, loaded from the session on first access. */
    public List<ComicsChapterBean> getComicsChapterList() {
        // Only a call made while the field is null queries; later calls return the cached list.
        if (comicsChapterList == null) {
            if (daoSession == null) {
                // Thrown when no list is cached and no session is attached, for example on a copy
                // read from a Parcel.
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads may both query. The check inside the
            // lock keeps only the first list stored.
            List<ComicsChapterBean> list = daoSession.getComicsChapterBeanDao().queryByName(comicsId);
            synchronized (this) {
                if (comicsChapterList == null) {
                    comicsChapterList = list;
                }
            }
        }
        return comicsChapterList;
    }

    /**
     * Once a session is set, getComicsChapters switches from the plain field to the lazy loader.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
