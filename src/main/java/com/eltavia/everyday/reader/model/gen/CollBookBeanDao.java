package com.eltavia.everyday.reader.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eltavia.everyday.reader.model.beans.CollBookBean;

import org.b.a.d.c_2;
import org.b.a.i_2;

/**
 * DAO for table "COLL_BOOK_BEAN".
 */
public class CollBookBeanDao extends org.b.a.a_2
{
    public static final String TABLENAME = "COLL_BOOK_BEAN";
    /**
     * This is set only by the two-argument constructor and stays null otherwise.
     */
    private DaoSession daoSession;

    /**
     * Delegates to keyOf; the rowId argument has no effect on the result.
     */
    @Override
    protected Object a(Object entity, long rowId)
    {
        return keyOf((CollBookBean) entity, rowId);
    }

    /**
     * Delegates to readFields, which overwrites every field of the given instance.
     */
    @Override
    public void a(Cursor cursor, Object entity, int offset)
    {
        readFields(cursor, (CollBookBean) entity, offset);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity)
    {
        bindValues(stmt, (CollBookBean) entity);
    }

    @Override
    protected void a(c_2 stmt, Object entity)
    {
        bindValues(stmt, (CollBookBean) entity);
    }

    @Override
    public boolean a(Object entity)
    {
        return hasKey((CollBookBean) entity);
    }

    @Override
    public Object b(Object entity)
    {
        return getKey((CollBookBean) entity);
    }

    /**
     * Delegates to readBookId, which reads only the key column at offset.
     */
    @Override
    public Object c(Cursor cursor, int offset)
    {
        return readBookId(cursor, offset);
    }

    @Override
    protected void c(Object entity)
    {
        attachEntity((CollBookBean) entity);
    }

    /**
     * Delegates to createEntity, which builds a new instance from the columns starting at offset.
     */
    @Override
    public Object d(Cursor cursor, int offset)
    {
        return createEntity(cursor, offset);
    }

    public CollBookBeanDao(org.b.a.f.a_2 config)
    {
        super(config);
    }

    public CollBookBeanDao(org.b.a.f.a_2 config, DaoSession daoSession)
    {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.b.a.d.a_2 db, boolean ifNotExists)
    {
        // The trailing space keeps the generated SQL well formed, e.g. CREATE TABLE IF NOT EXISTS
        // "COLL_BOOK_BEAN" (...). When false, the quoted table name follows CREATE TABLE directly.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here is the contract for bindValues, createEntity, readFields and
        // Properties. Adding, removing or reordering a column means changing all of them in step.
        db.a("CREATE TABLE " + constraint + "\"COLL_BOOK_BEAN\" (" +
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: bookId
                "\"BOOK_NAME\" TEXT," + // 1: bookName
                "\"BOOK_STATUS\" TEXT," + // 2: bookStatus
                "\"BOOK_LABEL\" TEXT," + // 3: bookLabel
                "\"BOOK_INTRO\" TEXT," + // 4: bookIntro
                "\"BOOK_TYPE\" TEXT," + // 5: bookType
                "\"AUTHOR_NAME\" TEXT," + // 6: authorName
                "\"BOOK_COVER\" TEXT," + // 7: bookCover
                "\"LAST_CHAPTER_TITLE\" TEXT," + // 8: lastChapterTitle
                "\"LAST_CHAPTER_AT\" INTEGER NOT NULL ," + // 9: lastChapterAt
                "\"BOOK_WORDS\" INTEGER NOT NULL ," + // 10: bookWords
                "\"CHAPTER_COUNT\" INTEGER NOT NULL ," + // 11: chapterCount
                "\"SOURCE\" TEXT," + // 12: source
                "\"TYPE_ID\" TEXT," + // 13: typeId
                "\"IS_VIP\" INTEGER NOT NULL ," + // 14: isVip
                "\"CLICK_NUM\" INTEGER NOT NULL ," + // 15: clickNum
                "\"IS_RECHARGE_NEXT\" INTEGER NOT NULL ," + // 16: isRechargeNext
                "\"BOOK_CHANNEL\" INTEGER NOT NULL ," + // 17: bookChannel
                "\"IMAGE_FILE\" TEXT," + // 18: imageFile
                "\"UPDATED\" TEXT," + // 19: updated
                "\"LAST_READ\" TEXT," + // 20: lastRead
                "\"CHAPTERS_COUNT\" INTEGER NOT NULL ," + // 21: chaptersCount
                "\"LAST_CHAPTER\" TEXT," + // 22: lastChapter
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 23: isUpdate
                "\"IS_LOCAL\" INTEGER NOT NULL ," + // 24: isLocal
                "\"HAS_CP\" INTEGER NOT NULL );"); // 25: hasCp
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.b.a.d.a_2 db, boolean ifExists)
    {
        // With ifExists false, dropping a table that is not present is an SQL error rather than a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLL_BOOK_BEAN\"";
        db.a(sql);
    }

