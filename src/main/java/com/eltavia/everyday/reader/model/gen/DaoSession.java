/*
 * Builds, for one database, a data-access object for each of nine entity types and registers each
 * under its entity class, so the base session can route generic load, insert and query calls to
 * the right one. The constructor works in three passes in a fixed order. It first clones each
 * config from the shared map and gives it an identity scope, then builds each DAO from its config
 * with this session as owner, and last registers the DAOs. The configs stay as fields because
 * clearDaoCaches reaches the entity caches through them, not through the DAOs.
 */
package com.eltavia.everyday.reader.model.gen;

import com.eltavia.everyday.reader.model.beans.BookChapterBean;
import com.eltavia.everyday.reader.model.beans.BookRecordBean;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.ComicsRecordBean;
import com.eltavia.everyday.reader.model.beans.DownloadTaskBean;
import com.eltavia.everyday.reader.model.beans.newbean.CollComicsBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsChapterBean;
import com.eltavia.everyday.reader.model.beans.newbean.ReadedBooksBean;
import com.eltavia.everyday.reader.model.beans.newbean.UserBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Session holding one DAO per entity, each with its own copy of the DAO config.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config is this session's own clone of the matching map entry. It carries the identity
     * scope used by the DAO built from it, and clearDaoCaches empties that scope through this
     * field.
     */
    private final org.greenrobot.greendao.internal.DaoConfig bookChapterBeanDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig bookRecordBeanDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig collBookBeanDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig downloadTaskBeanDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig readedBooksBeanDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig userBeanDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig collComicsBeanDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig comicsChapterBeanDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig comicsRecordBeanDaoConfig;

    /**
     * One DAO per entity, built once in the constructor and handed out unchanged by the getters,
     * so every caller of this session shares the same DAO and its entity cache.
     */
    private final BookChapterBeanDao bookChapterBeanDao;
    private final BookRecordBeanDao bookRecordBeanDao;
    private final CollBookBeanDao collBookBeanDao;
    private final DownloadTaskBeanDao downloadTaskBeanDao;
    private final ReadedBooksBeanDao readedBooksBeanDao;
    private final UserBeanDao userBeanDao;
    private final CollComicsBeanDao collComicsBeanDao;
    private final ComicsChapterBeanDao comicsChapterBeanDao;
    private final ComicsRecordBeanDao comicsRecordBeanDao;

    /**
     * The map must be keyed by DAO class and hold a config for each of the nine DAOs below. The
     * type is applied to all but the two chapter DAOs, whose key (the chapter name) is unique only
     * within one book or comic, so they keep no identity scope.
     */
    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, org.greenrobot.greendao.internal.DaoConfig>
            daoConfigMap) {
        // The base session keeps db for its transaction helpers such as runInTx.
        super(db);

        // Cloning lets this session set its own identity scope without altering the config in the
        // shared map, which the master reuses for every new session. A DAO class missing from the
        // map makes get return null and clone throw NullPointerException.
        bookChapterBeanDaoConfig = daoConfigMap.get(BookChapterBeanDao.class).clone();
        // A scope type is set on every config before any DAO is built from it below.
        bookChapterBeanDaoConfig.initIdentityScope(IdentityScopeType.None);

        bookRecordBeanDaoConfig = daoConfigMap.get(BookRecordBeanDao.class).clone();
        // With IdentityScopeType.Session, a row loaded twice through this DAO yields the same
        // cached object; with None, every load builds a new object.
        bookRecordBeanDaoConfig.initIdentityScope(type);

        collBookBeanDaoConfig = daoConfigMap.get(CollBookBeanDao.class).clone();
        collBookBeanDaoConfig.initIdentityScope(type);

        downloadTaskBeanDaoConfig = daoConfigMap.get(DownloadTaskBeanDao.class).clone();
        downloadTaskBeanDaoConfig.initIdentityScope(type);

        readedBooksBeanDaoConfig = daoConfigMap.get(ReadedBooksBeanDao.class).clone();
        readedBooksBeanDaoConfig.initIdentityScope(type);

        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        collComicsBeanDaoConfig = daoConfigMap.get(CollComicsBeanDao.class).clone();
        collComicsBeanDaoConfig.initIdentityScope(type);

        comicsChapterBeanDaoConfig = daoConfigMap.get(ComicsChapterBeanDao.class).clone();
        comicsChapterBeanDaoConfig.initIdentityScope(IdentityScopeType.None);

        comicsRecordBeanDaoConfig = daoConfigMap.get(ComicsRecordBeanDao.class).clone();
        comicsRecordBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, because each DAO takes its entity
        // cache from the config when it is constructed. Passing this gives the DAO its owning
        // session.
        bookChapterBeanDao = new BookChapterBeanDao(bookChapterBeanDaoConfig, this);
        bookRecordBeanDao = new BookRecordBeanDao(bookRecordBeanDaoConfig, this);
        collBookBeanDao = new CollBookBeanDao(collBookBeanDaoConfig, this);
        downloadTaskBeanDao = new DownloadTaskBeanDao(downloadTaskBeanDaoConfig, this);
        readedBooksBeanDao = new ReadedBooksBeanDao(readedBooksBeanDaoConfig, this);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);
        collComicsBeanDao = new CollComicsBeanDao(collComicsBeanDaoConfig, this);
        comicsChapterBeanDao = new ComicsChapterBeanDao(comicsChapterBeanDaoConfig, this);
        comicsRecordBeanDao = new ComicsRecordBeanDao(comicsRecordBeanDaoConfig, this);

        // Registration maps each entity class to its DAO, which is how the base session's generic
        // methods such as insert(entity) or load(Class, key) find the DAO. Those methods reject an
        // entity class that was never registered.
        registerDao(BookChapterBean.class, bookChapterBeanDao);
        registerDao(BookRecordBean.class, bookRecordBeanDao);
        registerDao(CollBookBean.class, collBookBeanDao);
        registerDao(DownloadTaskBean.class, downloadTaskBeanDao);
        registerDao(ReadedBooksBean.class, readedBooksBeanDao);
        registerDao(UserBean.class, userBeanDao);
        registerDao(CollComicsBean.class, collComicsBeanDao);
        registerDao(ComicsChapterBean.class, comicsChapterBeanDao);
        registerDao(ComicsRecordBean.class, comicsRecordBeanDao);
    }

    /**
     * Empties the entity cache of every config, so later loads read fresh rows instead of
     * returning objects cached by earlier loads. The two chapter configs were given no scope and
     * have nothing to empty.
     */
    public void clearDaoCaches() {
        bookChapterBeanDaoConfig.clearIdentityScope();
        bookRecordBeanDaoConfig.clearIdentityScope();
        collBookBeanDaoConfig.clearIdentityScope();
        downloadTaskBeanDaoConfig.clearIdentityScope();
        readedBooksBeanDaoConfig.clearIdentityScope();
        userBeanDaoConfig.clearIdentityScope();
        collComicsBeanDaoConfig.clearIdentityScope();
        comicsChapterBeanDaoConfig.clearIdentityScope();
        comicsRecordBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor; like the other getters, it never builds a new one.
     */
    public BookChapterBeanDao getBookChapterBeanDao() {
        return bookChapterBeanDao;
    }

    public BookRecordBeanDao getBookRecordBeanDao() {
        return bookRecordBeanDao;
    }

    public CollBookBeanDao getCollBookBeanDao() {
        return collBookBeanDao;
    }

    public DownloadTaskBeanDao getDownloadTaskBeanDao() {
        return downloadTaskBeanDao;
    }

    public ReadedBooksBeanDao getReadedBooksBeanDao() {
        return readedBooksBeanDao;
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

    public CollComicsBeanDao getCollComicsBeanDao() {
        return collComicsBeanDao;
    }

    public ComicsChapterBeanDao getComicsChapterBeanDao() {
        return comicsChapterBeanDao;
    }

    public ComicsRecordBeanDao getComicsRecordBeanDao() {
        return comicsRecordBeanDao;
    }

}
