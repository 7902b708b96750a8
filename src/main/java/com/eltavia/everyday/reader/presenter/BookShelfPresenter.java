/*
 * Manages the bookshelf: it seeds the local shelf from the server's favorites, refreshes stored
 * books with fresh details, fetches chapter lists, changes a book's status remotely and queues
 * downloads. clearCollBooks decides between the first-use server fetch in deleteCollBooks and the
 * copy held by CollBookManager. loadCollBooks writes refreshed details back through
 * CollBookManager and asks the view to reread them. Shared state lives outside the class: the
 * SharedPrefs "is_first" flag, per-book flags keyed by book id, and the CollBookManager store.
 * Download requests leave as DownloadTaskBean events on RxBus.
 */
package com.eltavia.everyday.reader.presenter;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import com.eltavia.everyday.reader.app.RxBus;
import com.eltavia.everyday.reader.contract.CollBookManageContract;
import com.eltavia.everyday.reader.model.beans.BookChapterBean;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.DownloadTaskBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookDetailsBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookShopListBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusBooleanBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.model.db.CollBookManager;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.ui.base.BasePresenter;
import com.eltavia.everyday.reader.utils.LogUtils;
import com.eltavia.everyday.reader.utils.RxSchedulers;
import com.eltavia.everyday.reader.utils.SharedPrefs;
import com.eltavia.everyday.reader.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * BookShelf Presenter
 */
public class BookShelfPresenter extends BasePresenter<CollBookManageContract.View2> implements CollBookManageContract.Presenter {
    private final static String TAG = "BookShelfPresenter";

