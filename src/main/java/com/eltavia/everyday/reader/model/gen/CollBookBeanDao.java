/*
 * Maps CollBookBean objects to rows of the COLL_BOOK_BEAN SQLite table through greenDAO's
 * AbstractDao, keyed by the string bookId. createTable and dropTable manage the schema. The base
 * class calls bindValues to copy an entity's 26 fields into insert or update statements, and the
 * readEntity methods to turn cursor rows back into objects. Writing and reading share one column
 * order: column k is bound at index k+1, read at cursor position offset+k, and recorded as ordinal
 * k in Properties. When the base class attaches an entity, attachEntity also gives it the
 * DaoSession this DAO was built with.
 */
package com.eltavia.everyday.reader.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eltavia.everyday.reader.model.beans.CollBookBean;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "COLL_BOOK_BEAN".
 */
public class CollBookBeanDao extends org.greenrobot.greendao.AbstractDao<CollBookBean, String>
{
    /**
     * Equals the quoted table name written out in createTable and dropTable, so renaming the table
     * means changing all three places.
     */
    public static final String TABLENAME = "COLL_BOOK_BEAN";
    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity then passes null to every entity.
     */
    private DaoSession daoSession;

    public CollBookBeanDao(org.greenrobot.greendao.internal.DaoConfig config)
    {
        super(config);
    }

