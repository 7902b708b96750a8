/*
 * Maps ReadedBooksBean to READED_BOOKS_BEAN for greenDAO's AbstractDao: seventeen columns keyed by
 * the text bookId, mostly nullable text plus NOT NULL numbers and one boolean kept as an integer.
 * createTable fixes the column order. The bindValues pair write fields at that order plus one,
 * readKey and the readEntity pair read them back from the cursor offset onward, and attachEntity
 * hands each entity the DaoSession. CollBookManager2 uses this DAO for its insertOrReplace, its
 * sorted list and its delete.
 */
package com.eltavia.everyday.reader.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eltavia.everyday.reader.model.beans.newbean.ReadedBooksBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "READED_BOOKS_BEAN".
 */
public class ReadedBooksBeanDao extends AbstractDao<ReadedBooksBean, String> {

    /**
     * createTable and dropTable spell out this same table name themselves, so renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "READED_BOOKS_BEAN";

    /**
     * Properties of entity ReadedBooksBean; the first argument is the column index in createTable.
     */
    public static class Properties {
        /**
         * Index 0 is the primary key; each index is the column's position in createTable, and the
         * bind position is that index plus one, so lastRead at 16 binds at 17.
         */
        public final static Property bookId = new Property(0, String.class, "bookId", true, "BOOK_ID");
        public final static Property bookName = new Property(1, String.class, "bookName", false, "BOOK_NAME");
        public final static Property bookStatus = new Property(2, String.class, "bookStatus", false, "BOOK_STATUS");
        public final static Property bookLabel = new Property(3, String.class, "bookLabel", false, "BOOK_LABEL");
        public final static Property bookIntro = new Property(4, String.class, "bookIntro", false, "BOOK_INTRO");
        public final static Property bookType = new Property(5, String.class, "bookType", false, "BOOK_TYPE");
        public final static Property authorName = new Property(6, String.class, "authorName", false, "AUTHOR_NAME");
        public final static Property bookCover = new Property(7, String.class, "bookCover", false, "BOOK_COVER");
        public final static Property lastChapterTitle = new Property(8, String.class, "lastChapterTitle", false, "LAST_CHAPTER_TITLE");
        /**
         * lastChapterAt and bookWords are long and are read with getLong, so values beyond the int
         * range survive the round trip.
         */
        public final static Property lastChapterAt = new Property(9, long.class, "lastChapterAt", false, "LAST_CHAPTER_AT");
        public final static Property bookWords = new Property(10, long.class, "bookWords", false, "BOOK_WORDS");
        public final static Property chapterCount = new Property(11, int.class, "chapterCount", false, "CHAPTER_COUNT");
        public final static Property source = new Property(12, String.class, "source", false, "SOURCE");
        public final static Property typeId = new Property(13, String.class, "typeId", false, "TYPE_ID");
        /**
         * isVip is an int column, stored and read as is; isRechargeNext below is a boolean and is
         * stored as 1 or 0.
         */
        public final static Property isVip = new Property(14, int.class, "isVip", false, "IS_VIP");
        public final static Property isRechargeNext = new Property(15, boolean.class, "isRechargeNext", false, "IS_RECHARGE_NEXT");
        /**
         * lastRead is stored as plain TEXT that may be NULL; CollBookManager2 sorts on it, so the
         * order of the history is its string order.
         */
        public final static Property lastRead = new Property(16, String.class, "lastRead", false, "LAST_READ");
    }

    /**
     * Non-null only when built with the two-argument constructor; attachEntity passes it on to
     * each entity.
     */
    private DaoSession daoSession;

    public ReadedBooksBeanDao(DaoConfig config) {
        super(config);
    }

