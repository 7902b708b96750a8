/*
 * Maps DownloadTaskBean to DOWNLOAD_TASK_BEAN for greenDAO's AbstractDao, keyed by the text
 * taskName, with bookId, lastChapter and source beside it. Writes go through the bindValues pair
 * and reads through readKey and the readEntity pair, and attachEntity also hands each entity the
 * DaoSession given to the constructor.
 */
package com.eltavia.everyday.reader.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eltavia.everyday.reader.model.beans.DownloadTaskBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWNLOAD_TASK_BEAN".
 */
public class DownloadTaskBeanDao extends AbstractDao<DownloadTaskBean, String> {

    public static final String TABLENAME = "DOWNLOAD_TASK_BEAN";

    /**
     * Properties of entity DownloadTaskBean; the first argument is the column index in createTable.
     */
    public static class Properties {
        /**
         * The key is taskName rather than bookId, so one book can have several task rows under
         * different names, while two tasks with the same name share one row.
         */
        public final static Property taskName = new Property(0, String.class, "taskName", true, "TASK_NAME");
        public final static Property bookId = new Property(1, String.class, "bookId", false, "BOOK_ID");
        public final static Property lastChapter = new Property(2, int.class, "lastChapter", false, "LAST_CHAPTER");
        public final static Property source = new Property(3, String.class, "source", false, "SOURCE");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null.
     */
    private DaoSession daoSession;

    public DownloadTaskBeanDao(DaoConfig config) {
        super(config);
    }

    public DownloadTaskBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only TASK_NAME and LAST_CHAPTER are NOT NULL; BOOK_ID and SOURCE may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_TASK_BEAN\" (" +
                "\"TASK_NAME\" TEXT PRIMARY KEY NOT NULL," + // 0: taskName
                "\"BOOK_ID\" TEXT," + // 1: bookId
                "\"LAST_CHAPTER\" INTEGER NOT NULL," + // 2: lastChapter
                "\"SOURCE\" TEXT );"); // 3: source
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_TASK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadTaskBean entity) {
        // Cleared first so a null field leaves its slot NULL instead of the value bound for the
        // previous entity.
        stmt.clearBindings();
        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(1, taskName);
        }
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
        // lastChapter is an int and is always bound, matching its NOT NULL column.
        stmt.bindLong(3, entity.getLastChapter());
        // A null source stays unbound and is stored as NULL, which its column allows; a null
        // taskName likewise stays NULL but fails the primary key's NOT NULL.
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(4, source);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadTaskBean entity) {
        stmt.clearBindings();
        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(1, taskName);
        }
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
        stmt.bindLong(3, entity.getLastChapter());
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(4, source);
        }
    }

    @Override
    protected final void attachEntity(DownloadTaskBean entity) {
        // The base class attaches first, then the entity gets the session, which is null when this
        // DAO came from the one-argument constructor.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public DownloadTaskBean readEntity(Cursor cursor, int offset) {
        // Nullable text columns are checked with isNull first so NULL comes back as null; the int
        // column is read directly, so a stored 12 gives lastChapter 12.
        return new DownloadTaskBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getInt(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, DownloadTaskBean entity, int offset) {
        entity.setTaskName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLastChapter(cursor.getInt(offset + 2));
        entity.setSource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(DownloadTaskBean entity, long rowId) {
        // Returns the taskName key and ignores rowId, since the key is text.
        return entity.getTaskName();
    }

    @Override
    public String getKey(DownloadTaskBean entity) {
        // Accepts a null entity; hasKey below requires a non-null one.
        return entity != null ? entity.getTaskName() : null;
    }

    @Override
    public boolean hasKey(DownloadTaskBean entity) {
        return entity.getTaskName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
