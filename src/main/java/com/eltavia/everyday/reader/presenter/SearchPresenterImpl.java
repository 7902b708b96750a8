/*
 * Runs the search screen's remote requests through RemoteRepository and routes each result or
 * failure to the view. Each public request method subscribes to one repository call, passes the
 * result to a private handler that forwards the bean's model to one view method, and passes
 * failures to a private handler that ends with ErrorHandler.handleError. The two book-list
 * searches share getBookShopListByGroup and the two comics searches share getComicsListsByKey;
 * each pair differs only in the view method that receives results.
 */
package com.eltavia.everyday.reader.presenter;

import com.eltavia.everyday.reader.model.beans.newbean.BookShopListBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsListsBean;
import com.eltavia.everyday.reader.model.beans.newbean.SearchHotBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.contract.SearchContract;
import com.eltavia.everyday.reader.ui.base.BasePresenter;
import com.eltavia.everyday.reader.utils.LogUtils;
import com.eltavia.everyday.reader.utils.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the search screen. Every request is registered through addDisposable, and every
 * callback checks view for null, so a response that arrives while no view is attached does not
 * reach the view.
 */
public class SearchPresenterImpl extends BasePresenter<SearchContract.SearchView> implements SearchContract.SearchPresenter {



    @Override
    public void search(String content) {

    }

    @Override
    public void loadSearchPage(int type, int offset) {
        // Loads hot searches for the given type and offset. The threads are chosen by
        // RxSchedulers.applySingleSchedulers, whereas searchComics sets the io pool and main
        // thread itself.
        addDisposable(RemoteRepository.getInstance()
                .getSearchHot(type, offset)
                .compose(RxSchedulers::applySingleSchedulers)
                .subscribe(bean -> showSearchHot(bean),
                        throwable -> reportError(throwable)));
    }

    /**
     * Forwards the whole SearchHotBean rather than its model, and drops it when no view is
     * attached.
     */
    private void showSearchHot(SearchHotBean data) throws Exception {
        if (view != null) {
            view.showHotSearch(data);
        }
    }

    /**
     * Static because it touches no view: a failed hot-search request is only logged and passed to
     * ErrorHandler, and the view's state is left as it was.
     */
    private static void reportError(Throwable throwable) throws Exception {
        LogUtils.e(throwable);
        ErrorHandler.handleError(throwable);
    }

    /**
     * Requests one page of the book shop list grouped by content, passing page and limit through
     * unchanged; results go to showBooks.
     */
    @Override
    public void searchBooks(String content, int page, int limit) {
        addDisposable(RemoteRepository.getInstance()
                .getBookShopListByGroup(content, page, limit)
                .compose(RxSchedulers::applySingleSchedulers)
                .subscribe(bean -> showBookShopList(bean),
                        throwable -> handleShopListError(throwable)));
    }

    private void showBookShopList(BookShopListBean data) throws Exception {
        if (data!=null&&view != null) {
            view.showBooks(data.getModel());
        }
    }

    /**
     * The loading indicator is hidden before ErrorHandler sees the error, so the view is updated
     * first.
     */
    private void handleShopListError(Throwable throwable) throws Exception {
        LogUtils.e(throwable);
        if (view != null) {
            view.hideLoading();
        }
       ErrorHandler.handleError(throwable);
    }

    /**
     * Same request as searchBooks; the model is delivered through showMoreBooks instead of
     * showBooks.
     */
    @Override
    public void searchMoreBooks(String content, int page, int limit) {
        addDisposable(RemoteRepository.getInstance()
                .getBookShopListByGroup(content, page, limit)
                .compose(RxSchedulers::applySingleSchedulers)
                .subscribe(bean -> showBookShopMore(bean),
                        throwable -> handleShopMoreError(throwable)));
    }

    private void showBookShopMore(BookShopListBean data) throws Exception {
        if (data!=null&&view != null) {
            view.showMoreBooks(data.getModel());
        }
    }

    private void handleShopMoreError(Throwable throwable) throws Exception {
        LogUtils.e(throwable);
        if (view != null) {
            view.showLoading();
        }
        ErrorHandler.handleError(throwable);
    }

    @Override
    public void searchComics(String content, int page, int limit) {
        // loads the whole book shop list; the arguments are not used
        addDisposable(RemoteRepository.getInstance()
                .getBookShopListAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> showRecommendList(bean),
                    throwable -> handleRecommendError(throwable)));
    }

    /**
     * complete() runs whenever a view is attached, even if the bean is null, so the view hears
     * that the request finished with or without results; the failure path calls showEmpty and
     * never complete().
     */
    private void showRecommendList(BookShopListBean data) throws Exception {
        if (data!=null&&view != null) {
            view.showBookResults(data.getModel());

        }
        if (view != null) {
            view.complete();
        }
    }

    /**
     * Unlike the other error handlers here, this one does not log through LogUtils; it only
     * switches the view to its empty state and passes the error on.
     */
    private void handleRecommendError(Throwable throwable) throws Exception {
        if (view != null) {
            view.showEmpty();
        }
        ErrorHandler.handleError(throwable);
    }

    /**
     * Requests comics matching content through getComicsListsByKey; the model goes to showComics.
     */
    @Override
    public void searchMoreComics(String content, int page, int limit) {
        addDisposable(RemoteRepository.getInstance()
                .getComicsListsByKey(content, page, limit)
                .compose(RxSchedulers::applySingleSchedulers)
                .subscribe(bean -> showComicsList(bean), throwable -> handleComicsError(throwable)));
    }

    private void showComicsList(ComicsListsBean data) throws Exception {
        if (data!=null&&view != null) {
            view.showComics(data.getModel());
        }
    }

    private void handleComicsError(Throwable throwable) throws Exception {
        LogUtils.e(throwable);
        if (view != null) {
            view.showError();
        }
        ErrorHandler.handleError(throwable);
    }

    /**
     * Same repository call and error path as searchMoreComics, but the model goes to
     * showMoreComics instead of showComics.
     */
    @Override
    public void searchByType(String content, int page, int limit) {
        addDisposable(RemoteRepository.getInstance()
                .getComicsListsByKey(content, page, limit)
                .compose(RxSchedulers::applySingleSchedulers)
                .subscribe(bean -> showComicsPage(bean),
                        throwable -> handleComicsPageError(throwable)));
    }

    private void showComicsPage(ComicsListsBean data) throws Exception {
        if (data!=null&&view != null) {
            view.showMoreComics(data.getModel());
        }
    }

    private void handleComicsPageError(Throwable throwable) throws Exception {
        LogUtils.e(throwable);
        if (view != null) {
            view.showError();
        }
        ErrorHandler.handleError(throwable);
    }
}
