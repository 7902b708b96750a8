/*
 * Maps ComicsChapterBean objects to rows of one SQLite table as a greenDAO AbstractDao subclass
 * whose key is the chapter name. createTable builds the table with a composite primary key and an
 * index on COMICS_ID. The base class fills statements through bindValues and builds or refills
 * entities through the readEntity methods, with Property ordinal n, cursor column offset+n and
 * bind slot n+1 naming the same column. queryByName builds one comicsId-filtered query on first
 * use, caches it, and then reuses it on every call with a new parameter.
 */
package com.eltavia.everyday.reader.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eltavia.everyday.reader.model.beans.newbean.ComicsChapterBean;

import java.util.List;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "COMICS_CHAPTER_BEAN".
*/
public class ComicsChapterBeanDao extends org.greenrobot.greendao.AbstractDao<ComicsChapterBean, String> {

    /**
     * Must match the table name used in createTable, the index statement and dropTable.
     */
    public static final String TABLENAME = "COMICS_CHAPTER_BEAN";

    /**
     * Properties of entity ComicsChapterBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * chapterId is an ordinary nullable column here, not the key.
         */
        public final static Property chapterId = new Property(0, String.class, "chapterId", false, "CHAPTER_ID");
        public final static Property source = new Property(1, String.class, "source", false, "SOURCE");
        /**
         * NAME, not CHAPTER_ID, is the DAO's key; in the table it is the primary key together
         * with COMICS_ID, so chapter names need be unique only within one comic. readKey, getKey
         * and hasKey all rely on it.
         */
        public final static Property name = new Property(2, String.class, "name", true, "NAME");
        public final static Property vip = new Property(3, boolean.class, "vip", false, "VIP");
        /**
         * price is a boxed Integer and its column allows NULL, unlike the boolean and long
         * columns.
         */
        public final static Property price = new Property(4, Integer.class, "price", false, "PRICE");
        public final static Property readAble = new Property(5, boolean.class, "readAble", false, "READ_ABLE");
        /**
         * start and end are primitive longs, so they are always bound and their columns are NOT
         * NULL.
         */
        public final static Property start = new Property(6, long.class, "start", false, "START");
        public final static Property end = new Property(7, long.class, "end", false, "END");
        public final static Property comicsId = new Property(8, String.class, "comicsId", false, "COMICS_ID");
    }

    /**
     * Built once by queryByName and cached for every later call. Its creation is guarded by
     * synchronized because calls may come from several threads.
     */
    private Query<ComicsChapterBean> nameQuery;

    /**
     * Constructor without a session.
     */
    public ComicsChapterBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the base class; this DAO keeps no session field of its own.
     */
    public ComicsChapterBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With an empty constraint, both the CREATE TABLE and the CREATE INDEX statements fail if
        // the table or index already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow the Property ordinals, and the composite PRIMARY KEY clause comes after
        // them. The second execSQL adds an index on COMICS_ID, the column that queryByName filters
        // on.
        db.execSQL("CREATE TABLE " + constraint + "\"COMICS_CHAPTER_BEAN\" (" +
                "\"CHAPTER_ID\" TEXT," + // 0: chapterId
                "\"SOURCE\" TEXT," + // 1: source
                "\"NAME\" TEXT NOT NULL ," + // 2: name
                "\"VIP\" INTEGER NOT NULL ," + // 3: vip
                "\"PRICE\" INTEGER," + // 4: price
                "\"READ_ABLE\" INTEGER NOT NULL ," + // 5: readAble
                "\"START\" INTEGER NOT NULL ," + // 6: start
                "\"END\" INTEGER NOT NULL ," + // 7: end
                "\"COMICS_ID\" TEXT," + // 8: comicsId
                "PRIMARY KEY (\"COMICS_ID\",\"NAME\"));");
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_COMICS_CHAPTER_BEAN_COMICS_ID" +
                " ON COMICS_CHAPTER_BEAN" +
                " (\"COMICS_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table makes execSQL fail. SQLite removes the
        // COMICS_ID index along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMICS_CHAPTER_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills nine 1-based slots; for example comicsId, ordinal 8, goes to slot 9.
     */
    protected final void bindValues(DatabaseStatement stmt, ComicsChapterBean entity) {
        // Without clearing, a null field skipped below would keep the value bound for an earlier
        // entity instead of becoming NULL.
        stmt.clearBindings();
 
        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(1, chapterId);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(2, source);
        }
 
        String name = entity.getName();
        // A null name leaves slot 3 NULL, which the NOT NULL NAME column rejects.
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getVip() ? 1L: 0L);
 
        // A null price is skipped and stored as NULL, while a non-null price is unboxed to long.
        Integer price = entity.getPrice();
        if (price != null) {
            stmt.bindLong(5, price);
        }
        stmt.bindLong(6, entity.getReadAble() ? 1L: 0L);
        // start and end are bound as they are, with no conversion.
        stmt.bindLong(7, entity.getStart());
        stmt.bindLong(8, entity.getEnd());
 
        String comicsId = entity.getComicsId();
        if (comicsId != null) {
            stmt.bindString(9, comicsId);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, but for a raw Android
     * SQLiteStatement. Both overloads must keep the same slot order and null handling.
     */
    protected final void bindValues(SQLiteStatement stmt, ComicsChapterBean entity) {
        stmt.clearBindings();
 
        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(1, chapterId);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(2, source);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getVip() ? 1L: 0L);
 
        Integer price = entity.getPrice();
        if (price != null) {
            stmt.bindLong(5, price);
        }
        stmt.bindLong(6, entity.getReadAble() ? 1L: 0L);
        stmt.bindLong(7, entity.getStart());
        stmt.bindLong(8, entity.getEnd());
 
        String comicsId = entity.getComicsId();
        if (comicsId != null) {
            stmt.bindString(9, comicsId);
        }
    }

    /**
     * The key comes from column offset+2, which holds the name, not from offset+0. Moving the name
     * property would require changing this index.
     */
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }    

    /**
     * Builds the entity through the all-fields constructor in ordinal order. For example, with
     * offset 0 the price is column 4, and a NULL there yields a null price rather than 0.
     */
    public ComicsChapterBean readEntity(Cursor cursor, int offset) {
        ComicsChapterBean entity = new ComicsChapterBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // chapterId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // source
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getShort(offset + 3) != 0, // vip
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // price
            cursor.getShort(offset + 5) != 0, // readAble
            cursor.getLong(offset + 6), // start
            cursor.getLong(offset + 7), // end
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // comicsId
        );
        return entity;
    }
     
    /**
     * Refills an existing entity field by field, using the same column mapping as the constructor
     * path.
     */
    public void readEntity(Cursor cursor, ComicsChapterBean entity, int offset) {
        entity.setChapterId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSource(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVip(cursor.getShort(offset + 3) != 0);
        entity.setPrice(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setReadAble(cursor.getShort(offset + 5) != 0);
        entity.setStart(cursor.getLong(offset + 6));
        entity.setEnd(cursor.getLong(offset + 7));
        entity.setComicsId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /**
     * Returns the name as the key. The SQLite rowId is not used because the key is a string.
     */
    protected final String updateKeyAfterInsert(ComicsChapterBean entity, long rowId) {
        return entity.getName();
    }
    
    /**
     * A null entity yields a null key rather than an exception.
     */
    public String getKey(ComicsChapterBean entity) {
        if(entity != null) {
            return entity.getName();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity, so a null entity throws NullPointerException.
     */
    public boolean hasKey(ComicsChapterBean entity) {
        return entity.getName() != null;
    }

    /**
     * Returning true lets the base class run update operations on this entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Returns the chapters whose comicsId equals the given value. */
    public List<ComicsChapterBean> queryByName(String name) {
        // Locks only the lazy creation, so two threads cannot both build and assign nameQuery at
        // once. The later steps run outside the lock.
        synchronized (this) {
            if (nameQuery == null) {
                QueryBuilder<ComicsChapterBean> queryBuilder = queryBuilder();
                // The null passed to eq is only a placeholder for parameter 0, which each call
                // fills below.
                queryBuilder.where(Properties.comicsId.eq((Object)null));
                nameQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting a parameter
        // here does not disturb a call running on another thread.
        Query<ComicsChapterBean> query = nameQuery.forCurrentThread();
        // The argument fills the comicsId placeholder, so the result is every chapter stored with
        // that comicsId.
        query.setParameter(0, name);
        // list runs the query and returns all matching rows, or an empty list when none match.
        return query.list();
    }

}
