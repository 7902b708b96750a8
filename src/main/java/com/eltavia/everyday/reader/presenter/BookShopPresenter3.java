/*
 * Loads paged book lists and book categories for a book-type view. loadBooks and reloadBooks
 * choose one of three remote queries from the exact pressName label. They differ only in the view
 * callback: showBooks for a fresh list, showMoreBooks for an appended page. Every request runs on
 * an io thread, reports on the main thread and registers its Disposable with addDisposable.
 * loadBookTypes fetches categories using a bearer token read from SharedPrefs.
 */
package com.eltavia.everyday.reader.presenter;

import com.eltavia.everyday.reader.contract.BookTypeContract;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.ui.base.BasePresenter;
import com.eltavia.everyday.reader.utils.RxSchedulers;
import com.eltavia.everyday.reader.utils.SharedPrefs;

public class BookShopPresenter3 extends BasePresenter<BookTypeContract.BookTypeView> implements BookTypeContract.BookTypePresenter {

    @Override
    public void loadBooks(String pressName, String pressId, int page, int pageSize, int ranking) {
        // pressName is compared with equals, so a null label throws. A label matching none of the
        // three branches starts no request, and the view never receives complete.
        if(pressName.equals("完本")) {
            // The first two labels share one filtered query and differ only in its final boolean,
            // true here and false for "连载". Neither of them uses pressId.
            addDisposable(RemoteRepository.getInstance()
                    .getBookShopListFiltered(ranking, page, pageSize, true)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(bookShopListBean -> {
                        // complete is sent below whether or not the response was null, so the view
                        // hears that the request ended even when there is nothing to show.
                        if (bookShopListBean!= null && mView != null) {
                            mView.showBooks(bookShopListBean.getModel());
                        }
                        if (mView != null) {
                            mView.complete();
                        }
                    }, throwable -> {
                        // On failure the view gets showLoading, and the throwable goes on to
                        // ErrorHandler. FreeBooksActivity's showLoading shows its error view.
                        if (mView != null) {
                            mView.showLoading();
                        }
                        ErrorHandler.handleError(throwable);
                    }));
        } else if(pressName.equals("连载")){
            addDisposable(RemoteRepository.getInstance()
                    .getBookShopListFiltered(ranking, page, pageSize, false)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(bookShopListBean -> {
                        if (bookShopListBean!= null && mView != null) {
                            mView.showBooks(bookShopListBean.getModel());
                        }
                        if (mView != null) {
                            mView.complete();
                        }
                    }, throwable -> {
                        if (mView != null) {
                            mView.showLoading();
                        }
                        ErrorHandler.handleError(throwable);
                    }));
        } else if(pressName.equals("免费")){
            // Only this label uses pressId, passing it with page, pageSize and ranking to the
            // level-based query.
            addDisposable(RemoteRepository.getInstance()
                    .getBookShopListByLevel(pressId, page, pageSize, ranking)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(bookShopListBean -> {
                        if (bookShopListBean!= null && mView != null) {
                            mView.showBooks(bookShopListBean.getModel());
                        }
                        if (mView != null) {
                            mView.complete();
                        }
                    }, throwable -> {
                        if (mView != null) {
                            mView.showLoading();
                        }
                        ErrorHandler.handleError(throwable);
                    }));
        }
    }

    /**
     * reloadBooks mirrors loadBooks branch for branch and differs only in calling showMoreBooks.
     * Any change to the labels or queries must be made in both methods. Otherwise later pages
     * would come from a different query than the first page.
     */
    @Override
    public void reloadBooks(String pressName, String pressId, int page, int pageSize, int ranking) {
        // For example, loadBooks("连载", id, 1, 20, r) followed by reloadBooks("连载", id, 2, 20, r)
        // fetches pages 1 and 2 of the same filtered query with false. The second page is appended
        // to the first.
        if(pressName.equals("完本")) {
            addDisposable(RemoteRepository.getInstance()
                    .getBookShopListFiltered(ranking, page, pageSize, true)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(bookShopListBean -> {
                        if (bookShopListBean!= null && mView != null) {
                            mView.showMoreBooks(bookShopListBean.getModel());
                        }
                        if (mView != null) {
                            mView.complete();
                        }
                    }, throwable -> {
                        if (mView != null) {
                            mView.showLoading();
                        }
                        ErrorHandler.handleError(throwable);
                    }));
        } else if(pressName.equals("连载")){
            addDisposable(RemoteRepository.getInstance()
                    .getBookShopListFiltered(ranking, page, pageSize, false)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(bookShopListBean -> {
                        if (bookShopListBean!= null && mView != null) {
                            mView.showMoreBooks(bookShopListBean.getModel());
                        }
                        if (mView != null) {
                            mView.complete();
                        }
                    }, throwable -> {
                        if (mView != null) {
                            mView.showLoading();
                        }
                        ErrorHandler.handleError(throwable);
                    }));
        } else if(pressName.equals("免费")){
            // The page number is whatever the caller passes; the presenter keeps no page counter
            // of its own.
            addDisposable(RemoteRepository.getInstance()
                    .getBookShopListByLevel(pressId, page, pageSize, ranking)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(bookShopListBean -> {
                        if (bookShopListBean!= null && mView != null) {
                            mView.showMoreBooks(bookShopListBean.getModel());
                        }
                        if (mView != null) {
                            mView.complete();
                        }
                    }, throwable -> {
                        if (mView != null) {
                            mView.showLoading();
                        }
                        ErrorHandler.handleError(throwable);
                    }));
        }
    }

    @Override
    public void loadBookTypes(String sex) {
        // The value stored under "token" gets the "Bearer " prefix before it is passed to
        // getBookTypeByKey.
        String token = "Bearer " + SharedPrefs.getInstance().getString("token");
        // Thread selection is delegated to RxSchedulers.applySingleSchedulers rather than the
        // explicit subscribeOn/observeOn pair used by the list loaders.
        addDisposable(RemoteRepository.getInstance()
                .getBookTypeByKey(token, sex)
                .compose(RxSchedulers::applySingleSchedulers)
                .subscribe(bookTypeBean -> {
                    // Unlike the list loaders, complete is sent only when a category bean arrived.
                    // A null bean leaves the view without complete.
                    if (bookTypeBean!= null && mView != null) {
                        mView.showBookType(bookTypeBean);
                        mView.complete();
                    }
                }, throwable -> {
                    // Failures show the error state rather than calling showLoading as the list
                    // loaders do, and the throwable then goes to ErrorHandler.
                    if (mView != null) {
                        mView.showError();
                    }
                    ErrorHandler.handleError(throwable);
                }));
    }
}
