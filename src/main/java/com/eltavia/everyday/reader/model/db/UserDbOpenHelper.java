/*
 * Opens the database through the DatabaseMaster.CreateOpenHelper parent and, on a schema version
 * change, migrates the listed tables with MigrationHelper. Both constructors pass straight through
 * to the parent. DbManager uses the one with a cursor factory and passes null.
 */
package com.eltavia.everyday.reader.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.eltavia.everyday.reader.model.gen.BookChapterBeanDao;
import com.eltavia.everyday.reader.model.gen.BookRecordBeanDao;
import com.eltavia.everyday.reader.model.gen.CollBookBeanDao;
import com.eltavia.everyday.reader.model.gen.CollComicsBeanDao;
import com.eltavia.everyday.reader.model.gen.ComicsChapterBeanDao;
import com.eltavia.everyday.reader.model.gen.ComicsRecordBeanDao;
import com.eltavia.everyday.reader.model.gen.DatabaseMaster;
import com.eltavia.everyday.reader.model.gen.DownloadTaskBeanDao;
import com.eltavia.everyday.reader.model.gen.ReadedBooksBeanDao;
import com.eltavia.everyday.reader.model.gen.UserBeanDao;

public class UserDbOpenHelper extends DatabaseMaster.CreateOpenHelper{
    public UserDbOpenHelper(Context context, String name){
        super(context, name);
    }

    public UserDbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory){
        super(context, name, factory);
    }
    @Override
    public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion){
        super.onUpgrade(db, oldVersion, newVersion);
        // MigrationHelper saves the rows of each listed DAO's table, then has this listener drop
        // and recreate the tables through DatabaseMaster, then copies back the columns the old and
        // new schemas share. A table whose DAO is left off this list gets no rows carried over.
        com.github.yuweiguocn.library.greendao.MigrationHelper.migrate(db, new com.github.yuweiguocn.library.greendao.MigrationHelper.ReCreateAllTableListener() {//进行数据库表的更新
            @Override
            public void onCreateAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists){
                DatabaseMaster.createTable(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists){
                DatabaseMaster.dropTable(db, ifExists);
            }
        }, BookChapterBeanDao.class, BookRecordBeanDao.class, CollBookBeanDao.class, DownloadTaskBeanDao.class, ReadedBooksBeanDao.class,
                UserBeanDao.class, CollComicsBeanDao.class, ComicsChapterBeanDao.class, ComicsRecordBeanDao.class);
    }
}
