/*
 * Serves a category screen: the category list itself, the books of one category page by page, and
 * a refresh list fetched by object id. Each request runs on the RxJava IO scheduler and reports to
 * the view on the Android main thread. Results whose code contains "00000" are shown, and the
 * others have their message logged. loadTypeBooks and loadTypeBooksPage send the same
 * getBookTypeList request. They differ in what the view does with the result and in how they end:
 * the first calls complete(), the second leaves the view's state to showMoreTypeBooks.
 */
package com.eltavia.everyday.reader.presenter;

import com.eltavia.everyday.reader.contract.BookTypeListContract;
import com.eltavia.everyday.reader.model.beans.newbean.BookShopListBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookTypeBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookTypeListBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.ui.base.BasePresenter;
import com.eltavia.everyday.reader.utils.DebugLog;

public class BookTypePresenter extends BasePresenter<BookTypeListContract.View2> implements BookTypeListContract.Presenter {

    @Override
    public void loadTypeBooks(String object_id, int pages, int type) {
        // The Disposable returned by subscribe is kept in a local variable and registered once the
        // chain is built.
        io.reactivex.disposables.Disposable d = RemoteRepository.getInstance().getBookTypeList(object_id,pages,type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BookTypeListBean>() {
                    @Override
                    public void accept(BookTypeListBean bookTypeListBean) throws Exception {
                        // The list is shown only for a code containing "00000" with a view
                        // attached. Otherwise the message is logged, including when the view has
                        // gone.
                        if (bookTypeListBean.getRCode().contains("00000") && mView != null) {
                            mView.showTypeBooks(bookTypeListBean.getModel());
                        } else {
                            DebugLog.logError(bookTypeListBean.getMsg());
                        }
                        if (mView != null) {
                            // complete() runs after either branch, so the first page always ends
                            // the view's loading state when a view is attached.
                            mView.complete();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showError();
                        }
                        ErrorHandler.handleError(throwable);
                    }
                });
        if (d != null)
            addDisposable(d);
    }

    @Override
    public void loadTypeBooksPage(String object_id,int pages ,int type) {
        // Identical request to loadTypeBooks, with the same id, page and type. Only the handling
        // below differs.
        io.reactivex.disposables.Disposable d = RemoteRepository.getInstance().getBookTypeList(object_id,pages,type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BookTypeListBean>() {
                    @Override
                    public void accept(BookTypeListBean bookTypeListBean) throws Exception {
                        if (bookTypeListBean.getRCode().contains("00000") && mView != null) {
                            // No complete() follows on this path, whether the page was shown or
                            // rejected.
                            mView.showMoreTypeBooks(bookTypeListBean.getModel());
                        }else{
                            DebugLog.logError(bookTypeListBean.getMsg());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // A failed page only hides the loading indicator rather than showing
                            // the error state. The error still reaches ErrorHandler.
                            mView.hideLoading();
                        }
                        ErrorHandler.handleError(throwable);
                    }
                });
        if (d!=null)
            addDisposable(d);
    }

    @Override
    public void clearTypes() {
        // Fetches the category list with no arguments and passes it whole to showType.
        addDisposable(RemoteRepository.getInstance().getBookType()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BookTypeBean>() {
                    @Override
                    public void accept(BookTypeBean bookTypeBean) throws Exception {
                        if (bookTypeBean.getRCode().contains("00000") && mView != null) {
                            mView.showType(bookTypeBean);
                        } else {
                            DebugLog.logError(bookTypeBean.getMsg());
                        }
                        if (mView != null) {
                            // complete() runs whether the category list was shown or only logged.
                            mView.complete();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // A failure here switches the view to its empty state rather than its
                            // error state.
                            mView.showEmpty();
                        }
                        ErrorHandler.handleError(throwable);
                    }
                }));
    }

    @Override
    public void loadTypes(String object_id) {
        // Unpaged list by object id through getBookShopList. It is shown through
        // showRefreshTypeBooks with no response code check.
        addDisposable(RemoteRepository.getInstance().getBookShopList(object_id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BookShopListBean>() {
                    @Override
                    public void accept(BookShopListBean bookShopListBean) throws Exception {
                        if (mView != null) {
                            mView.showRefreshTypeBooks(bookShopListBean.getModel());
                            mView.complete();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // As elsewhere, an attached view is put into its error state before
                            // ErrorHandler handles the throwable.
                            mView.showError();
                        }
                        ErrorHandler.handleError(throwable);
                    }
                }));
    }
}