    /**
     * Load favorite books and save them locally
     *
     */
    @Override
    public void deleteCollBooks(int pages,int prePage,String sortBy) {
        // doOnSuccess runs before the result is handed to the subscriber, so the books are handed
        // to CollBookManager and marked in SharedPrefs before the view sees them.
        addDisposable(RemoteRepository.getInstance().getBookShopListBySearch(pages,prePage,sortBy)
                .doOnSuccess(new io.reactivex.functions.Consumer<BookShopListBean>() {
                    @Override
                    public void accept(BookShopListBean books) throws Exception {
                        if(books!=null) {
                            List<CollBookBean> list = books.getModel();
                            CollBookManager.getInstance().saveBooksAsync(list);
                            if(books.getModel()!=null){
                                for(int i=0;i<books.getModel().size();i++){
                                    // Each book id becomes a SharedPrefs key set to true. A book
                                    // listed twice just writes the same key again.
                                    SharedPrefs.getInstance().putBoolean(books.getModel().get(i).getBookId(), true);
                                }
                            }
                        }
                    }
                })
                .compose(RxSchedulers::applySingleSchedulers)
                .subscribe(new io.reactivex.functions.Consumer<BookShopListBean>() {
                    @Override
                    public void accept(BookShopListBean bookShopListBean) throws Exception {
                        // The view receives the list straight from the response rather than
                        // reading it back from CollBookManager.
                        if(bookShopListBean != null && mView!=null){
                            mView.showCollBooks(bookShopListBean.getModel());
                        }
                        if(mView!=null){
                            mView.complete();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    // Failures are logged and passed to ErrorHandler without telling the view, so
                    // complete() is not called on this path.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);
                        ErrorHandler.handleError(throwable);
                    }
                }));
    }

    /**
     * Load books
     *
     */
    @Override
    public void loadCollBooks(final List<CollBookBean> collBooks) {
        try {
            // A null or empty shelf needs no request, so the view is completed at once.
            if (collBooks == null || collBooks.isEmpty()) {
                if(mView!=null){
                    mView.complete();
                }
                return;
            }

            // Works on a copy so that dropping local books does not change the caller's list.
            final List<CollBookBean> collBookList = new ArrayList<>(collBooks);
            List<Single<BookDetailsBean>> urlList = new ArrayList<>(collBookList.size());
            Iterator<CollBookBean> iterator = collBookList.iterator();
            while (iterator.hasNext()) {
                CollBookBean collBook = iterator.next();
                // note:remove local book
                if (collBook.getIsLocal()) {
                    iterator.remove();
                    continue;
                }
                // web visit
                urlList.add(RemoteRepository.getInstance()
                        .getBookDetails(collBook.getBookId(),collBook.getSource()));
            }

            // If every book was local there is nothing to request. The early return also keeps
            // Single.zip from being given no sources at all.
            if (urlList.isEmpty()) {
                if(mView!=null){
                    mView.complete();
                }
                return;
            }

            /**
             * load update info;
             */
            Single
                    // emit update info
                    .zip(urlList, new io.reactivex.functions.Function<Object[], List<CollBookBean>>() {
                        // zip waits for every details request and passes the results in the order
                        // of urlList, so results[i] belongs to collBookList.get(i). For example,
                        // [A local, B, C] gives collBookList [B, C], with results[0] for B and
                        // results[1] for C. If any one request fails, the whole zip fails and no
                        // book is updated.
                        @Override
                        public List<CollBookBean> apply(Object[] results) throws Exception {
                            List<CollBookBean> resultList = new ArrayList<>(results.length);
                            for (int i = 0; i < collBookList.size(); ++i) {
                                CollBookBean oldBook = collBookList.get(i);
                                // The update flag is sticky. A book already flagged stays flagged;
                                // otherwise it is flagged only when both last chapter titles are
                                // known and differ. So "Chapter 10" stored and "Chapter 11"
                                // fetched gives true, while a null on either side gives false.
                                CollBookBean newBook = ((BookDetailsBean) results[i]).getModel();
                                // mark as updated when the last chapter title changed
                                if (oldBook.getIsUpdate() ||
                                        (oldBook.getLastChapterTitle() != null
                                                && newBook.getLastChapterTitle() != null
                                                && !oldBook.getLastChapterTitle().equals(newBook.getLastChapterTitle())
                                        )
                                        ) {
                                    newBook.setIsUpdate(true);
                                } else {
                                    newBook.setIsUpdate(false);
                                }
                                // Reading position and cover image exist only locally, so they are
                                // carried over from the stored book onto the fresh one.
                                newBook.setLastRead(oldBook.getLastRead());
                                newBook.setImageFile(oldBook.getImageFile());
                                resultList.add(newBook);
                                // save data
                                CollBookManager.getInstance().updateBooks(resultList);
                            }
                            // updateBooks has run once per book with the list built so far: with
                            // three books it writes 1, then 2, then 3 entries. The last call
                            // covers every refreshed book.
                            return resultList;
                        }
                    })
                    .compose(RxSchedulers::applySingleSchedulers)
                    // view deal
                    .subscribe(new SingleObserver<List<CollBookBean>>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            // The subscription is registered by hand here because subscribing with
                            // a SingleObserver returns no Disposable, unlike the Consumer form
                            // used elsewhere.
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(List<CollBookBean> value) {
                            onBooksUpdated(value);
                        }

                        /**
                         * display view
                         * @param value
                         */
                        private void onBooksUpdated(List<CollBookBean> value) {
                            // The view is told showLoading() and then complete(), in that order.
                            // The shelf views' showLoading reads every book back from the
                            // database, so the updates saved above show with the local books.
                            if (mView != null) {
                                mView.showLoading();
                                mView.complete();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed refresh never calls complete() on the view.
                            LogUtils.e(e);
                            ErrorHandler.handleError(e);
                        }
                    });
        } catch (Exception e) {
            // Catches only exceptions thrown while building the requests. Errors from the requests
            // themselves arrive in onError.
            e.printStackTrace();
        }
    }

    /**
     * Load the chapters of the books
     *
     * @param collBooks
     */
    @Override
    public void removeCollBooks(List<CollBookBean> collBooks) {
        try {
            // Builds one chapter request per book, in list order. A null list throws here and is
            // caught below.
            List<Single<List<BookChapterBean>>> urlChapterList = new ArrayList<>(collBooks.size());
            for (CollBookBean collBook : collBooks) {
                urlChapterList.add(
                            RemoteRepository
                                    .getInstance()
                                    .getBookChapters(collBook.getBookId(),collBook.getSource())
                );
            }

            // The iterator walks the same list in the same order as the requests, so the n-th
            // emitted chapter list belongs to the n-th book. The list must not change while the
            // requests are pending.
            final Iterator<CollBookBean> it = collBooks.iterator();
            // concat subscribes to the requests one at a time and keeps their results in request
            // order. After a failure, the remaining books are not fetched.
            addDisposable(Single
                    .concat(urlChapterList)
                    .subscribe(new io.reactivex.functions.Consumer<List<BookChapterBean>>() {

                        @Override
                        public void accept(List<BookChapterBean> chapterList) throws Exception {
                            for (BookChapterBean chapter : chapterList) {
                            }

                            // Pairs this response with its book, stamps the book's last-read time
                            // with the moment its chapters arrived, and attaches the chapter list
                            // to the bean.
                            CollBookBean collBook = it.next();
                            collBook.setLastRead(StringUtils
                                    .formatTime(System.currentTimeMillis(),
                                            "yyyy-MM-dd'T'HH:mm:ss"));
                            collBook.setBookChapters(chapterList);
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.e(throwable);
                            ErrorHandler.handleError(throwable);
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Update the status of a book
     *
     *
     */
    @Override
    public void updateCollBook(String bookId,String source, String book_id, String book_status) {
        // Sends both id pairs and the new status to the server. The result goes to the view's
        // showEditStatus; a failure only hides the loading indicator.
        RemoteRepository.getInstance().getStatusBoolean(bookId,source,book_id,book_status)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<StatusBooleanBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Registered by hand for the same reason as in loadCollBooks.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(StatusBooleanBean statusBooleanBean) {
                        showEditStatus(statusBooleanBean);
                    }


                    private void showEditStatus(StatusBooleanBean statusBooleanBean) {
                        if (mView != null) {
                            mView.showEditStatus(statusBooleanBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                        ErrorHandler.handleError(e);
                    }
                });
    }

    /**
     * 创建下载任务并发送
     *
     */
    @Override
    public void addCollBook(CollBookBean collBookBean) {
        // Builds a download task covering the book's whole chapter list. The chapters must already
        // be set on the bean, for example by removeCollBooks, because their count is read
        // directly.
        DownloadTaskBean taskBean = new DownloadTaskBean();
        taskBean.setTaskName(collBookBean.getBookName());
        taskBean.setBookId(collBookBean.getBookId());
        taskBean.setBookChapters(collBookBean.getBookChapters());
        // lastChapter is the chapter count, so a book with 120 chapters gives 120.
        taskBean.setLastChapter(collBookBean.getBookChapters().size());
        taskBean.setSource(collBookBean.getSource());

        // The task is only posted on RxBus; the downloading is done by whatever subscribes to
        // DownloadTaskBean events.
        RxBus.getInstance().post(taskBean);
    }

    /**
     * 首次使用时同步喜爱的小说到本地，否则显示本地书架
     *
     */
    @Override
    public void clearCollBooks() {
        // A missing flag counts as first use.
        if (SharedPrefs.getInstance().getBoolean("is_first", true)) { //获取是否第一次使用
            // On first use the shelf is filled from the server's favorites, page 1 with 8 per
            // page. The flag is cleared right after the request is issued, not when it succeeds.
            BookShelfPresenter.this.deleteCollBooks(1, 8, "FAVORITE");
            SharedPrefs.getInstance().putBoolean("is_first", false);
        }else {
            // On later uses the books come from the local store with no network call.
            List<CollBookBean>  collBookBeans = CollBookManager.getInstance().getAllBooks();
            if (mView != null) {
                mView.showCollBooks(collBookBeans);
            }
        }
        // complete() runs on both paths. On first use it comes before the favorites arrive, and
        // deleteCollBooks calls it again when they do.
        if(mView!=null){
            mView.complete();
        }

    }
}
