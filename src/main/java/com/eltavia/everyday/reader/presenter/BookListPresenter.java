/*
 * Loads the book lists for a topic screen, each public method pairing one RemoteRepository query
 * with one view display method. The paged loaders pass the object id, page number and page size to
 * the repository unchanged. Every request uses the same pipeline: the work runs on the RxJava IO
 * scheduler, the result is delivered on the Android main thread, and then the view gets a display
 * call plus complete() on success, or showError() plus ErrorHandler on failure. The view method
 * each loader calls differs in name from the loader itself, so each method below states its
 * pairing.
 */
package com.eltavia.everyday.reader.presenter;

import com.eltavia.everyday.reader.contract.ShopTopicContract;
import com.eltavia.everyday.reader.model.beans.newbean.BookShopListBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.ui.base.BasePresenter;

public class BookListPresenter extends BasePresenter<ShopTopicContract.View2> implements ShopTopicContract.Presenter {

    /**
     * Unpaged fetch by object id through getBookShopList. The list model goes to showTopicBooks.
     */
    @Override
    public void loadShopTopic(String object_id) {
        addDisposable(RemoteRepository.getInstance().getBookShopList(object_id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BookShopListBean>() {
                    @Override
                    public void accept(BookShopListBean bookShopListBean) throws Exception {
                        // With no view attached, both the display call and complete() are skipped,
                        // so a late response has no effect beyond its network cost.
                        if (mView != null) {
                            mView.showTopicBooks(bookShopListBean.getModel());
                            mView.complete();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure still switches an attached view to its error state before
                        // ErrorHandler deals with the throwable, so the view is not left waiting.
                        if (mView != null) {
                            mView.showError();
                        }
                        ErrorHandler.handleError( throwable);
                    }
                }));
    }

    /**
     * Sends the id, page and page size to getBookShopListByKey and shows the model through
     * showRankingBooks.
     */
    @Override
    public void loadTopicBooks(String object_id, int pages, int pageSize) {
        addDisposable(RemoteRepository.getInstance().getBookShopListByKey(object_id,pages,pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BookShopListBean>() {
                    @Override
                    public void accept(BookShopListBean bookShopListBean) throws Exception {
                        // This success path reaches the view without checking mView first, unlike
                        // the other loaders in this class.
                        mView.showRankingBooks(bookShopListBean.getModel());
                        mView.complete();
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

    /**
     * Uses getBookShopListByRank with the same three arguments. The result goes to showNewBooks.
     */
    @Override
    public void loadTopicBooksPage(String object_id, int pages, int pageSize) {
        addDisposable(RemoteRepository.getInstance().getBookShopListByRank(object_id,pages,pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BookShopListBean>() {
                    @Override
                    public void accept(BookShopListBean bookShopListBean) throws Exception {
                        // The view is checked before use because the response can arrive after the
                        // screen has let go of this presenter's view.
                        if(mView!=null) {
                            mView.showNewBooks(bookShopListBean.getModel());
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

    /**
     * Uses getBookShopListBySort with the same three arguments. The result goes to
     * showFinishedBooks.
     */
    @Override
    public void loadTopicRanking(String object_id, int pages, int pageSize) {
        addDisposable(RemoteRepository.getInstance().getBookShopListBySort(object_id,pages,pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BookShopListBean>() {
                    @Override
                    public void accept(BookShopListBean bookShopListBean) throws Exception {
                        if (mView != null) {
                            mView.showFinishedBooks(bookShopListBean.getModel());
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

    @Override
    public void loadTopicHot(String object_id, int pages, int pageSize) {
    }

    /**
     * Uses getBookShopListByCategory with the same three arguments. The result goes to
     * showHotBooks.
     */
    @Override
    public void loadTopicNew(String object_id, int pages, int pageSize) {
        addDisposable(RemoteRepository.getInstance().getBookShopListByCategory(object_id,pages,pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BookShopListBean>() {
                    @Override
                    public void accept(BookShopListBean bookShopListBean) throws Exception {
                        if (mView != null) {
                            mView.showHotBooks(bookShopListBean.getModel());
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

    @Override
    public void loadTopicFinished(String object_id, int pages, int pageSize) {
    }

    /**
     * Uses getBookShopListByLabel with the same three arguments. The result goes to
     * showSearchBooks.
     */
    @Override
    public void loadTopicRecommend(String object_id, int pages, int pageSize) {
        addDisposable(RemoteRepository.getInstance().getBookShopListByLabel(object_id,pages,pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BookShopListBean>() {
                    @Override
                    public void accept(BookShopListBean bookShopListBean) throws Exception {
                        if (mView != null) {
                            mView.showSearchBooks(bookShopListBean.getModel());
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

    /**
     * Issues the same getBookShopListByLabel query as loadTopicRecommend but displays the result
     * through showMoreBooks. The two methods differ only in which view method receives the list
     * and in how a failure is reported.
     */
    @Override
    public void loadTopicSearch(String object_id, int pages, int pageSize) {
        addDisposable(RemoteRepository.getInstance().getBookShopListByLabel(object_id,pages,pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BookShopListBean>() {
                    @Override
                    public void accept(BookShopListBean bookShopListBean) throws Exception {
                        if (mView != null) {
                            // complete() follows the display call so that the view ends its
                            // loading state only after the list has been handed over.
                            mView.showMoreBooks(bookShopListBean.getModel());
                            mView.complete();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure here only hides the loading indicator instead of switching the
                        // view to its error state. The error still goes to ErrorHandler.
                        if (mView != null) {
                            mView.hideLoading();
                        }
                        ErrorHandler.handleError( throwable);
                    }
                }));
    }

}
