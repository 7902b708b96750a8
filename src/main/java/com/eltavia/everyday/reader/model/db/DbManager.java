/*
 * Opens the app's SQLite database once, named DB_NAME, through UserDbOpenHelper, and keeps one
 * greenDAO DaoSession that the book, comics and download-task managers share. The database is
 * opened writable on the first getInstance call, which uses DayDayApp's context.
 */
package com.eltavia.everyday.reader.model.db;

import android.database.sqlite.SQLiteDatabase;

import com.eltavia.everyday.reader.app.DayDayApp;
import com.eltavia.everyday.reader.model.gen.DaoSession;
import com.eltavia.everyday.reader.model.gen.DatabaseMaster;

public class DbManager{
    private static final String DB_NAME = "DayDayReader_DB";
    private static volatile DbManager instance;

    private DaoSession daoSession;
    private DatabaseMaster daoMaster;
    private SQLiteDatabase database;

    private DbManager(){
        database = new UserDbOpenHelper(DayDayApp.getContext(), DB_NAME, null).getWritableDatabase();
        daoMaster = new DatabaseMaster(database);
        daoSession = daoMaster.newSession();
    }

    /**
     * Double-checked locking on the volatile field keeps the database opened only once even when
     * threads race on first use.
     */
    public static DbManager getInstance(){
        if(instance == null){
            synchronized (DbManager.class){
                if(instance == null){
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession(){
        return daoSession;
    }

    public SQLiteDatabase getDatabase(){
        return database;
    }

    /**
     * Returns a new session on the same database with its own identity scope, separate from the
     * shared one getDaoSession returns.
     */
    public DaoSession createDaoSession(){
        return daoMaster.newSession();
    }
}
