/*
 * Fetches a paged list of book types from the remote repository and hands it to the list view, in
 * two modes that share one request. Both modes run the request on an IO thread and deliver results
 * on the Android main thread. A first load shows the list and then signals completion, while a
 * refresh shows it through the refresh path. Their errors reach the view differently (showError
 * versus showEmpty) before going to ErrorHandler.
 */
package com.eltavia.everyday.reader.presenter;

import com.eltavia.everyday.reader.model.beans.newbean.BookTypeListBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.contract.CollBookListContract;
import com.eltavia.everyday.reader.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BookTypeListPresenter extends BasePresenter<CollBookListContract.View2>
        implements CollBookListContract.Presenter {
    @Override
    public void loadCollBookList(int page, int pageSize, String typeSearch, int lev, String typeValue) {
        RemoteRepository.getInstance().getBookTypeListPaged(page, pageSize, typeSearch, lev, typeValue).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model -> onBookTypesLoaded(model), e -> onLoadError(e));
    }

    private void onBookTypesLoaded(BookTypeListBean model) throws Exception {
        // complete() sits outside the model check, so a null result still ends the loading state;
        // for example, a null model with a view present runs only complete().
        if (model != null && view != null) {
            view.showCollBookList(model.getModel());
        } if (view != null) view.complete();
    }

    private void onLoadError(Throwable e) throws Exception {
        if (view != null) view.showError();
        ErrorHandler.handleError(e);
    }

    @Override
    public void refreshCollBookList(int page, int pageSize, String typeSearch, int lev, String typeValue) {
        RemoteRepository.getInstance().getBookTypeListPaged(page, pageSize, typeSearch, lev, typeValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> onBookTypesReloaded(model), e -> onReloadError(e));
    }

    private void onBookTypesReloaded(BookTypeListBean model) throws Exception {
        // Unlike the first load, a refresh never calls complete(), and a null result leaves the
        // view unchanged.
        if (model != null && view != null) {
            view.showRefreshCollBookList(model.getModel());
        }
    }

    private void onReloadError(Throwable e) throws Exception {
        if (view != null) view.showEmpty();
        ErrorHandler.handleError(e);
    }
}
