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

import org.b.a.c_2;
import org.b.a.e.d_2;

/**
 * Session holding one DAO per entity, each with its own copy of the DAO config.
 */
public class DaoSession extends c_2 {

    private final org.b.a.f.a_2 bookChapterBeanDaoConfig;
    private final org.b.a.f.a_2 bookRecordBeanDaoConfig;
    private final org.b.a.f.a_2 collBookBeanDaoConfig;
    private final org.b.a.f.a_2 downloadTaskBeanDaoConfig;
    private final org.b.a.f.a_2 readedBooksBeanDaoConfig;
    private final org.b.a.f.a_2 userBeanDaoConfig;
    private final org.b.a.f.a_2 collComicsBeanDaoConfig;
    private final org.b.a.f.a_2 comicsChapterBeanDaoConfig;
    private final org.b.a.f.a_2 comicsRecordBeanDaoConfig;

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
     * same type is applied to all nine.
     */
    public DaoSession(org.b.a.d.a_2 db, d_2 type, Map<Class<? extends org.b.a.a_2<?, ?>>, org.b.a.f.a_2>
            daoConfigMap) {
        super(db);

        // Each lookup expects the map to hold the DAO class. A missing entry returns null, and
        // this line then throws NullPointerException.
        bookChapterBeanDaoConfig = daoConfigMap.get(BookChapterBeanDao.class).a();
        // The type is set on every config before any DAO is built from it below.
        bookChapterBeanDaoConfig.a(type);

        bookRecordBeanDaoConfig = daoConfigMap.get(BookRecordBeanDao.class).a();
        bookRecordBeanDaoConfig.a(type);

        collBookBeanDaoConfig = daoConfigMap.get(CollBookBeanDao.class).a();
        collBookBeanDaoConfig.a(type);

        downloadTaskBeanDaoConfig = daoConfigMap.get(DownloadTaskBeanDao.class).a();
        downloadTaskBeanDaoConfig.a(type);

        readedBooksBeanDaoConfig = daoConfigMap.get(ReadedBooksBeanDao.class).a();
        readedBooksBeanDaoConfig.a(type);

        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).a();
        userBeanDaoConfig.a(type);

        collComicsBeanDaoConfig = daoConfigMap.get(CollComicsBeanDao.class).a();
        collComicsBeanDaoConfig.a(type);

        comicsChapterBeanDaoConfig = daoConfigMap.get(ComicsChapterBeanDao.class).a();
        comicsChapterBeanDaoConfig.a(type);

        comicsRecordBeanDaoConfig = daoConfigMap.get(ComicsRecordBeanDao.class).a();
        comicsRecordBeanDaoConfig.a(type);

        bookChapterBeanDao = new BookChapterBeanDao(bookChapterBeanDaoConfig, this);
        bookRecordBeanDao = new BookRecordBeanDao(bookRecordBeanDaoConfig, this);
        collBookBeanDao = new CollBookBeanDao(collBookBeanDaoConfig, this);
        downloadTaskBeanDao = new DownloadTaskBeanDao(downloadTaskBeanDaoConfig, this);
        readedBooksBeanDao = new ReadedBooksBeanDao(readedBooksBeanDaoConfig, this);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);
        collComicsBeanDao = new CollComicsBeanDao(collComicsBeanDaoConfig, this);
        comicsChapterBeanDao = new ComicsChapterBeanDao(comicsChapterBeanDaoConfig, this);
        comicsRecordBeanDao = new ComicsRecordBeanDao(comicsRecordBeanDaoConfig, this);

        // Registration must come after the assignments above, because the fields are null until
        // then. Each entity class is tied to its own DAO.
        a(BookChapterBean.class, bookChapterBeanDao);
        a(BookRecordBean.class, bookRecordBeanDao);
        a(CollBookBean.class, collBookBeanDao);
        a(DownloadTaskBean.class, downloadTaskBeanDao);
        a(ReadedBooksBean.class, readedBooksBeanDao);
        a(UserBean.class, userBeanDao);
        a(CollComicsBean.class, collComicsBeanDao);
        a(ComicsChapterBean.class, comicsChapterBeanDao);
        a(ComicsRecordBean.class, comicsRecordBeanDao);
    }

    /**
     * This covers the same nine configs as the constructor, so a config added there needs a line
     * here too.
     */
    public void clearDaoCaches() {
        bookChapterBeanDaoConfig.c();
        bookRecordBeanDaoConfig.c();
        collBookBeanDaoConfig.c();
        downloadTaskBeanDaoConfig.c();
        readedBooksBeanDaoConfig.c();
        userBeanDaoConfig.c();
        collComicsBeanDaoConfig.c();
        comicsChapterBeanDaoConfig.c();
        comicsRecordBeanDaoConfig.c();
    }

    /**
     * The DAO fields are final, so each getter returns the same instance for the life of the
     * session.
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
