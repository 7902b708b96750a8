/*
 * Ties the nine DAO classes to one schema version. It creates or drops all their tables together,
 * collects a config per DAO class that every new session clones, and opens a database through a
 * helper that rebuilds the schema on upgrade. createSession runs the whole chain: the helper opens
 * or creates the file and runs onCreate or onUpgrade as needed, a master wraps the resulting
 * database, and a session with Session identity scope is returned.
 */
package com.eltavia.everyday.reader.model.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DatabaseMaster extends org.greenrobot.greendao.AbstractDaoMaster {
    /**
     * The open helpers store this number in the database file. Opening a file whose stored version
     * is lower runs onUpgrade, which in UpgradeOpenHelper deletes every table, so raising this
     * number wipes existing rows.
     */
    public static final int SCHEMA_VERSION = 4;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // All tables are created in one pass with the same ifNotExists flag; with false, a table
        // that already exists makes execSQL throw.
        BookChapterBeanDao.createTable(db, ifNotExists);
        BookRecordBeanDao.createTable(db, ifNotExists);
        CollBookBeanDao.createTable(db, ifNotExists);
        DownloadTaskBeanDao.createTable(db, ifNotExists);
        ReadedBooksBeanDao.createTable(db, ifNotExists);
        UserBeanDao.createTable(db, ifNotExists);
        CollComicsBeanDao.createTable(db, ifNotExists);
        ComicsChapterBeanDao.createTable(db, ifNotExists);
        ComicsRecordBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true, a table absent from the file is skipped instead of failing the drop.
        BookChapterBeanDao.dropTable(db, ifExists);
        BookRecordBeanDao.dropTable(db, ifExists);
        CollBookBeanDao.dropTable(db, ifExists);
        DownloadTaskBeanDao.dropTable(db, ifExists);
        ReadedBooksBeanDao.dropTable(db, ifExists);
        UserBeanDao.dropTable(db, ifExists);
        CollComicsBeanDao.dropTable(db, ifExists);
        ComicsChapterBeanDao.dropTable(db, ifExists);
        ComicsRecordBeanDao.dropTable(db, ifExists);
    }

    /**
     * Opens the database through an {@link UpgradeOpenHelper}, which drops all tables on upgrade,
     * and returns a new session on it.
     */
    public static DaoSession createSession(Context context, String name) {
        // Each call builds a new helper and master, so every call opens the database again and
        // returns a session with its own entity caches.
        org.greenrobot.greendao.database.Database db = new DatabaseMaster.UpgradeOpenHelper(context, name).getWritableDb();
        DatabaseMaster newMaster = new DatabaseMaster(db);
        return newMaster.newSession();
    }

    public DatabaseMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface so both constructors share
        // the one below.
        this(new StandardDatabase(db));
    }

    public DatabaseMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        // This list, createTable, dropTable, the DaoSession constructor and UserDbOpenHelper's
        // migration all name the same nine DAOs. An entity added to one must be added to all.
        registerDaoClass(BookChapterBeanDao.class);
        registerDaoClass(BookRecordBeanDao.class);
        registerDaoClass(CollBookBeanDao.class);
        registerDaoClass(DownloadTaskBeanDao.class);
        registerDaoClass(ReadedBooksBeanDao.class);
        registerDaoClass(UserBeanDao.class);
        registerDaoClass(CollComicsBeanDao.class);
        registerDaoClass(ComicsChapterBeanDao.class);
        registerDaoClass(ComicsRecordBeanDao.class);
    }

    public DaoSession newSession() {
        // The default scope caches entities by key within the returned session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables of schema version {@value #SCHEMA_VERSION} when the database is created.
     */
    public abstract static class CreateOpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public CreateOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public CreateOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only for a file with no tables yet, or
            // right after onUpgrade has dropped them all.
            createTable(db, false);
        }
    }

    /**
     * Drops all tables on upgrade and creates them again.
     */
    public static class UpgradeOpenHelper extends CreateOpenHelper {
        public UpgradeOpenHelper(Context context, String name) {
            super(context, name);
        }

        public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping before creating lets onCreate use its strict createTable. All stored rows
            // are lost, whatever the old and new versions are.
            dropTable(db, true);
            onCreate(db);
        }
    }

}
