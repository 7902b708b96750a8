/*
 * Keeps collected comics, comics chapter rows and reading records in the greenDAO database, and
 * chapter text in cache files. One lazily created instance works on the DaoSession shared through
 * DbManager. Saves either run on an async session or run on the calling thread. Lookups return
 * entities or null, while chapter loading and removal are Single values whose work runs only on
 * subscription. Cache folders sit under AppConstants.COMICS_CACHE_DIR by source and comics id.
 */
package com.eltavia.everyday.reader.model.db;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.eltavia.everyday.reader.model.beans.ComicsRecordBean;
import com.eltavia.everyday.reader.model.beans.newbean.CollComicsBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsChapterBean;
import com.eltavia.everyday.reader.model.gen.CollComicsBeanDao;
import com.eltavia.everyday.reader.model.gen.ComicsChapterBeanDao;
import com.eltavia.everyday.reader.model.gen.ComicsRecordBeanDao;
import com.eltavia.everyday.reader.model.gen.DaoSession;
import com.eltavia.everyday.reader.utils.AppConstants;
import com.eltavia.everyday.reader.utils.FileUtils;
import com.eltavia.everyday.reader.utils.IoUtils;
import com.eltavia.everyday.reader.utils.TextFileCache;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class CollComicsManager {
    private static final String TAG = "CollBookManager";
    private static volatile CollComicsManager instance;

    private DaoSession daoSession;
    private CollComicsBeanDao collComicsDao;

    private CollComicsManager(){
        daoSession = DbManager.getInstance().getDaoSession();
        collComicsDao = daoSession.getCollComicsBeanDao();
    }

    /**
     * Double-checked locking on the volatile field, so concurrent first calls still build only one
     * manager.
     */
    public static CollComicsManager getInstance(){
        if(instance == null){
            synchronized (CollComicsManager.class){
                if(instance == null){
                    instance = new CollComicsManager();
                }
            }
        }
        return instance;
    }
    //异步保存单本书到数据库
    public void saveComicsAsync(CollComicsBean bean){
        // runInTx queues the save on greenDAO's async session and returns at once. The returned
        // AsyncOperation is dropped, so failures are not reported to the caller.
        daoSession.startAsyncSession().runInTx(()-> saveComicsInternal(bean));
    }
    //数据库保存单本数据操作
    private void saveComicsInternal(CollComicsBean bean){
        // A comic with no chapter list still saves its own row. Existing keys are replaced rather
        // than duplicated.
        if(bean.getComicsChapters() != null){
            daoSession.getComicsChapterBeanDao().insertOrReplaceInTx(bean.getComicsChapters());
        }
        collComicsDao.insertOrReplace(bean);
    }
    //保存多本书到数据库
    public void saveComicsListAsync(List<CollComicsBean> beans){
        daoSession.startAsyncSession().runInTx(() -> saveComicsListInternal(beans));
    }
    //数据库保存多本数据操作
    private void saveComicsListInternal(List<CollComicsBean> beans){
        // Chapters of every comic go in first, then all comic rows in one batch, inside the
        // transaction from runInTx.
        for (CollComicsBean bean : beans){
            if(bean.getComicsChapters() != null){
                daoSession.getComicsChapterBeanDao().insertOrReplaceInTx(bean.getComicsChapters());
            }
        }
        collComicsDao.insertOrReplaceInTx(beans);
    }
    /**
     * updateComics and updateComicsList write comic rows synchronously on the calling thread and
     * do not touch chapters.
     */
    public void updateComics(CollComicsBean bean){
        collComicsDao.insertOrReplace(bean);
    }

    public void updateComicsList(List<CollComicsBean> bean){
        collComicsDao.insertOrReplaceInTx(bean);
    }
    //异步保存章节到章表
    public void saveChaptersAsync(List<ComicsChapterBean> beans){
        daoSession.startAsyncSession().runInTx(() -> saveChaptersInternal(beans));
    }
    //保存章节到章表操作
    private void saveChaptersInternal(List<ComicsChapterBean> beans){
        daoSession.getComicsChapterBeanDao().insertOrReplaceInTx(beans);
    }
    //保存一章到本地
    public void writeChapterFile(String source, String comicsId, String chapterId, String content){
        BufferedWriter writer = null;
        File file = TextFileCache.getCacheFile(source, comicsId, chapterId);
        try{
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(content);
            writer.flush();
        }catch(IOException e){
            e.printStackTrace();
            file.delete();
        }finally {
            IoUtils.close(writer);
        }
    }
    //保存阅读记录
    public void saveRecord(ComicsRecordBean bean){
        daoSession.getComicsRecordBeanDao().insertOrReplace(bean);
    }
    //查找对应的收藏书
    public CollComicsBean findComics(String comicsId){
        // unique() returns null when no comic has this id and throws when several do.
        return collComicsDao.queryBuilder()
                .where(CollComicsBeanDao.Properties.comicsId.eq(comicsId))
                .unique();
    }
    //查找所有收藏书按最近阅读时间排序
    public List<CollComicsBean> getAllComics(){
        // The most recently read comic comes first.
        return collComicsDao.queryBuilder()
                .orderDesc(CollComicsBeanDao.Properties.lastRead)
                .list();
    }
    //查找对应Id的书籍章节信息
    public Single<List<ComicsChapterBean>> loadChapters(String comicsId){
        // The query is deferred until subscription and runs on the subscribing thread. A comic
        // without chapters yields an empty list.
        return Single.create(new SingleOnSubscribe<List<ComicsChapterBean>>() {
            @Override
            public void subscribe(SingleEmitter<List<ComicsChapterBean>> emitter) throws Exception{
                emitter.onSuccess(daoSession.getComicsChapterBeanDao()
                        .queryBuilder()
                        .where(ComicsChapterBeanDao.Properties.comicsId.eq(comicsId))
                        .list());
            }
        });
    }
    //查询数据库返回某部漫画的所有章节信息
    public List<ComicsChapterBean> findChapters(String comicsId) {
        // Same query as loadChapters, but run immediately on the calling thread.
        List<ComicsChapterBean> beans = daoSession.getComicsChapterBeanDao()
                .queryBuilder()
                .where(ComicsChapterBeanDao.Properties.comicsId.eq(comicsId))
                .list();
        return beans;
    }
    //查找对应书的阅读记录
    public ComicsRecordBean findRecord(String comicsId){
        return daoSession.getComicsRecordBeanDao()
                .queryBuilder()
                .where(ComicsRecordBeanDao.Properties.comicsId.eq(comicsId))
                .unique();
    }

    //移除收藏和下载章节和缓存记录等一系列
    public Single<CompletionResult> removeComics(final CollComicsBean comicsBean){
        // On subscription, deletes the cache folder, then chapter rows, then the comic row, with
        // no shared transaction. An exception partway leaves earlier steps done and goes to
        // onError. The reading record stays, and no download task is touched.
        return Single.create(new SingleOnSubscribe<CompletionResult>() {
            @Override
            public void subscribe(SingleEmitter<CompletionResult> e) throws Exception {
                deleteComicsFolder(comicsBean.getSource(), comicsBean.getComicsId());

                deleteChapters(comicsBean.getComicsId());

                collComicsDao.delete(comicsBean);

                e.onSuccess(new CompletionResult());
            }
        });
    }
    //删除某本书的章节
    public void deleteChapters(String comicsId){
        // Rows are deleted in SQL without detaching entities, so chapter objects already loaded in
        // this session may linger in its identity scope.
        daoSession.getComicsChapterBeanDao().queryBuilder().where(ComicsChapterBeanDao.Properties.comicsId.eq(comicsId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
    //删除收藏中对应的某本书
    public void deleteComics(CollComicsBean bean){
        collComicsDao.delete(bean);
    }
    //删除某部漫画的缓存文件夹
    public void deleteComicsFolder(String source, String comicsId){
        // The folder path is COMICS_CACHE_DIR, source, separator, comics id.
        FileUtils.deleteRecursively(AppConstants.COMICS_CACHE_DIR + source + File.separator + comicsId);
    }
    //删除对应的阅读记录
    public void deleteRecord(String comicsId){
        daoSession.getComicsRecordBeanDao()
                .queryBuilder().where(ComicsRecordBeanDao.Properties.comicsId.eq(comicsId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public DaoSession getDaoSession(){
        return daoSession;
    }
}