    /**
     * This mirrors the SQLiteStatement overload position for position. Any change to one must be
     * made to the other.
     */
    protected final void bindValues(c_2 stmt, CollBookBean entity)
    {
        stmt.d();

        String bookId = entity.getBookId();
        if (bookId != null)
        {
            stmt.a(1, bookId);
        }

        String bookName = entity.getBookName();
        if (bookName != null)
        {
            stmt.a(2, bookName);
        }

        String bookStatus = entity.getBookStatus();
        if (bookStatus != null)
        {
            stmt.a(3, bookStatus);
        }

        String bookLabel = entity.getBookLabel();
        if (bookLabel != null)
        {
            stmt.a(4, bookLabel);
        }

        String bookIntro = entity.getBookIntro();
        if (bookIntro != null)
        {
            stmt.a(5, bookIntro);
        }

        String bookType = entity.getBookType();
        if (bookType != null)
        {
            stmt.a(6, bookType);
        }

        String authorName = entity.getAuthorName();
        if (authorName != null)
        {
            stmt.a(7, authorName);
        }

        String bookCover = entity.getBookCover();
        if (bookCover != null)
        {
            stmt.a(8, bookCover);
        }

        String lastChapterTitle = entity.getLastChapterTitle();
        if (lastChapterTitle != null)
        {
            stmt.a(9, lastChapterTitle);
        }
        // Numeric and boolean fields are primitives and are always bound, which matches their NOT
        // NULL columns. Only the TEXT columns can be left unbound.
        stmt.a(10, entity.getLastChapterAt());
        stmt.a(11, entity.getBookWords());
        stmt.a(12, entity.getChapterCount());

        String source = entity.getSource();
        if (source != null)
        {
            stmt.a(13, source);
        }

        String typeId = entity.getTypeId();
        if (typeId != null)
        {
            stmt.a(14, typeId);
        }
        // isVip is an int column and is bound as is, not as a 1 or 0 flag like the boolean fields.
        stmt.a(15, entity.getIsVip());
        stmt.a(16, entity.getClickNum());
        // Stored as 1 or 0 to fit the INTEGER NOT NULL column. readFields and createEntity turn
        // any nonzero value back into true.
        stmt.a(17, entity.getIsRechargeNext() ? 1L : 0L);
        stmt.a(18, entity.getBookChannel());

        String imageFile = entity.getImageFile();
        if (imageFile != null)
        {
            stmt.a(19, imageFile);
        }

        String updated = entity.getUpdated();
        if (updated != null)
        {
            stmt.a(20, updated);
        }

        String lastRead = entity.getLastRead();
        if (lastRead != null)
        {
            stmt.a(21, lastRead);
        }
        // chaptersCount at column 21 is a separate column from chapterCount at column 11. Both are
        // bound.
        stmt.a(22, entity.getChaptersCount());

        String lastChapter = entity.getLastChapter();
        if (lastChapter != null)
        {
            stmt.a(23, lastChapter);
        }
        stmt.a(24, entity.getIsUpdate() ? 1L : 0L);
        stmt.a(25, entity.getIsLocal() ? 1L : 0L);
        stmt.a(26, entity.getHasCp() ? 1L : 0L);
    }

