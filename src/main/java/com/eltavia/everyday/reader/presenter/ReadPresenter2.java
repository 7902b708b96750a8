/*
 * Drives a reading screen: chapter lists, bulk chapter download to local files, book saving,
 * chapter purchases and a purchase-status check. Most calls run a RemoteRepository Single on an io
 * thread, report on the main thread and register the Disposable through addDisposable.
 * downloadChapters differs: it chains one request per readable chapter and keeps the
 * reactive-streams Subscription in a field, which the next download and detach cancel. Downloaded
 * content is decrypted with AesUtils before CollBookManager writes it.
 */
package com.eltavia.everyday.reader.presenter;

import android.os.Build;

import androidx.annotation.RequiresApi;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import com.eltavia.everyday.reader.contract.ChapterContract;
import com.eltavia.everyday.reader.model.beans.BookChapterBean;
import com.eltavia.everyday.reader.model.beans.ChapterInfoBean;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.BuyChapterBean;
import com.eltavia.everyday.reader.model.beans.newbean.BuyChaptersBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusBooleanBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.model.db.CollBookManager;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.ui.base.BasePresenter;
import com.eltavia.everyday.reader.utils.AesUtils;
import com.eltavia.everyday.reader.utils.LogUtils;
import com.eltavia.everyday.reader.utils.RsaCipher;
import com.eltavia.everyday.reader.utils.RxSchedulers;
import com.eltavia.everyday.reader.widget.page.TxtChapter;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ReadPresenter2 extends BasePresenter<ChapterContract.ChapterView>
        implements ChapterContract.ChapterPresenter {
    private static final String TAG = "ReadPresenter";

    /**
     * Holds the handle of the current batch download. A new download and detach both call cancel()
     * on it.
     */
    private org.reactivestreams.Subscription subscription;

    /**
     * Errors go only to logging and ErrorHandler, so the view is not told when the chapter list
     * fails to load.
     */
    @Override
    public void loadCategory(String bookId, String bookSource) {
        addDisposable(RemoteRepository.getInstance()
                .getBookChapters(bookId, bookSource)
                .doOnSuccess(new io.reactivex.functions.Consumer<List<BookChapterBean>>() {
                    @Override
                    public void accept(List<BookChapterBean> bookChapterBeans) throws Exception {
                        // Each returned chapter is stamped with the requested bookId before the
                        // view sees it. Every entry then carries that id regardless of what the
                        // response held.
                        for (BookChapterBean bookChapterBean : bookChapterBeans){
                            bookChapterBean.setBookId(bookId);
                        }
                    }
                })
                .compose(RxSchedulers::applySingleSchedulers)
                .subscribe(bookChapterBeans -> {
                    if (mView != null) {
                        mView.showChapters(bookChapterBeans);
                    }
                }, ReadPresenter2::onBookChapterError));
    }

    private static void onBookChapterError(Throwable throwable) throws Exception {
        LogUtils.e(throwable);
        ErrorHandler.handleError(throwable);
    }

    @Override
    public void downloadChapters(String bookId, String bookSource, List<TxtChapter> chapters) {

        // The size is read first, so a null chapters list throws here before the previous download
        // is cancelled.
        int size = chapters.size();
        // Cancelling first stops the previous batch from writing further files once a new batch is
        // requested.
        if (subscription != null) {
            subscription.cancel();
        }

        List<Single<ChapterInfoBean>> chapterInfoBeanObservables = new ArrayList<>();
        Deque<String> downloadTitles = new ArrayDeque<>();
        // Only readable chapters become requests, and each request is added together with its
        // title, so the list and the title queue stay the same length and order. For example, with
        // chapters A, B and C where B is not readable, two requests are built and the queue holds
        // A then C.
        for (int i = 0; i < size; i++) {
            TxtChapter txtChapter = chapters.get(i);
            if (txtChapter.isReadAble()) {
                Single<ChapterInfoBean> oneChapter = RemoteRepository.getInstance().getChapterInfo(txtChapter.getBookId(), txtChapter.getChapterId(), bookSource);
                if (oneChapter != null) {

                    chapterInfoBeanObservables.add(oneChapter);
                    downloadTitles.add(txtChapter.getTitle());
                }
            }
        }
        if(chapterInfoBeanObservables.size() >0 && downloadTitles.size() > 0) {
            // Single.concat subscribes to the requests one after another, so chapters are fetched
            // and written in list order, never in parallel.
            Single.concat(chapterInfoBeanObservables)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new org.reactivestreams.Subscriber<ChapterInfoBean>() {
                        // The first poll runs when the subscriber is built, so currentTitle starts
                        // at the first queued title. In the A, B, C example it is A, becomes C
                        // after the first save and becomes null after the second.
                        String currentTitle = downloadTitles.poll();
                        final String firstTitle = currentTitle;

                        @Override
                        public void onSubscribe(org.reactivestreams.Subscription s) {
                            if (s != null) {
                                // Integer.MAX_VALUE requests every chapter up front; concat still
                                // runs the requests one at a time.
                                s.request(Integer.MAX_VALUE);
                                subscription = s;
                            }
                        }

                        @Override
                        @RequiresApi(api = Build.VERSION_CODES.O)
                        public void onNext(ChapterInfoBean chapterInfoBean) {
                            saveChapter(chapterInfoBean);
                        }

                        @RequiresApi(api = Build.VERSION_CODES.O)
                        private void saveChapter(ChapterInfoBean chapterInfoBean) {
                            try {
                                // A missing bean, book id or content skips the file write but
                                // still counts as progress: showLoading is called and the next
                                // title is polled.
                                if (chapterInfoBean == null || chapterInfoBean.getBookId() == null || chapterInfoBean.getContent() == null) {

                                } else {
                                    // The file is keyed by bookSource, the method's bookId and the
                                    // chapter's own id. The content is decrypted with
                                    // AesUtils.decryptFromBase64 and the key AesUtils.aesKey
                                    // before it is written.
                                    CollBookManager.getInstance().writeChapterFile(bookSource, bookId, chapterInfoBean.getChapterId(), AesUtils.decryptFromBase64(chapterInfoBean.getContent(), AesUtils.aesKey));
                                }
                                if (mView != null) {
                                    mView.showLoading();
                                }
                                currentTitle = downloadTitles.poll();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // hideLoading runs only if the first queued title is still current,
                            // meaning nothing has been saved yet.
                            if (Objects.equals(firstTitle, currentTitle) && mView != null) {
                                mView.hideLoading();
                            }
                            LogUtils.e(t);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void saveBook(CollBookBean collBookBean, String sex) {
        // The sex argument is passed as the source argument of getBookChapters. The returned
        // chapters are attached to collBookBean before it is saved.
        addDisposable(RemoteRepository.getInstance()
                .getBookChapters(collBookBean.getBookId(), sex)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(disposable -> showChapterLoading(disposable))
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bookChapterBeans -> saveBookChapters(collBookBean, bookChapterBeans),
                        this::onLoadChaptersError));
    }

    private void showChapterLoading(io.reactivex.disposables.Disposable disposable) throws Exception {
            mView.showBuyDialog();
    }

    private void saveBookChapters(CollBookBean collBookBean, List<BookChapterBean> bookChapterBeans) throws Exception {
        collBookBean.setBookChapters(bookChapterBeans);
        // showBalance follows immediately after saveBookAsync is called; this method does not wait
        // for any result of that call.
        CollBookManager.getInstance().saveBookAsync(collBookBean);
        if (mView != null) {
            mView.showBalance();
        }
    }

    private void onLoadChaptersError(Throwable throwable) throws Exception {
        if (mView != null) {
            mView.showLoginPrompt();
        }
        LogUtils.e(throwable);
    }

    @Override
    public void detach() {
        // The download Subscription is not among the registered Disposables, so it is cancelled
        // here separately after the base detach.
        super.detach();
        if (subscription != null) {
            subscription.cancel();
        }
    }

    @Override
    public void buyChapter(String bookId, String chapterId, String bookSource) {
        // The purchase body is a map holding exactly the keys bookId, bookSource and chapterId.
        HashMap<String, Object> buyChapter = new HashMap<>();
        buyChapter.put("bookId", bookId);
        buyChapter.put("bookSource", bookSource);
        buyChapter.put("chapterId", chapterId);
        // As in saveBook, the io subscribeOn nearest the source decides where the request runs.
        addDisposable(RemoteRepository.getInstance()
                .getBuyChapter(buyChapter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(buyChapterBean -> showBuyResult(buyChapterBean), this ::onBuyError));
    }

    private void showBuyResult(BuyChapterBean buyChapterBean) throws Exception {
        if(mView != null) {
            mView.showBuyChapter(buyChapterBean);
            mView.complete();
        }
    }

    private void onBuyError(Throwable throwable) throws Exception {
        if(mView != null) {
            mView.showDownloadProgress();
        }
        ErrorHandler.handleError(throwable);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void refreshChapter(String bookId, String chapterId, String bookSource) {
        try {
            HashMap<String, Object> buyChapter = new HashMap<>();
            buyChapter.put("bookId", bookId);
            buyChapter.put("bookSource", bookSource);
            buyChapter.put("chapterId", chapterId);
            // The current time in milliseconds is turned into a decimal string, RSA-encrypted and
            // sent with the request. If encrypt throws, the catch below prints the trace and no
            // request is made.
            String timestamp = RsaCipher.encrypt(System.currentTimeMillis() + "");
            RemoteRepository.getInstance()
                    .getBuyChapters(buyChapter, timestamp)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(buyChaptersBean -> showBuyChaptersResult(buyChaptersBean), this ::onBuyChaptersError);
        } catch (Exception e ){
            e.printStackTrace();
        }
    }

    private void showBuyChaptersResult(BuyChaptersBean buyChaptersBean) throws Exception {
        if(mView != null) {
            mView.showBuyChapters(buyChaptersBean);
            mView.complete();
        }
    }

    private void onBuyChaptersError(Throwable throwable) throws Exception {
        if(mView != null) {
            mView.showDownloadProgress();
        }
        ErrorHandler.handleError(throwable);
    }

    @Override
    public void buyChapters(String userId, String bookId, String chapterId, String bookSource) {
        // Runs the same status query as BookStatusPresenter.saveBookFile. Only a true model
        // reaches showStatus, while failures call hideDialog before ErrorHandler.
        RemoteRepository.getInstance()
                .getStatusBoolean(userId, bookId, chapterId, bookSource)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<StatusBooleanBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(StatusBooleanBean statusBooleanBean) {
                        if (statusBooleanBean!= null && statusBooleanBean.isModel()) {
                            if(mView!= null) {
                                mView.showStatus(statusBooleanBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (mView != null) {
                            mView.hideDialog();
                        }
                        ErrorHandler.handleError(throwable);
                    }
                });
    }

    @Override
    public void loadBookInfo(String bookId, String bookSource) {
    }
}
