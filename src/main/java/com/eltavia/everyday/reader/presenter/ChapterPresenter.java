/*
 * Drives the chapter purchase view. It loads a book's chapter list, buys single chapters or
 * chapter ranges, and fetches a chapter list to store with a collected book. Each request is a
 * RemoteRepository Single started on io and observed on the main thread, and its callbacks report
 * to mView. Only buyChapter registers its subscription through addDisposable. downloadChapters
 * adds an RSA-encrypted timestamp to its request, and buyChapter saves the fetched chapters into
 * the book through CollBookManager before notifying the view.
 */
package com.eltavia.everyday.reader.presenter;

import androidx.annotation.RequiresApi;

import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.model.beans.BookChapterBean;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.BuyChapterBean;
import com.eltavia.everyday.reader.model.beans.newbean.BuyChaptersBean;
import com.eltavia.everyday.reader.model.db.CollBookManager;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.contract.BookBuyContract;
import com.eltavia.everyday.reader.ui.base.BasePresenter;
import com.eltavia.everyday.reader.utils.LogUtils;
import com.eltavia.everyday.reader.utils.RsaCipher;

import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChapterPresenter extends BasePresenter<BookBuyContract.View> implements BookBuyContract.Presenter {

    /**
     * The second subscribeOn does not change where the request runs, because RxJava uses the
     * subscribeOn nearest the source, here io. The same pattern repeats in every request in this
     * class.
     */
    @Override
    public void loadChapters(final String bookId, final String bookType) {
        RemoteRepository.getInstance()
                .getBookChapters(bookId, bookType)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onChaptersLoaded, this::onChaptersError);
    }

    /**
     * The list is raw, so whatever element type getBookChapters yields passes through. Exceptions
     * thrown by the view calls are caught and printed here, so they do not escape the success
     * callback.
     */
    private void onChaptersLoaded(List bookChapterBeans) throws Exception {
        try {
            if (bookChapterBeans != null && mView != null) {
                mView.showChapters(bookChapterBeans);
            }
            if (mView != null) {
                mView.complete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed chapter list triggers showLoadError, the only callback in this class that uses it.
     */
    private void onChaptersError(Throwable throwable) throws Exception {
        if (mView != null) {
            mView.showLoadError();
        }
        ErrorHandler.handleError(throwable);
    }

    /**
     * This sends a purchase request. The map holds the book id, source and chapter id for
     * getBuyChapter, and the result goes to showBuyResult.
     */
    @Override
    public void loadChapterPage(final String bookId,
                                final String chapterId, final String bookSource) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("bookSource", bookSource);
        map.put("chapterId", chapterId);
        RemoteRepository.getInstance()
                .getBuyChapter(map)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBuySuccess, this::onBuyError);
    }

    private void onBuySuccess(BuyChapterBean chapter) throws Exception {
        if (mView != null) {
            mView.showBuyResult(chapter);
            mView.complete();
        }
    }

    private void onBuyError(Throwable throwable) throws Exception {
        if (mView != null) {
            mView.showEmpty();
        }
        ErrorHandler.handleError(throwable);
    }

    /**
     * The two strings go unchanged to getBuyChapterByKey. On success the returned bean is not
     * shown and only complete is called. A failure shows the empty state.
     */
    @Override
    public void loadChapterRange(String param, String param2) {
        RemoteRepository.getInstance()
                .getBuyChapterByKey(param, param2)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUnlockSuccess, this::onUnlockError);
    }

    private void onUnlockSuccess(BuyChapterBean chapter) throws Exception {
        if (mView != null) {
            mView.complete();
        }
    }

    private void onUnlockError(Throwable throwable) throws Exception {
        if (mView != null) {
            mView.showEmpty();
        }
        ErrorHandler.handleError(throwable);
    }

    /**
     * RequiresApi 26 marks this method for API level 26 and above. The current time in
     * milliseconds is turned into a string, encrypted with RsaCipher, and sent alongside the book,
     * source and chapter map. If building the request throws, for example during encryption, the
     * exception is printed and no request is made.
     */
    @RequiresApi(api = 26)
    @Override
    public void downloadChapters(final String bookId,
                                 final String chapterId, final String bookSource) {

        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("bookId", bookId);
            map.put("bookSource", bookSource);
            map.put("chapterId", chapterId);
            String encryptedTimestamp = RsaCipher.encrypt(String.valueOf(System.currentTimeMillis()));
            RemoteRepository.getInstance()
                    .getBuyChapters(map, encryptedTimestamp)
                    .subscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onBuyChaptersSuccess, this::onBuyChaptersError);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The result of the multi-chapter purchase goes to showBuyChaptersResult. Failures show the
     * empty state, as in the other purchase calls.
     */
    private void onBuyChaptersSuccess(BuyChaptersBean result) throws Exception {
        if (mView != null) {
            mView.showBuyChaptersResult(result);
            mView.complete();
        }
    }

    private void onBuyChaptersError(Throwable throwable) throws Exception {
        if (mView != null) {
            mView.showEmpty();
        }
        ErrorHandler.handleError(throwable);
    }

    @Override
    public void buyChapter(final CollBookBean collBookBean, String bookType) {
        // collBookBean must be non-null, because its book id is read before subscribing.
        // doOnSubscribe sits between the two subscribeOn calls, so the lower, main-thread one runs
        // it and showError (the progress) can touch the view. The request itself still runs on io.
        addDisposable(RemoteRepository.getInstance()
                .getBookChapters(collBookBean.getBookId(), bookType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::onChaptersRequested)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookChapters -> onBookChaptersLoaded(collBookBean, bookChapters),
                        this::onBookChaptersError));
    }

    private void onChaptersRequested(Disposable disposable) throws Exception {
        mView.showError();
    }

    private void onBookChaptersLoaded(CollBookBean collBookBean, List bookChapters) throws Exception {
        // Chapters are set on the bean before saving so the stored book includes them.
        // showNetworkError runs as soon as saveBookAsync returns, not from any save-completion
        // callback.
        collBookBean.setBookChapters(bookChapters);
        CollBookManager.getInstance().saveBookAsync(collBookBean);
        if (mView != null) {
            mView.showNetworkError();
        }
    }

    /**
     * When the chapter fetch fails, onBuyComplete is called, and the book is neither updated nor
     * saved.
     */
    private void onBookChaptersError(Throwable throwable) throws Exception {
        if (mView != null) {
            mView.onBuyComplete();
        }
        LogUtils.e(throwable);
    }
}