    /**
     * Both bindValues overloads must bind the same values at the same positions. Each bind
     * position is its column index plus one, because statement parameters are 1-based and cursor
     * columns are 0-based. For example, lastChapterAt is column 9 and binds at 10, and hasCp is
     * column 25 and binds at 26.
     */
    protected final void bindValues(SQLiteStatement stmt, CollBookBean entity)
    {
        // Clearing first matters because null strings are skipped below. Without it, a reused
        // statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();

        String bookId = entity.getBookId();
        if (bookId != null)
        {
            stmt.bindString(1, bookId);
        }

        String bookName = entity.getBookName();
        if (bookName != null)
        {
            stmt.bindString(2, bookName);
        }

        String bookStatus = entity.getBookStatus();
        if (bookStatus != null)
        {
            stmt.bindString(3, bookStatus);
        }

        String bookLabel = entity.getBookLabel();
        if (bookLabel != null)
        {
            stmt.bindString(4, bookLabel);
        }

        String bookIntro = entity.getBookIntro();
        if (bookIntro != null)
        {
            stmt.bindString(5, bookIntro);
        }

        String bookType = entity.getBookType();
        if (bookType != null)
        {
            stmt.bindString(6, bookType);
        }

        String authorName = entity.getAuthorName();
        if (authorName != null)
        {
            stmt.bindString(7, authorName);
        }

        String bookCover = entity.getBookCover();
        if (bookCover != null)
        {
            stmt.bindString(8, bookCover);
        }

        String lastChapterTitle = entity.getLastChapterTitle();
        if (lastChapterTitle != null)
        {
            stmt.bindString(9, lastChapterTitle);
        }
        stmt.bindLong(10, entity.getLastChapterAt());
        stmt.bindLong(11, entity.getBookWords());
        stmt.bindLong(12, entity.getChapterCount());

        String source = entity.getSource();
        if (source != null)
        {
            stmt.bindString(13, source);
        }

        String typeId = entity.getTypeId();
        if (typeId != null)
        {
            stmt.bindString(14, typeId);
        }
        stmt.bindLong(15, entity.getIsVip());
        stmt.bindLong(16, entity.getClickNum());
        stmt.bindLong(17, entity.getIsRechargeNext() ? 1L : 0L);
        stmt.bindLong(18, entity.getBookChannel());

        String imageFile = entity.getImageFile();
        if (imageFile != null)
        {
            stmt.bindString(19, imageFile);
        }

        String updated = entity.getUpdated();
        if (updated != null)
        {
            stmt.bindString(20, updated);
        }

        String lastRead = entity.getLastRead();
        if (lastRead != null)
        {
            stmt.bindString(21, lastRead);
        }
        stmt.bindLong(22, entity.getChaptersCount());

        String lastChapter = entity.getLastChapter();
        if (lastChapter != null)
        {
            stmt.bindString(23, lastChapter);
        }
        stmt.bindLong(24, entity.getIsUpdate() ? 1L : 0L);
        stmt.bindLong(25, entity.getIsLocal() ? 1L : 0L);
        stmt.bindLong(26, entity.getHasCp() ? 1L : 0L);
    }

