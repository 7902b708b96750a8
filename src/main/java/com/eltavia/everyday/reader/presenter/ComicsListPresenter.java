/*
 * Loads comic lists and comic type categories for the list screen. loadComicsList and
 * reloadComicsList make the same paged request with different callbacks. The first shows the list
 * and signals completion; the second passes the page to showMoreComics and only hides loading on
 * failure. refresh fetches the types, registers its subscription with addDisposable, and shows
 * them only for a matching result code. All three run on IO and deliver on the main thread.
 */
package com.eltavia.everyday.reader.presenter;

import com.eltavia.everyday.reader.model.beans.newbean.ComicsListsBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsTypeBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.contract.ComicsListContract;
import com.eltavia.everyday.reader.ui.base.BasePresenter;
import com.eltavia.everyday.reader.utils.DebugLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ComicsListPresenter extends BasePresenter<ComicsListContract.ComicsListView> implements
        ComicsListContract.Presenter {
    @Override
    public void loadComicsList(int page, int limit, int type, boolean isCustom) {
        RemoteRepository.getInstance()
                .getComicsLists(page, limit, type, isCustom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> onComicsListLoaded(model), e -> onComicsListError(e));

    }

    private void onComicsListLoaded(ComicsListsBean comicsListsBean) throws Exception {
        if (comicsListsBean != null && view != null) {
            view.showComicsList(comicsListsBean);
        }
        // complete() runs whether or not a list arrived, so a null response still ends the loading
        // state.
        if (view != null) {
            view.complete();
        }
    }

    private void onComicsListError(Throwable e) throws Exception {
        if (view != null) {
            view.showError();
        }
        ErrorHandler.handleError(e);
    }

    @Override
    public void reloadComicsList(int page, int limit, int type, boolean isCustom) {
        RemoteRepository.getInstance()
                .getComicsLists(page, limit, type, isCustom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> onMoreComicsLoaded(model), e -> onMoreComicsError(e));
    }

    private void onMoreComicsLoaded(ComicsListsBean comicsListsBean) throws Exception {
        // A null page leaves the view unchanged, and this path never calls complete().
        if (comicsListsBean != null && view != null) {
            view.showMoreComics(comicsListsBean);
        }
    }

    private void onMoreComicsError(Throwable e) throws Exception {
        if (view != null) view.hideLoading();
        ErrorHandler.handleError(e);
    }

    @Override
    public void refresh() {
        addDisposable(RemoteRepository.getInstance()
                .getComicsType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> onComicsTypesLoaded(model), e -> onTypesError(e)));
    }

    private void onComicsTypesLoaded(ComicsTypeBean model) throws Exception {
        // A type response is shown only if its RCode contains "00000"; for any other code the
        // message is logged and nothing is shown, though complete() still runs below.
        if (model.getRCode().contains("00000") && view != null) {
            view.showComicsType(model);
        } else {
            DebugLog.logError(model.getMsg());
        }
        if (view != null) view.complete();
    }

    private void onTypesError(Throwable e) throws Exception {
        if (view != null) view.showLoading();
        ErrorHandler.handleError(e);
    }
}
