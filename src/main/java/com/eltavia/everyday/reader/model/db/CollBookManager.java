/*
 * Keeps collected books, chapter rows and reading records in the greenDAO database, and chapter
 * text in cache files. One lazily created instance works on the DaoSession shared through
 * DbManager, the same session getDaoSession hands out. Saves either run on an async session and
 * return at once, or run on the calling thread. Lookups return entities or null, while chapter
 * loading and book removal are Single values whose work runs only when subscribed. readChapterInfo
 * reads from a source and book folder under AppConstants.BOOK_CACHE_DIR, the same folder
 * deleteBookFolder removes.
 */
package com.eltavia.everyday.reader.model.db;

import android.util.Log;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.eltavia.everyday.reader.model.beans.BookChapterBean;
import com.eltavia.everyday.reader.model.beans.BookRecordBean;
import com.eltavia.everyday.reader.model.beans.ChapterInfoBean;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.gen.BookChapterBeanDao;
import com.eltavia.everyday.reader.model.gen.BookRecordBeanDao;
import com.eltavia.everyday.reader.model.gen.CollBookBeanDao;
import com.eltavia.everyday.reader.model.gen.DaoSession;
import com.eltavia.everyday.reader.model.gen.DownloadTaskBeanDao;
import com.eltavia.everyday.reader.utils.AppConstants;
import com.eltavia.everyday.reader.utils.BookTextReader;
import com.eltavia.everyday.reader.utils.FileUtils;
import com.eltavia.everyday.reader.utils.IoUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class CollBookManager{
    private static final String TAG = "CollBookManager";
    private static volatile CollBookManager instance;

    private DaoSession daoSession;
    private CollBookBeanDao collBookDao;

    /**
     * Getting DbManager's instance opens the database on first use, so the first getInstance call
     * does that disk work on its caller's thread.
     */
    private CollBookManager(){
        daoSession = DbManager.getInstance().getDaoSession();
        collBookDao = daoSession.getCollBookBeanDao();
    }

    /**
     * Checks once without the lock and again inside it, so two threads racing on first use still
     * create only one manager; the volatile field publishes the finished object.
     */
    public static CollBookManager getInstance(){
        if(instance == null){
            synchronized (CollBookManager.class){
                if(instance == null){
                    instance = new CollBookManager();
                }
            }
        }
        return instance;
    }
    //异步保存单本书到数据库
    public void saveBookAsync(CollBookBean bean){
        // runInTx queues the work on greenDAO's async session and returns at once. The
        // AsyncOperation it returns is dropped, so a caller cannot wait for the save or learn
        // whether it failed.
        daoSession.startAsyncSession().runInTx(()-> saveBookInternal(bean));
    }
    //数据库保存单本数据操作
    private void saveBookInternal(CollBookBean bean){
        // Chapters are optional: a book with no chapter list still saves its own row. Rows with an
        // existing key are replaced, not duplicated.
        if(bean.getBookChapters() != null){
            daoSession.getBookChapterBeanDao().insertOrReplaceInTx(bean.getBookChapters());
        }
        collBookDao.insertOrReplace(bean);
    }
    //保存多本书到数据库
    public void saveBooksAsync(List<CollBookBean> beans){
        daoSession.startAsyncSession().runInTx(() -> saveBooksInternal(beans));
    }
    //数据库保存多本数据操作
    private void saveBooksInternal(List<CollBookBean> beans){
        // Each book's chapters go in first, then all book rows in one batch, all inside the
        // transaction opened by runInTx.
        for (CollBookBean bean : beans){
            if(bean.getBookChapters() != null){
                daoSession.getBookChapterBeanDao().insertOrReplaceInTx(bean.getBookChapters());
            }
        }
        collBookDao.insertOrReplaceInTx(beans);
    }
    /**
     * Unlike the async saves, updateBook and updateBooks write book rows synchronously on the
     * calling thread and leave chapters untouched.
     */
    public void updateBook(CollBookBean bean){
        collBookDao.insertOrReplace(bean);
    }

    public void updateBooks(List<CollBookBean> bean){
        collBookDao.insertOrReplaceInTx(bean);
    }
    //异步保存章节到章表
    public void saveChaptersAsync(List<BookChapterBean> beans){
        daoSession.startAsyncSession().runInTx(() -> saveChaptersInternal(beans));
    }
    //保存章节到章表操作
    private void saveChaptersInternal(List<BookChapterBean> beans){
        daoSession.getBookChapterBeanDao().insertOrReplaceInTx(beans);
        Log.d(TAG, "saveBookChaptersWithAsync: 进行存储");
    }
    //保存一章到本地
    public void writeChapterFile(String source, String bookId, String chapterId, String content){
        BufferedWriter writer = null;
        File file = BookTextReader.getTextFile(source, bookId, chapterId);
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
    public void saveRecord(BookRecordBean bean){
        daoSession.getBookRecordBeanDao()
                .insertOrReplace(bean);
    }
    //查找对应的收藏书
    public CollBookBean findBook(String bookId){
        // greenDAO's unique() gives null when no row has this book id and throws if more than one
        // does.
        return collBookDao.queryBuilder()
                .where(CollBookBeanDao.Properties.bookIdProperty.eq(bookId))
                .unique();
    }
    //查找所有收藏书按最近阅读时间排序
    public List<CollBookBean> getAllBooks(){
        // Newest lastRead comes first, so the most recently read book heads the list.
        return collBookDao.queryBuilder()
                .orderDesc(CollBookBeanDao.Properties.lastReadProperty)
                .list();
    }
    //查找对应Id的书籍章节信息
    public Single<List<BookChapterBean>> loadChapters(String bookId){
        // The query runs only on subscription, on the subscribing thread. It emits an empty list,
        // not an error, when the book has no chapters.
        return Single.create(new SingleOnSubscribe<List<BookChapterBean>>() {
            @Override
            public void subscribe(SingleEmitter<List<BookChapterBean>> emitter) throws Exception{
                emitter.onSuccess(daoSession.getBookChapterBeanDao()
                        .queryBuilder()
                        .where(BookChapterBeanDao.Properties.bookIdProperty.eq(bookId))
                        .list());
            }
        });
    }
    //查找对应书的阅读记录
    public BookRecordBean findRecord(String bookId){
        return daoSession.getBookRecordBeanDao()
                .queryBuilder()
                .where(BookRecordBeanDao.Properties.bookIdProperty.eq(bookId))
                .unique();
    }
    //查找对应的章节内容
    public ChapterInfoBean readChapterInfo(String source, String bookId, String chapterId){
        // The path is BOOK_CACHE_DIR, then source, book id and chapter id plus ".nb". A missing
        // file returns null rather than an empty chapter.
        File file = new File(AppConstants.BOOK_CACHE_DIR + source + File.separator
        + bookId + File.separator + chapterId + ".nb");
        if(!file.exists()){
            return null;
        }

        BufferedReader reader = null;
        StringBuilder content = new StringBuilder();
        try{
            reader = new BufferedReader(new FileReader(file));
            String line;
            // readLine drops line terminators and none are added back, so a file holding "a",
            // newline, "b" yields "ab".
            while((line = reader.readLine()) != null){
                content.append(line);
            }
        }catch(FileNotFoundException e){
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }finally{
            IoUtils.close(reader);
        }
        ChapterInfoBean chapterInfo = new ChapterInfoBean();
        // The chapter id stands in as the chapter name.
        chapterInfo.setChapterName(chapterId);
        chapterInfo.setContent(content.toString());

        return chapterInfo;
    }
    //移除收藏和下载章节和缓存记录等一系列
    public Single<CompletionResult> removeBook(final CollBookBean collBookBean){
        // Nothing is deleted until subscription. Then the cache folder, download task, chapter
        // rows and book row are removed in that order with no shared transaction. An exception
        // midway leaves the earlier deletions in place and reaches the subscriber through onError.
        // The reading record is kept; deleteRecord removes it.
        return Single.create(new SingleOnSubscribe<CompletionResult>() {
            @Override
            public void subscribe(SingleEmitter<CompletionResult> e) throws Exception {
                deleteBookFolder(collBookBean.getSource(), collBookBean.getBookId());

                deleteDownloadTask(collBookBean.getBookId());

                deleteChapters(collBookBean.getBookId());

                collBookDao.delete(collBookBean);

                e.onSuccess(new CompletionResult());
            }
        });
    }
    //删除某本书的章节
    public void deleteChapters(String bookId){
        // Deletes in SQL without detaching entities, so chapter objects already loaded can remain
        // in the session's identity scope.
        daoSession.getBookChapterBeanDao().queryBuilder().where(BookChapterBeanDao.Properties.bookIdProperty.eq(bookId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
    //删除收藏中对应的某本书
    public void deleteBook(CollBookBean bean){
        collBookDao.delete(bean);
    }
    //删除某本收藏书的缓存文件夹
    public void deleteBookFolder(String source, String bookId){
        FileUtils.deleteRecursively(AppConstants.BOOK_CACHE_DIR + source + File.separator + bookId);
    }
    //删除对应的阅读记录
    public void deleteRecord(String bookId){
        daoSession.getBookRecordBeanDao()
                .queryBuilder().where(BookRecordBeanDao.Properties.bookIdProperty.eq(bookId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
    //删除对应的下载任务
    public void deleteDownloadTask(String bookId){
        daoSession.getDownloadTaskBeanDao()
                .queryBuilder()
                .where(DownloadTaskBeanDao.Properties.bookId.eq(bookId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Callers get the shared session, so their work shares this manager's identity scope.
     */
    public DaoSession getDaoSession(){
        return daoSession;
    }
}
