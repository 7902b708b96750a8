/*
 * removeBook fetches the book shop list by tag for the given id and passes its model to the view's
 * showRemovedBooks, followed by complete(). Failures set the view's error state and go to
 * ErrorHandler. The subscription is registered through addDisposable.
 */
package com.eltavia.everyday.reader.presenter;

import com.eltavia.everyday.reader.model.beans.newbean.BookShopListBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.contract.CollBookRemoveContract;
import com.eltavia.everyday.reader.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShopBookListPresenter extends BasePresenter<CollBookRemoveContract.CollBookRemoveView> implements CollBookRemoveContract.CollBookRemovePresenter {

    @Override
    public void removeBook(String id) {
        // subscribeOn runs the request on the io pool, and observeOn delivers both callbacks on
        // the Android main thread, where the view is touched.
        Disposable disposable = RemoteRepository.getInstance().getBookShopListByTag(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> showShopBookList(bean),
                        throwable ->handleShopBookListError(throwable));
        // Only a non-null disposable is registered, so addDisposable never receives null here.
        if (disposable!=null)addDisposable(disposable);
    }

    @Override
    public void clearBookCache(String id) {

    }

    /**
     * complete() runs whenever a view is attached, even if the bean is null, so the view hears
     * that the request finished whether or not it got data.
     */
    private void showShopBookList(BookShopListBean data) throws Exception {
        if (data!=null && view != null) {
            view.showRemovedBooks(data.getModel());
        }
        if (view != null) {
            view.complete();
        }
    }

    /**
     * The failure path does not call complete(). The view gets showError first, then
     * ErrorHandler sees the error.
     */
    private void handleShopBookListError(Throwable throwable) throws Exception {
        if (view != null) {
            view.showError();
        }
        ErrorHandler.handleError(throwable);
    }
}