    /**
     * The session stored here is the one passed to the two-argument constructor. An instance built
     * with the one-argument constructor hands the entity a null session.
     */
    protected final void attachEntity(CollBookBean entity)
    {
        super.c(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Only the key column at offset + 0 is read. A NULL value there gives null rather than an
     * exception.
     */
    public String readBookId(Cursor cursor, int offset)
    {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Cursor columns are read relative to offset, so the row can start anywhere in a wider cursor.
     * With offset 5, bookId is read from column 5 and hasCp from column 30. Nullable TEXT columns
     * map to null, and the NOT NULL INTEGER columns are read straight into primitives.
     */
    public CollBookBean createEntity(Cursor cursor, int offset)
    {
        CollBookBean entity = new CollBookBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // bookId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bookStatus
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bookLabel
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bookIntro
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bookType
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // authorName
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // bookCover
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lastChapterTitle
                cursor.getLong(offset + 9), // lastChapterAt
                cursor.getLong(offset + 10), // bookWords
                cursor.getInt(offset + 11), // chapterCount
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // source
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // typeId
                cursor.getInt(offset + 14), // isVip
                cursor.getInt(offset + 15), // clickNum
                cursor.getShort(offset + 16) != 0, // isRechargeNext
                cursor.getInt(offset + 17), // bookChannel
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // imageFile
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // updated
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // lastRead
                cursor.getInt(offset + 21), // chaptersCount
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // lastChapter
                cursor.getShort(offset + 23) != 0, // isUpdate
                cursor.getShort(offset + 24) != 0, // isLocal
                cursor.getShort(offset + 25) != 0 // hasCp
        );
        return entity;
    }

    /**
     * This fills an existing instance instead of building a new one. It must keep the same offsets
     * and conversions as createEntity so both paths produce equal objects.
     */
    public void readFields(Cursor cursor, CollBookBean entity, int offset)
    {
        entity.setBookId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookStatus(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBookLabel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBookIntro(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBookType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAuthorName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBookCover(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLastChapterTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLastChapterAt(cursor.getLong(offset + 9));
        entity.setBookWords(cursor.getLong(offset + 10));
        entity.setChapterCount(cursor.getInt(offset + 11));
        entity.setSource(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTypeId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsVip(cursor.getInt(offset + 14));
        entity.setClickNum(cursor.getInt(offset + 15));
        // Booleans are stored as 1 or 0, and any nonzero value reads back as true.
        entity.setIsRechargeNext(cursor.getShort(offset + 16) != 0);
        entity.setBookChannel(cursor.getInt(offset + 17));
        entity.setImageFile(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUpdated(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLastRead(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setChaptersCount(cursor.getInt(offset + 21));
        entity.setLastChapter(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIsUpdate(cursor.getShort(offset + 23) != 0);
        entity.setIsLocal(cursor.getShort(offset + 24) != 0);
        entity.setHasCp(cursor.getShort(offset + 25) != 0);
    }

    /**
     * The key is the text BOOK_ID, so rowId is not used. The returned key is whatever bookId the
     * entity already holds, which may be null.
     */
    protected final String keyOf(CollBookBean entity, long rowId)
    {
        return entity
            .getBookId();
    }

    /**
     * A null entity gives a null key rather than an exception.
     */
    public String getKey(CollBookBean entity)
    {
        if (entity != null)
        {
            return entity
                .getBookId();
        }
        else
        {
            return null;
        }
    }

    /**
     * Unlike getKey, this does not check for a null entity; a null argument throws
     * NullPointerException.
     */
    public boolean hasKey(CollBookBean entity)
    {
        return entity
            .getBookId() !=
            null;
    }

    @Override
    protected final boolean a()
    {
        return true;
    }

    /**
     * Properties of entity CollBookBean.
     */
    public static class Properties
    {
        /**
         * The first argument is the column index and must match createTable's order. bookId is the
         * only property with true in the fourth argument, and it is the column declared PRIMARY
         * KEY.
         */
        public static final i_2 bookIdProperty = new i_2(0, String.class, "bookId", true, "BOOK_ID");
        public static final i_2 bookNameProperty = new i_2(1, String.class, "bookName", false, "BOOK_NAME");
        public static final i_2 bookStatusProperty = new i_2(2, String.class, "bookStatus", false, "BOOK_STATUS");
        public static final i_2 bookLabelProperty = new i_2(3, String.class, "bookLabel", false, "BOOK_LABEL");
        public static final i_2 bookIntroProperty = new i_2(4, String.class, "bookIntro", false, "BOOK_INTRO");
        public static final i_2 bookTypeProperty = new i_2(5, String.class, "bookType", false, "BOOK_TYPE");
        public static final i_2 authorNameProperty = new i_2(6, String.class, "authorName", false, "AUTHOR_NAME");
        public static final i_2 bookCoverProperty = new i_2(7, String.class, "bookCover", false, "BOOK_COVER");
        public static final i_2 lastChapterTitleProperty = new i_2(8, String.class, "lastChapterTitle", false, "LAST_CHAPTER_TITLE");
        /**
         * lastChapterAt and bookWords are declared long.class to match the getLong reads and the
         * long bindings.
         */
        public static final i_2 lastChapterAtProperty = new i_2(9, long.class, "lastChapterAt", false, "LAST_CHAPTER_AT");
        public static final i_2 bookWordsProperty = new i_2(10, long.class, "bookWords", false, "BOOK_WORDS");
        public static final i_2 chapterCountProperty = new i_2(11, int.class, "chapterCount", false, "CHAPTER_COUNT");
        public static final i_2 sourceProperty = new i_2(12, String.class, "source", false, "SOURCE");
        public static final i_2 typeIdProperty = new i_2(13, String.class, "typeId", false, "TYPE_ID");
        public static final i_2 isVipProperty = new i_2(14, int.class, "isVip", false, "IS_VIP");
        public static final i_2 clickNumProperty = new i_2(15, int.class, "clickNum", false, "CLICK_NUM");
        /**
         * The four boolean properties map to INTEGER columns holding 1 or 0.
         */
        public static final i_2 isRechargeNextProperty = new i_2(16, boolean.class, "isRechargeNext", false, "IS_RECHARGE_NEXT");
        public static final i_2 bookChannelProperty = new i_2(17, int.class, "bookChannel", false, "BOOK_CHANNEL");
        public static final i_2 imageFileProperty = new i_2(18, String.class, "imageFile", false, "IMAGE_FILE");
        public static final i_2 updatedProperty = new i_2(19, String.class, "updated", false, "UPDATED");
        public static final i_2 lastReadProperty = new i_2(20, String.class, "lastRead", false, "LAST_READ");
        public static final i_2 chaptersCountProperty = new i_2(21, int.class, "chaptersCount", false, "CHAPTERS_COUNT");
        public static final i_2 lastChapterProperty = new i_2(22, String.class, "lastChapter", false, "LAST_CHAPTER");
        public static final i_2 isUpdateProperty = new i_2(23, boolean.class, "isUpdate", false, "IS_UPDATE");
        public static final i_2 isLocalProperty = new i_2(24, boolean.class, "isLocal", false, "IS_LOCAL");
        public static final i_2 hasCpProperty = new i_2(25, boolean.class, "hasCp", false, "HAS_CP");
    }

}
