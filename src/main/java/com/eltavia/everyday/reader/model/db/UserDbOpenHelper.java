package com.eltavia.everyday.reader.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.eltavia.everyday.reader.model.gen.DatabaseMaster;
import com.eltavia.everyday.reader.model.gen.UserBeanDao;

/**
 * Open helper whose upgrade step rebuilds tables through DatabaseMaster.
 */
public class UserDbOpenHelper extends DatabaseMaster.CreateOpenHelper{
    public UserDbOpenHelper(Context context, String name){
        super(context, name);
    }

    public UserDbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory){
        super(context, name, factory);
    }
    @Override
    public void a(org.b.a.d.a_2 db, int oldVersion, int newVersion){
        // The parent step runs before the table callbacks below.
        super.a(db, oldVersion, newVersion);
        com.a.a.a.a.b_2.a(db, new com.a.a.a.a.b_2.a_2() {//进行数据库表的更新
            @Override
            public void a(org.b.a.d.a_2 db, boolean ifNotExists){
                // Forwards ifNotExists so all tables are created only where absent when the flag
                // is set.
                DatabaseMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void b(org.b.a.d.a_2 db, boolean ifExists){
                DatabaseMaster.dropAllTables(db, ifExists);
            }
        }, UserBeanDao.class);
    }
}
