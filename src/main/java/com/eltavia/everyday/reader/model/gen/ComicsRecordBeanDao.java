/*
 * Maps ComicsRecordBean to COMICS_RECORD_BEAN for greenDAO's AbstractDao: a text key, comicsId,
 * and one int, chapter. The bindValues pair write positions 1 and 2, and readKey and the
 * readEntity pair read cursor columns offset + 0 and offset + 1, matching the column order in
 * createTable.
 */
package com.eltavia.everyday.reader.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eltavia.everyday.reader.model.beans.ComicsRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMICS_RECORD_BEAN".
 */
public class ComicsRecordBeanDao extends AbstractDao<ComicsRecordBean, String> {

    public static final String TABLENAME = "COMICS_RECORD_BEAN";

    /**
     * Properties of entity ComicsRecordBean; the first argument is the column index in createTable.
     */
    public static class Properties {
        /**
         * Column index 0 is the key; the bind position is the index plus one, so comicsId binds at
         * 1 and chapter at 2.
         */
        public final static Property comicsId = new Property(0, String.class, "comicsId", true, "COMICS_ID");
        public final static Property chapter = new Property(1, int.class, "chapter", false, "CHAPTER");
    }

    public ComicsRecordBeanDao(DaoConfig config) {
        super(config);
    }

    public ComicsRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must stay in step with the Properties indexes and the cursor
        // offsets read below.
        db.execSQL("CREATE TABLE " + constraint + "\"COMICS_RECORD_BEAN\" (" +
                "\"COMICS_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: comicsId
                "\"CHAPTER\" INTEGER NOT NULL );"); // 1: chapter
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMICS_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ComicsRecordBean entity) {
        // Cleared first so a null comicsId does not inherit the previous entity's bound key; left
        // unbound it is NULL, which the NOT NULL primary key rejects.
        stmt.clearBindings();
        String comicsId = entity.getComicsId();
        if (comicsId != null) {
            stmt.bindString(1, comicsId);
        }
        // chapter is an int column declared NOT NULL and is always bound, so a row never has it
        // missing.
        stmt.bindLong(2, entity.getChapter());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ComicsRecordBean entity) {
        stmt.clearBindings();
        String comicsId = entity.getComicsId();
        if (comicsId != null) {
            stmt.bindString(1, comicsId);
        }
        stmt.bindLong(2, entity.getChapter());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ComicsRecordBean readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity; the three-argument readEntity below fills an existing one from
        // the same columns.
        return new ComicsRecordBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.getInt(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, ComicsRecordBean entity, int offset) {
        entity.setComicsId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setChapter(cursor.getInt(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(ComicsRecordBean entity, long rowId) {
        // Keeps the comicsId key and ignores rowId, since the key is text rather than a row id.
        return entity.getComicsId();
    }

    @Override
    public String getKey(ComicsRecordBean entity) {
        return entity != null ? entity.getComicsId() : null;
    }

    @Override
    public boolean hasKey(ComicsRecordBean entity) {
        return entity.getComicsId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
