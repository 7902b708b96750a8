/*
 * Maps one user record to and from the USER_BEAN table, keyed by the token string. The table's
 * columns, the Property ordinals, the statement parameters and the cursor columns all follow one
 * order: ordinal n is cursor column offset + n and statement parameter n + 1. On write, the base
 * DAO calls bindValues to fill a statement from an entity. On read, readEntity or readKey turns a
 * cursor row back into an entity or its token. The caller supplies the key rather than the
 * database generating it, so updateKeyAfterInsert only hands the token back.
 */
package com.eltavia.everyday.reader.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eltavia.everyday.reader.model.beans.newbean.UserBean;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "USER_BEAN".
 */
public class UserBeanDao extends org.greenrobot.greendao.AbstractDao<UserBean, String> {

    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity UserBean, mapping its fields to column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal used as the column position, and true marks token as
         * the only primary key. Query builders use these properties to name columns, as in
         * Properties.tokenProperty.eq(value).
         */
        public final static Property tokenProperty = new Property(0, String.class, "token", true, "TOKEN");
        public final static Property userIdProperty = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property userStatusProperty = new Property(2, String.class, "userStatus", false, "USER_STATUS");
        public final static Property disableProperty = new Property(3, int.class, "disable", false, "DISABLE");
        public final static Property nickNameProperty = new Property(4, String.class, "nickName", false, "NICK_NAME");
        public final static Property userCoverProperty = new Property(5, String.class, "userCover", false, "USER_COVER");
        public final static Property vipProperty = new Property(6, int.class, "vip", false, "VIP");
        public final static Property platinumVipProperty = new Property(7, int.class, "platinumVip", false, "PLATINUM_VIP");
        /**
         * The expiry time is the only long property; the other numeric ones are int, and all of
         * them are stored as INTEGER.
         */
        public final static Property platinumVipExpireDateTimeProperty = new Property(8, long.class, "platinumVipExpireDateTime", false, "PLATINUM_VIP_EXPIRE_DATE_TIME");
        public final static Property readChapterNumProperty = new Property(9, int.class, "readChapterNum", false, "READ_CHAPTER_NUM");
        public final static Property favoriteBookNumProperty = new Property(10, int.class, "favoriteBookNum", false, "FAVORITE_BOOK_NUM");
        public final static Property starBookNumProperty = new Property(11, int.class, "starBookNum", false, "STAR_BOOK_NUM");
        public final static Property currencyProperty = new Property(12, int.class, "currency", false, "CURRENCY");
        public final static Property lotteryNumProperty = new Property(13, int.class, "lotteryNum", false, "LOTTERY_NUM");
        public final static Property paramProperty = new Property(14, String.class, "param", false, "PARAM");
    }


    public UserBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public UserBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // ifNotExists turns the statement into CREATE TABLE IF NOT EXISTS, so calling it on a
        // database that already has the table leaves the table and its rows untouched.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are declared in Property ordinal order. Primitive fields get NOT NULL, while
        // string fields may hold NULL. TOKEN as TEXT PRIMARY KEY NOT NULL rejects a second row
        // with the same token and a row with no token.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" + //
                "\"TOKEN\" TEXT PRIMARY KEY NOT NULL ," + // 0: token
                "\"USER_ID\" TEXT," + // 1: userId
                "\"USER_STATUS\" TEXT," + // 2: userStatus
                "\"DISABLE\" INTEGER NOT NULL ," + // 3: disable
                "\"NICK_NAME\" TEXT," + // 4: nickName
                "\"USER_COVER\" TEXT," + // 5: userCover
                "\"VIP\" INTEGER NOT NULL ," + // 6: vip
                "\"PLATINUM_VIP\" INTEGER NOT NULL ," + // 7: platinumVip
                "\"PLATINUM_VIP_EXPIRE_DATE_TIME\" INTEGER NOT NULL ," + // 8: platinumVipExpireDateTime
                "\"READ_CHAPTER_NUM\" INTEGER NOT NULL ," + // 9: readChapterNum
                "\"FAVORITE_BOOK_NUM\" INTEGER NOT NULL ," + // 10: favoriteBookNum
                "\"STAR_BOOK_NUM\" INTEGER NOT NULL ," + // 11: starBookNum
                "\"CURRENCY\" INTEGER NOT NULL ," + // 12: currency
                "\"LOTTERY_NUM\" INTEGER NOT NULL ," + // 13: lotteryNum
                "\"PARAM\" TEXT);"); // 14: param
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(DatabaseStatement wrapper, UserBean entity) {
        // The DatabaseStatement path goes through bindWrapperValues. The SQLiteStatement overload
        // below repeats the same bindings, so a column change must be made in both.
        bindWrapperValues(wrapper, entity);
    }

    /**
     * Binds the entity's columns to a wrapped statement; null strings stay unbound.
     */
    protected final void bindWrapperValues(DatabaseStatement wrapper, UserBean entity) {
        // A statement can be reused for many entities, which is why bindings are cleared first.
        // Otherwise a null string skipped below would keep the previous entity's value; once
        // bindings are cleared, it is stored as NULL.
        wrapper.clearBindings();

        String token = entity.getToken();
        if (token != null) {
            // Parameter numbers are one-based, so each one is the Property ordinal plus one. A
            // null token leaves parameter 1 NULL, which the NOT NULL key column refuses, so an
            // entity needs a token before it is stored.
            wrapper.bindString(1, token);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            wrapper.bindString(2, userId);
        }

        String userStatus = entity.getUserStatus();
        if (userStatus != null) {
            wrapper.bindString(3, userStatus);
        }
        // bindLong widens int fields to long; for example, a disable of 1 binds as 1L into
        // parameter 4.
        wrapper.bindLong(4, entity.getDisable());

        String nickName = entity.getNickName();
        if (nickName != null) {
            wrapper.bindString(5, nickName);
        }

        String userCover = entity.getUserCover();
        if (userCover != null) {
            wrapper.bindString(6, userCover);
        }
        wrapper.bindLong(7, entity.getVip());
        wrapper.bindLong(8, entity.getPlatinumVip());
        wrapper.bindLong(9, entity.getPlatinumVipExpireDateTime());
        wrapper.bindLong(10, entity.getReadChapterNum());
        wrapper.bindLong(11, entity.getFavoriteBookNum());
        wrapper.bindLong(12, entity.getStarBookNum());
        wrapper.bindLong(13, entity.getCurrency());
        wrapper.bindLong(14, entity.getLotteryNum());

        String param = entity.getParam();
        if (param != null) {
            wrapper.bindString(15, param);
        }
    }

    /**
     * Binds the entity's columns to an SQLite statement; null strings stay unbound.
     */
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        // Fills a raw Android statement with the same values and parameter numbers as
        // bindWrapperValues, and likewise clears old bindings first.
        stmt.clearBindings();

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(1, token);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String userStatus = entity.getUserStatus();
        if (userStatus != null) {
            stmt.bindString(3, userStatus);
        }
        stmt.bindLong(4, entity.getDisable());

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }

        String userCover = entity.getUserCover();
        if (userCover != null) {
            stmt.bindString(6, userCover);
        }
        stmt.bindLong(7, entity.getVip());
        stmt.bindLong(8, entity.getPlatinumVip());
        stmt.bindLong(9, entity.getPlatinumVipExpireDateTime());
        stmt.bindLong(10, entity.getReadChapterNum());
        stmt.bindLong(11, entity.getFavoriteBookNum());
        stmt.bindLong(12, entity.getStarBookNum());
        stmt.bindLong(13, entity.getCurrency());
        stmt.bindLong(14, entity.getLotteryNum());

        String param = entity.getParam();
        if (param != null) {
            stmt.bindString(15, param);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the token in the first entity column, so only offset + 0 is read.
        return readToken(cursor, offset);
    }

    public String readToken(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the row, so joined queries can place
        // them after other columns. With offset 3, token is read from column 3 and param from
        // column 17.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // Loads go through readUserBean, so a new object is built for each row that the identity
        // scope does not already hold.
        return readUserBean(cursor, offset);
    }

    /**
     * Builds a new entity from the cursor row starting at the given column offset.
     */
    public UserBean readUserBean(Cursor cursor, int offset) {
        // Arguments follow the UserBean constructor's parameter order, which matches the column
        // order, so swapping two same-typed columns here would compile but mix up the fields.
        // String columns become null when isNull reports a NULL cell. Int and long columns are
        // read directly because the table declares them NOT NULL.
        UserBean entity = new UserBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                // token
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                // userStatus
                cursor.getInt(offset + 3),
                // disable
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                // nickName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                // userCover
                cursor.getInt(offset + 6),
                // vip
                cursor.getInt(offset + 7),
                // platinumVip
                cursor.getLong(offset + 8),
                // platinumVipExpireDateTime
                cursor.getInt(offset + 9),
                // readChapterNum
                cursor.getInt(offset + 10),
                // favoriteBookNum
                cursor.getInt(offset + 11),
                // starBookNum
                cursor.getInt(offset + 12),
                // currency
                cursor.getInt(offset + 13),
                // lotteryNum
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14)
                // param
        );
        return entity;
    }

    /**
     * Fills an existing entity from the cursor row starting at the given column offset.
     */
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // Overwrites every field, token included, so an entity already in memory ends up matching
        // the row, as the base DAO's refresh needs.
        entity.setToken(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserStatus(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDisable(cursor.getInt(offset + 3));
        entity.setNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserCover(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVip(cursor.getInt(offset + 6));
        entity.setPlatinumVip(cursor.getInt(offset + 7));
        entity.setPlatinumVipExpireDateTime(cursor.getLong(offset + 8));
        entity.setReadChapterNum(cursor.getInt(offset + 9));
        entity.setFavoriteBookNum(cursor.getInt(offset + 10));
        entity.setStarBookNum(cursor.getInt(offset + 11));
        entity.setCurrency(cursor.getInt(offset + 12));
        entity.setLotteryNum(cursor.getInt(offset + 13));
        entity.setParam(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    /**
     * The key is the token, so the row id is not used.
     */
    protected final String updateKeyAfterInsert(UserBean entity, long rowId) {
        // The caller sets the token and it is stored as is, so this just returns it. The base DAO
        // then attaches and caches the entity under that token after the insert.
        return entity.getToken();
    }

    public String getKey(UserBean entity) {
        if (entity != null) {
            return entity.getToken();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, a null entity here throws NullPointerException; an entity with a null token
     * reports no key.
     */
    public boolean hasKey(UserBean entity) {
        return entity.getToken() != null;
    }

    /**
     * Entities of this table can be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
