package com.eltavia.everyday.reader.model.db;

import com.eltavia.everyday.reader.model.beans.newbean.UserBean;
import com.eltavia.everyday.reader.model.gen.UserBeanDao;

/**
 * Stores the device user in the shared DaoSession, keyed by token.
 */
public class UserDao {
    private static volatile UserDao instance;

    private final UserBeanDao userBeanDao;

    private UserDao() {
        userBeanDao = DbManager.getInstance().getDaoSession().getUserBeanDao();
    }

    public static UserDao getInstance() {
        if (instance == null) {
            synchronized (UserDao.class) {
                if (instance == null) {
                    instance = new UserDao();
                }
            }
        }
        return instance;
    }

    public void saveUser(UserBean user) {
        userBeanDao.insertOrReplace(user);
    }

    /**
     * Null when no user is stored under this token.
     */
    public UserBean getUser(String token) {
        return userBeanDao.load(token);
    }
}
