/*
 * Pages through books matching a key for a collection-page view. loadCollBooks requests a page,
 * replaces the view's list with showCollBooks and calls complete. loadMoreCollBooks requests
 * another page and appends it with showMoreCollBooks. Both run on io, report on the main thread
 * and register their Disposable.
 */
package com.eltavia.everyday.reader.presenter;

import com.eltavia.everyday.reader.contract.CollBookPageContract;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.ui.base.BasePresenter;

public class RankingPresenter extends BasePresenter<CollBookPageContract.CollBookPageView>
        implements CollBookPageContract.CollBookPagePresenter {

    @Override
    public void loadCollBooks(String key, int page, int pageSize) {
        // The caller supplies page and pageSize, and the presenter keeps no paging state. A caller
        // could, for example, pass page 1 here and then pages 2 and 3 to loadMoreCollBooks.
        io.reactivex.disposables.Disposable disposable = RemoteRepository.getInstance().getBookShopListByKey(
                key, page, pageSize
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bookShopListBean -> {
                    if (mView != null) {
                        mView.showCollBooks(bookShopListBean.getModel());
                        mView.complete();
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.showError();
                    }
                    ErrorHandler.handleError(throwable);
                });

        if (disposable != null) {
            addDisposable(disposable);
        }
    }

    @Override
    public void loadMoreCollBooks(String key, int page, int pageSize) {
        io.reactivex.disposables.Disposable disposable = RemoteRepository.getInstance()
                .getBookShopListByKey(key, page, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bookShopListBean -> {
                    // No complete is sent after an appended page, unlike after the first load.
                    if (mView != null) {
                        mView.showMoreCollBooks(bookShopListBean.getModel());
                    }
                }, throwable -> {
                    // A failed extra page calls showLoading instead of showError before
                    // ErrorHandler receives the throwable.
                    if (mView != null) {
                        mView.showLoading();
                    }
                    ErrorHandler.handleError(throwable);
                });
        if (disposable != null) {
            addDisposable(disposable);
        }
    }
}
