/*
 * Fetches a label and a book list for an object id from RemoteRepository and hands each result to
 * the attached view. Both methods run the request on the RxJava IO scheduler and switch to the
 * Android main thread before touching the view, so every view call is a UI-thread call. Each
 * request ends one of two ways: a result followed by complete(), or showError() followed by the
 * shared ErrorHandler.
 */
package com.eltavia.everyday.reader.presenter;

import com.eltavia.everyday.reader.contract.BookShopLabelContract;
import com.eltavia.everyday.reader.model.beans.newbean.BookShopLabelBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookShopListBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.ui.base.BasePresenter;
import com.eltavia.everyday.reader.utils.DebugLog;

public class BookLabelPresenter extends BasePresenter<BookShopLabelContract.View> implements BookShopLabelContract.Presenter {

    @Override
    public void loadLabels(String object_id) {
        addDisposable(RemoteRepository.getInstance().getBookShopLabel( object_id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BookShopLabelBean>() {
                    @Override
                    public void accept(BookShopLabelBean label) throws Exception {
                        // The label reaches the view only when its response code contains "00000"
                        // and a view is attached. In every other case the server message is logged
                        // instead, including a success code that arrives after the view is gone.
                        if (label.getRCode().contains("00000") && mView != null) {
                            mView.showLabel(label);
                        } else {
                            DebugLog.logError(label.getMsg());
                        }
                        // complete() runs after either branch, so the view leaves its loading
                        // state even when the label was rejected.
                        if (mView != null) {
                            mView.complete();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // mView can be null by the time the response arrives, hence the check
                        // before each view call. The error is passed to ErrorHandler either way.
                        if (mView != null) {
                            mView.showError();
                        }
                        ErrorHandler.handleError( throwable);
                    }
                }));
    }

    @Override
    public void loadLabelBooks(String object_id) {
        // Unlike loadLabels there is no response code check here, so any response goes straight to
        // showLabelBooks.
        addDisposable(RemoteRepository.getInstance().getBookShopList(object_id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BookShopListBean>() {
                    @Override
                    public void accept(BookShopListBean bookShopListBean) throws Exception {
                        if (mView != null) {
                            mView.showLabelBooks(bookShopListBean.getModel());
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
}
