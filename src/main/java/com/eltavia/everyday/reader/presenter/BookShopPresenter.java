/*
 * Fetches book shop search results for one view in two modes. Both modes send the same
 * getBookShopListBySearchKey request with identical arguments and differ only in their callbacks.
 * Each request runs on the io scheduler, reports on the Android main thread and is registered with
 * addDisposable. The handlers check mView for null and pass failures to ErrorHandler after the
 * view call.
 */
package com.eltavia.everyday.reader.presenter;

import io.reactivex.disposables.Disposable;

import com.eltavia.everyday.reader.contract.CollBookSyncContract;
import com.eltavia.everyday.reader.model.beans.newbean.BookShopListBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.ui.base.BasePresenter;

public class BookShopPresenter extends BasePresenter<CollBookSyncContract.View>
        implements CollBookSyncContract.Presenter {

    /**
     * The arguments are passed through in the same order. Each call starts a new request without
     * cancelling an earlier one.
     */
    @Override
    public void syncCollBooks(String searchKey, int pageNum, int pageSize, String type){
        Disposable disposable=null;
        disposable=RemoteRepository.getInstance().getBookShopListBySearchKey(searchKey,pageNum,pageSize,type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bookShopListBean -> {
                    onShopListLoaded(bookShopListBean);
                },throwable -> {
                    onShopListError(throwable);
                });
        if (disposable!=null) {
            addDisposable(disposable);
        }
    }

    /**
     * First load: shows the books and then the content. Failure calls showError.
     */
    private void onShopListLoaded(BookShopListBean bookShopListBean) throws Exception {
        if (mView!=null) {
            mView.showSyncedBooks(bookShopListBean.getModel());
            mView.complete();
        }
    }

    private void onShopListError(Throwable throwable) throws Exception {
        if (mView!=null) {
            mView.showError();
        }
        ErrorHandler.handleError(throwable);
    }

    /**
     * Refresh: results go to showRefreshedSync with no complete call. Failure calls showEmpty.
     */
    @Override
    public void refreshSync(String searchKey, int pageNum, int pageSize, String type) {
        Disposable disposable=null;
        disposable=RemoteRepository.getInstance().getBookShopListBySearchKey(searchKey,pageNum,pageSize,type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bookShopListBean -> {
                    onShopPageLoaded(bookShopListBean);
                },throwable -> {
                    onShopPageError(throwable);
                });
        if (disposable!=null) {
            addDisposable(disposable);
        }
    }

    /**
     * Forwards the model as it is, with no null check.
     */
    private void onShopPageLoaded(BookShopListBean bookShopListBean) throws Exception {
        if (mView!=null) {
            mView.showRefreshedSync(bookShopListBean.getModel());
        }
    }

    /**
     * Shows the empty state, then reports the throwable even when no view is attached.
     */
    private void onShopPageError(Throwable throwable) throws Exception {
        if (mView!=null) {
            mView.showEmpty();
        }
        ErrorHandler.handleError(throwable);
    }
}