    public ReadedBooksBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists false gives CREATE TABLE "READED_BOOKS_BEAN" (...), which fails if
        // the table already exists; true adds IF NOT EXISTS and skips creation instead.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The five numeric columns are NOT NULL and always bound; every text column except BOOK_ID
        // accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"READED_BOOKS_BEAN\" (" +
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: bookId
                "\"BOOK_NAME\" TEXT," + // 1: bookName
                "\"BOOK_STATUS\" TEXT," + // 2: bookStatus
                "\"BOOK_LABEL\" TEXT," + // 3: bookLabel
                "\"BOOK_INTRO\" TEXT," + // 4: bookIntro
                "\"BOOK_TYPE\" TEXT," + // 5: bookType
                "\"AUTHOR_NAME\" TEXT," + // 6: authorName
                "\"BOOK_COVER\" TEXT," + // 7: bookCover
                "\"LAST_CHAPTER_TITLE\" TEXT," + // 8: lastChapterTitle
                "\"LAST_CHAPTER_AT\" INTEGER NOT NULL," + // 9: lastChapterAt
                "\"BOOK_WORDS\" INTEGER NOT NULL," + // 10: bookWords
                "\"CHAPTER_COUNT\" INTEGER NOT NULL," + // 11: chapterCount
                "\"SOURCE\" TEXT," + // 12: source
                "\"TYPE_ID\" TEXT," + // 13: typeId
                "\"IS_VIP\" INTEGER NOT NULL," + // 14: isVip
                "\"IS_RECHARGE_NEXT\" INTEGER NOT NULL," + // 15: isRechargeNext
                "\"LAST_READ\" TEXT );"); // 16: lastRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this fails when the table is missing; with true it does nothing in
        // that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"READED_BOOKS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadedBooksBean entity) {
        // Cleared first because greenDAO reuses statements; otherwise a null field would keep the
        // previous entity's bound value instead of becoming NULL.
        stmt.clearBindings();
        String bookId = entity.getBookId();
        // A null bookId stays unbound, so the row fails the NOT NULL primary key.
        if (bookId != null) {
            stmt.bindString(1, bookId);
        }
        String bookName = entity.getBookName();
        // Each nullable text field follows the same rule: bound when non-null, otherwise left as
        // NULL.
        if (bookName != null) {
            stmt.bindString(2, bookName);
        }
        String bookStatus = entity.getBookStatus();
        if (bookStatus != null) {
            stmt.bindString(3, bookStatus);
        }
        String bookLabel = entity.getBookLabel();
        if (bookLabel != null) {
            stmt.bindString(4, bookLabel);
        }
        String bookIntro = entity.getBookIntro();
        if (bookIntro != null) {
            stmt.bindString(5, bookIntro);
        }
        String bookType = entity.getBookType();
        if (bookType != null) {
            stmt.bindString(6, bookType);
        }
        String authorName = entity.getAuthorName();
        if (authorName != null) {
            stmt.bindString(7, authorName);
        }
        String bookCover = entity.getBookCover();
        if (bookCover != null) {
            stmt.bindString(8, bookCover);
        }
        String lastChapterTitle = entity.getLastChapterTitle();
        if (lastChapterTitle != null) {
            stmt.bindString(9, lastChapterTitle);
        }
        // Numeric fields are always bound whatever their value; 0 is stored as 0, not as NULL.
        stmt.bindLong(10, entity.getLastChapterAt());
        stmt.bindLong(11, entity.getBookWords());
        stmt.bindLong(12, entity.getChapterCount());
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(13, source);
        }
        String typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindString(14, typeId);
        }
        stmt.bindLong(15, entity.getIsVip());
        // The boolean becomes 1 for true and 0 for false, the form that readEntity turns back with
        // getShort != 0.
        stmt.bindLong(16, entity.getIsRechargeNext() ? 1L : 0L);
        // lastRead binds last, at 17, which is its column index 16 plus one.
        String lastRead = entity.getLastRead();
        if (lastRead != null) {
            stmt.bindString(17, lastRead);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadedBooksBean entity) {
        // Same binding as the DatabaseStatement version above, for the Android SQLiteStatement
        // type; the two must change together, or the two write paths would store different rows.
        stmt.clearBindings();
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(1, bookId);
        }
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(2, bookName);
        }
        String bookStatus = entity.getBookStatus();
        if (bookStatus != null) {
            stmt.bindString(3, bookStatus);
        }
        String bookLabel = entity.getBookLabel();
        if (bookLabel != null) {
            stmt.bindString(4, bookLabel);
        }
        String bookIntro = entity.getBookIntro();
        if (bookIntro != null) {
            stmt.bindString(5, bookIntro);
        }
        String bookType = entity.getBookType();
        if (bookType != null) {
            stmt.bindString(6, bookType);
        }
        String authorName = entity.getAuthorName();
        if (authorName != null) {
            stmt.bindString(7, authorName);
        }
        String bookCover = entity.getBookCover();
        if (bookCover != null) {
            stmt.bindString(8, bookCover);
        }
        String lastChapterTitle = entity.getLastChapterTitle();
        if (lastChapterTitle != null) {
            stmt.bindString(9, lastChapterTitle);
        }
        stmt.bindLong(10, entity.getLastChapterAt());
        stmt.bindLong(11, entity.getBookWords());
        stmt.bindLong(12, entity.getChapterCount());
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(13, source);
        }
        String typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindString(14, typeId);
        }
        stmt.bindLong(15, entity.getIsVip());
        stmt.bindLong(16, entity.getIsRechargeNext() ? 1L : 0L);
        String lastRead = entity.getLastRead();
        if (lastRead != null) {
            stmt.bindString(17, lastRead);
        }
    }

    @Override
    protected final void attachEntity(ReadedBooksBean entity) {
        // The base class attaches the entity first, then the entity gets this DAO's session, which
        // is null after the one-argument constructor.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; the key is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ReadedBooksBean readEntity(Cursor cursor, int offset) {
        // Text columns are checked with isNull so NULL comes back as null; the NOT NULL numeric
        // columns are read directly. The arguments follow the column order, so the ReadedBooksBean
        // constructor must take its parameters in that same order.
        return new ReadedBooksBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.getLong(offset + 9),
                cursor.getLong(offset + 10),
                cursor.getInt(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
                cursor.getInt(offset + 14),
                cursor.getShort(offset + 15) != 0,
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    /**
     * Refills an existing entity from the same seventeen columns and offsets as the constructor
     * call above.
     */
    @Override
    public void readEntity(Cursor cursor, ReadedBooksBean entity, int offset) {
        entity.setBookId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookStatus(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBookLabel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBookIntro(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBookType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAuthorName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBookCover(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLastChapterTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // The long columns are read with getLong here too, matching their long setters.
        entity.setLastChapterAt(cursor.getLong(offset + 9));
        entity.setBookWords(cursor.getLong(offset + 10));
        entity.setChapterCount(cursor.getInt(offset + 11));
        entity.setSource(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTypeId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsVip(cursor.getInt(offset + 14));
        // Example: a stored 1 gives true and a stored 0 gives false.
        entity.setIsRechargeNext(cursor.getShort(offset + 15) != 0);
        entity.setLastRead(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    protected final String updateKeyAfterInsert(ReadedBooksBean entity, long rowId) {
        // Returns bookId and ignores rowId, since the key is text; insertOrReplace in
        // CollBookManager2 therefore matches rows by bookId.
        return entity.getBookId();
    }

    @Override
    public String getKey(ReadedBooksBean entity) {
        // Accepts a null entity; hasKey below does not and needs a non-null entity.
        return entity != null ? entity.getBookId() : null;
    }

    @Override
    public boolean hasKey(ReadedBooksBean entity) {
        // A row loaded from the table always has a key, since BOOK_ID is NOT NULL; a newly built
        // bean may not.
        return entity.getBookId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
