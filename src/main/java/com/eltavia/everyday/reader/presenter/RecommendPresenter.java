/*
 * Fetches one page of the repository's recent book list and passes its models to a sync view.
 * syncCollBooks runs the request on io, reports on the main thread and registers the Disposable.
 * showRecommend handles success and onRecommendError handles failure. refresh does nothing.
 */
package com.eltavia.everyday.reader.presenter;

import com.eltavia.everyday.reader.contract.CollBookSyncContract2;
import com.eltavia.everyday.reader.model.beans.newbean.BookShopListBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.ui.base.BasePresenter;

public class RecommendPresenter extends BasePresenter<CollBookSyncContract2.CollBookSyncView>
        implements CollBookSyncContract2.CollBookSyncPresenter {

    @Override
    public void refresh() {
    }

    @Override
    public void syncCollBooks(int page, int pageSize) {
        io.reactivex.disposables.Disposable disposable = RemoteRepository.getInstance()
                .getBookShopListRecent(page, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bookShopListBean -> showRecommend(bookShopListBean), this::onRecommendError);

        if (disposable != null) {
            addDisposable(disposable);
        }
    }

    private void showRecommend(BookShopListBean bookShopListBean) throws Exception {
        // A null model list skips showSyncedBooks, but complete is still sent while a view is
        // attached. The view therefore learns the request ended even when there is nothing to
        // show.
        if (bookShopListBean.getModel() != null) {
            if (mView != null) {
                mView.showSyncedBooks(bookShopListBean.getModel());
            }
        }
        if (mView != null) {
            mView.complete();
        }
    }

    private void onRecommendError(Throwable throwable) throws Exception {
        if (mView != null) {
            // Failures show the error state before ErrorHandler receives the throwable; with no
            // view attached, only ErrorHandler runs.
            mView.showError();
        }
        ErrorHandler.handleError(throwable);
    }
}
