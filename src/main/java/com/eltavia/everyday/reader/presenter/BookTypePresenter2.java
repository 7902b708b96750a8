/*
 * Looks up one book type by key using the stored login token and shows its detail. The request
 * runs through the shared single-schedulers transform and its subscription is registered with
 * addDisposable. A failure shows an error and is passed to ErrorHandler.
 */
package com.eltavia.everyday.reader.presenter;

import com.eltavia.everyday.reader.model.beans.newbean.BookTypeBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.contract.BookTypeDetailContract;
import com.eltavia.everyday.reader.ui.base.BasePresenter;
import com.eltavia.everyday.reader.utils.RxSchedulers;
import com.eltavia.everyday.reader.utils.SharedPrefs;

public class BookTypePresenter2 extends BasePresenter<BookTypeDetailContract.View2>
        implements BookTypeDetailContract.Presenter {
    @Override
    public void loadTypeDetail(String bookType) {
        // The auth value is built fresh on each call as "Bearer " plus the token stored under
        // "token", so a changed token is picked up on the next load.
        String auth = "Bearer " + SharedPrefs.getInstance().getString("token");
        addDisposable(RemoteRepository.getInstance().getBookTypeByKey(auth, bookType)
                .compose(upstream -> RxSchedulers.applySingleSchedulers(upstream))
                .subscribe(model -> onBookTypeLoaded(model), e -> onLoadError(e)));
    }

    private void onBookTypeLoaded(BookTypeBean model) throws Exception {
        if (model != null && view != null) {
            view.showTypeDetail(model);
            view.complete();
        }
    }

    private void onLoadError(Throwable e) throws Exception {
        if (view != null) view.showError();
        ErrorHandler.handleError(e);
    }
}
