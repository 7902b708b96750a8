/*
 * Feeds a label list screen with a label header, a list for one object id and a paged list, each
 * fetched from RemoteRepository. Each request runs on the RxJava IO scheduler, and its result is
 * delivered on the Android main thread. Every success path ends with complete() whenever a view is
 * attached, and every failure calls showError() on an attached view and then ErrorHandler. For the
 * label and paged requests, data reaches the view only when the response code contains "00000".
 */
package com.eltavia.everyday.reader.presenter;

import com.eltavia.everyday.reader.contract.BookShopLabelListContract;
import com.eltavia.everyday.reader.model.beans.newbean.BookShopLabelBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookShopListBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.ui.base.BasePresenter;
import com.eltavia.everyday.reader.utils.DebugLog;

public class BookShopPresenter2 extends BasePresenter<BookShopLabelListContract.View> implements BookShopLabelListContract.Presenter {

    @Override
    public void loadLabelBookList(String object_id) {
        // Makes the same getBookShopLabel request as BookLabelPresenter.loadLabels, with an added
        // null check on the response.
        addDisposable(RemoteRepository.getInstance().getBookShopLabel(object_id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BookShopLabelBean>() {
                    @Override
                    public void accept(BookShopLabelBean label) throws Exception {
                        // A label is shown only when the response is non-null, its code contains
                        // "00000" and a view is attached. Otherwise the server message is logged.
                        if (label != null && label.getRCode().contains("00000") && mView != null) {
                            mView.showLabel(label);
                        } else {
                            DebugLog.logError(label.getMsg());
                        }
                        // complete() follows whichever branch ran, so a rejected label still ends
                        // the loading state.
                        if (mView != null) {
                            mView.complete();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showError();
                        }
                        ErrorHandler.handleError( throwable);
                    }
                }));
    }

    @Override
    public void loadLabelMore(String object_id) {
        // Unpaged list for an object id. There is no response code check, so any non-null response
        // goes to showLabelBooks.
        addDisposable(RemoteRepository.getInstance().getBookShopList(object_id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BookShopListBean>() {
                    @Override
                    public void accept(BookShopListBean bookShopListBean) throws Exception {
                        if(bookShopListBean != null&& mView != null) {
                            mView.showLabelBooks(bookShopListBean.getModel());
                        }

                        // complete() runs even when the response is null and nothing was shown.
                        if (mView != null) {
                            mView.complete();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showError();
                        }
                        ErrorHandler.handleError( throwable);
                    }
                }));
    }

    @Override
    public void loadLabelPage(int pages, int pageSize) {
        // Sends only a page number and page size, with no object id, to getBookShopListPaged.
        addDisposable(RemoteRepository.getInstance().getBookShopListPaged(pages,pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BookShopListBean>() {
                    @Override
                    public void accept(BookShopListBean bookShopListBean) throws Exception {
                        // The page goes to showMoreLabelBooks only with a "00000" code and an
                        // attached view. Otherwise its message is logged and the view is simply
                        // completed.
                        if (bookShopListBean != null && bookShopListBean.getRCode().contains("00000") && mView != null) {
                            mView.showMoreLabelBooks(bookShopListBean.getModel());
                        }else{
                            DebugLog.logError(bookShopListBean.getMsg());
                        }

                        if (mView != null) {
                            mView.complete();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures switch an attached view to its error state before ErrorHandler
                        // handles the throwable.
                        if (mView != null) {
                            mView.showError();
                        }
                        ErrorHandler.handleError( throwable);
                    }
                }));
    }
}