    public CollBookBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists)
    {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "COLL_BOOK_BEAN",
        // so calling it when the table already exists does nothing. With false, an existing table
        // makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here is the contract for bindValues, both readEntity methods and
        // Properties. Adding, removing or reordering a column means changing all of them in step.
        db.execSQL("CREATE TABLE " + constraint + "\"COLL_BOOK_BEAN\" (" +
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
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists)
    {
        // With ifExists true, dropping a missing table is a no-op; with false, execSQL throws.
        // Either way a successful drop removes every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLL_BOOK_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Bind indices are one-based while column numbers start at 0, so column k is bound at k+1; for
     * example, lastChapterAt (column 9) goes to index 10 and hasCp (column 25) to index 26. The
     * SQLiteStatement overload below must bind the same values at the same indices.
     */
    protected final void bindValues(DatabaseStatement stmt, CollBookBean entity)
    {
        // Statements are reused across entities, and a null string is simply left unbound. Without
        // this call that slot would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        String bookId = entity.getBookId();
        // If bookId is null, index 1 stays NULL and SQLite rejects the row, because BOOK_ID is
        // declared PRIMARY KEY NOT NULL.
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
        // Numeric fields are bound with no null check because their columns are INTEGER NOT NULL.
        // readEntity reads them back without isNull for the same reason.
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
        // isVip is kept as an int, not a boolean, so any stored value, not only 0 or 1, comes back
        // unchanged through getInt.
        stmt.bindLong(15, entity.getIsVip());
        stmt.bindLong(16, entity.getClickNum());
        // Stored as 1 or 0 to fit the INTEGER NOT NULL column. Both readEntity methods turn
        // any nonzero value back into true.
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
        // The last three flags use the same 1-or-0 encoding as isRechargeNext and fill indices 24
        // to 26.
        stmt.bindLong(24, entity.getIsUpdate() ? 1L : 0L);
        stmt.bindLong(25, entity.getIsLocal() ? 1L : 0L);
        stmt.bindLong(26, entity.getHasCp() ? 1L : 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload, but on the raw Android statement. Any column
     * change must be repeated here, index for index.
     */
    protected final void bindValues(SQLiteStatement stmt, CollBookBean entity)
    {
        // Cleared for the same reason as in the other overload: an unbound null slot must not keep
        // a value from an earlier entity.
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
        // Boolean flag encoded as 1 or 0, as in the other overload.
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
     * Runs the base class attach step first, then stores this DAO's session in the entity through
     * __setDaoSession.
     */
    protected final void attachEntity(CollBookBean entity)
    {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    public String readKey(Cursor cursor, int offset)
    {
        // Reads only the key column at the given offset and returns null when that column is SQL
        // NULL, instead of calling getString on it.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * offset is where this entity's 26 columns begin in the cursor row. For a plain query it is 0;
     * with offset 3, bookId comes from column 3 and hasCp from column 28. Text columns go through
     * isNull, so SQL NULL becomes a Java null, while NOT NULL numeric columns are read directly.
     */
    public CollBookBean readEntity(Cursor cursor, int offset)
    {
        // Arguments must follow the constructor's parameter order, which matches the column order.
        // Flags are read with getShort != 0, so a stored 1 gives true, 0 gives false, and any
        // other nonzero value such as 5 also gives true.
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
     * and conversions as readEntity(Cursor, int) so both paths produce equal objects.
     */
    public void readEntity(Cursor cursor, CollBookBean entity, int offset)
    {
        // Every one of the 26 fields is overwritten, bookId included, so an instance that held
        // other data ends up matching the row exactly.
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
        // A stored 0 sets false and any nonzero value sets true, matching the constructor path.
        entity.setIsRechargeNext(cursor.getShort(offset + 16) != 0);
        entity.setBookChannel(cursor.getInt(offset + 17));
        entity.setImageFile(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUpdated(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLastRead(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setChaptersCount(cursor.getInt(offset + 21));
        entity.setLastChapter(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIsUpdate(cursor.getShort(offset + 23) != 0);
        entity.setIsLocal(cursor.getShort(offset + 24) != 0);
        // The last flag reads position offset+25, which pairs with bind index 26 in both
        // bindValues overloads.
        entity.setHasCp(cursor.getShort(offset + 25) != 0);
    }

    /**
     * rowId is ignored because the key is the bookId string the caller set before inserting, not
     * SQLite's row id. The returned key is therefore the entity's current bookId.
     */
    protected final String updateKeyAfterInsert(CollBookBean entity, long rowId)
    {
        return entity
            .getBookId();
    }

    public String getKey(CollBookBean entity)
    {
        // A null entity yields null rather than a lookup, and an entity whose bookId is unset also
        // yields null.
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

    public boolean hasKey(CollBookBean entity)
    {
        // True only when bookId is set. An entity built with a null bookId gives false, and
        // binding it would leave BOOK_ID NULL.
        return entity
            .getBookId() !=
            null;
    }

    @Override
    protected final boolean isEntityUpdateable()
    {
        // Reports to the base class that CollBookBean entities are updatable.
        return true;
    }

    /**
     * Properties of entity CollBookBean.
     */
    public static class Properties
    {
        /**
         * Each Property holds an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal equals the column position in createTable, and only this
         * property has the primary-key flag set. Queries use these constants to name columns, for
         * example in where conditions.
         */
        public static final Property bookIdProperty = new Property(0, String.class, "bookId", true, "BOOK_ID");
        public static final Property bookNameProperty = new Property(1, String.class, "bookName", false, "BOOK_NAME");
        public static final Property bookStatusProperty = new Property(2, String.class, "bookStatus", false, "BOOK_STATUS");
        public static final Property bookLabelProperty = new Property(3, String.class, "bookLabel", false, "BOOK_LABEL");
        public static final Property bookIntroProperty = new Property(4, String.class, "bookIntro", false, "BOOK_INTRO");
        public static final Property bookTypeProperty = new Property(5, String.class, "bookType", false, "BOOK_TYPE");
        public static final Property authorNameProperty = new Property(6, String.class, "authorName", false, "AUTHOR_NAME");
        public static final Property bookCoverProperty = new Property(7, String.class, "bookCover", false, "BOOK_COVER");
        public static final Property lastChapterTitleProperty = new Property(8, String.class, "lastChapterTitle", false, "LAST_CHAPTER_TITLE");
        /**
         * long.class here matches the getLong reads in both readEntity methods; the int properties
         * match getInt.
         */
        public static final Property lastChapterAtProperty = new Property(9, long.class, "lastChapterAt", false, "LAST_CHAPTER_AT");
        public static final Property bookWordsProperty = new Property(10, long.class, "bookWords", false, "BOOK_WORDS");
        public static final Property chapterCountProperty = new Property(11, int.class, "chapterCount", false, "CHAPTER_COUNT");
        public static final Property sourceProperty = new Property(12, String.class, "source", false, "SOURCE");
        public static final Property typeIdProperty = new Property(13, String.class, "typeId", false, "TYPE_ID");
        public static final Property isVipProperty = new Property(14, int.class, "isVip", false, "IS_VIP");
        public static final Property clickNumProperty = new Property(15, int.class, "clickNum", false, "CLICK_NUM");
        /**
         * Declared as boolean.class while the column is INTEGER. The 1-or-0 conversion lives in
         * bindValues and readEntity, not in the Property.
         */
        public static final Property isRechargeNextProperty = new Property(16, boolean.class, "isRechargeNext", false, "IS_RECHARGE_NEXT");
        public static final Property bookChannelProperty = new Property(17, int.class, "bookChannel", false, "BOOK_CHANNEL");
        public static final Property imageFileProperty = new Property(18, String.class, "imageFile", false, "IMAGE_FILE");
        public static final Property updatedProperty = new Property(19, String.class, "updated", false, "UPDATED");
        public static final Property lastReadProperty = new Property(20, String.class, "lastRead", false, "LAST_READ");
        public static final Property chaptersCountProperty = new Property(21, int.class, "chaptersCount", false, "CHAPTERS_COUNT");
        public static final Property lastChapterProperty = new Property(22, String.class, "lastChapter", false, "LAST_CHAPTER");
        public static final Property isUpdateProperty = new Property(23, boolean.class, "isUpdate", false, "IS_UPDATE");
        public static final Property isLocalProperty = new Property(24, boolean.class, "isLocal", false, "IS_LOCAL");
        /**
         * The last ordinal is 25, so the table has 26 columns. A new column would take ordinal 26,
         * bind index 27 and cursor position offset+26.
         */
        public static final Property hasCpProperty = new Property(25, boolean.class, "hasCp", false, "HAS_CP");
    }

}
