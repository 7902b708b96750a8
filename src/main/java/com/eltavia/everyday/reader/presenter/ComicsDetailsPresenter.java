/*
 * Drives the comic detail screen by fetching comic details, chapter lists and several integer
 * status flags from the remote repository, then mapping each result onto a view callback. Each
 * request subscribes on an IO thread and delivers on the main thread, and every handler checks the
 * view for null before using it. Loading details chains into loadComicsChapters using fields of
 * the returned model. Adding to the shelf first fetches chapters, attaches them to the bean and
 * saves it through CollComicsManager. The status methods differ only in which repository call they
 * make and which view methods they trigger.
 */
package com.eltavia.everyday.reader.presenter;

import com.eltavia.everyday.reader.model.beans.newbean.CollComicsBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsChapterBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsDetailsBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusIntegerBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.model.db.CollComicsManager;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.contract.ComicsDetailsContract;
import com.eltavia.everyday.reader.ui.base.BasePresenter;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ComicsDetailsPresenter extends BasePresenter<ComicsDetailsContract.View2>
        implements ComicsDetailsContract.Presenter {
    private int page = 1;
    private int pageSize = 10;

    @Override
    public void loadComicsDetails(String comicsId, String auth) {
        addDisposable(RemoteRepository.getInstance().getComicsDetails(comicsId, auth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> onComicsDetailsLoaded(model), e -> onDetailsError(e)));
    }

    private void onComicsDetailsLoaded(ComicsDetailsBean model) throws Exception {
        // The follow-up status request starts only when both the bean and its inner model are
        // present, because comicsId and source are read from the inner model; source is passed in
        // the auth position and gender is an empty string.
        if (model != null && model.getModel() != null) {
            loadComicsChapters(
            		model.getModel().getComicsId(),
                    model.getModel().getSource(), "");
        }
        // The details are shown even when the bean is null, so the view receives whatever came
        // back. The status request started above is asynchronous, so its result arrives after
        // this.
        if (view != null) {
            view.showComicsDetails(model);
            view.complete();
        }
    }

    private void onDetailsError(Throwable e) throws Exception {
        if (view != null) view.showLoadFailed();
        ErrorHandler.handleError(e);
    }

    @Override
    public void loadComicsRecommend(String comicsId, String auth) {
        // Fetches the chapter list with auth as the second argument and sends the result to
        // showChapters. The IO subscribeOn nearest the source decides where the request runs, and
        // results are delivered on the main thread.
        RemoteRepository.getInstance()
                .getComicsChapters(comicsId, auth)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> onChaptersLoaded(model), e -> onChaptersError(e));

    }

    private void onChaptersLoaded(java.util.List<ComicsChapterBean> model) throws Exception {
        // Any exception thrown by the view while showing chapters is caught and printed here, so
        // it never reaches the error consumer.
        try {
            if (model != null && view != null) {
                view.showChapters(model);
            }
            if (view != null) {
                view.complete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onChaptersError(Throwable e) throws Exception {
        if (view != null) view.showLoadFailed();
        ErrorHandler.handleError(e);
    }

    @Override
    public void addComicsToShelf(CollComicsBean actBean) {
        // Chapters are fetched by comic id and source before saving, so the stored bean carries
        // its chapter list. doOnSubscribe sits below subscribeOn(io) and above
        // subscribeOn(mainThread), so the loading indicator is shown on the main thread at
        // subscription while the request itself runs on IO.
        addDisposable(RemoteRepository.getInstance()
                .getComicsChapters(actBean.getComicsId(), actBean.getSource())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onChaptersSubscribed(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> saveComicsToShelf(actBean, model), e -> onShelfError(e)));
    }

    private void onChaptersSubscribed(Disposable disposable) throws Exception {
        view.showLoading();
    }

    private void saveComicsToShelf(CollComicsBean actBean, java.util.List<ComicsChapterBean> model) throws Exception {
        // The chapter list is set on the bean before the asynchronous save so the saved record
        // includes it; the view is then notified through showEmpty.
        actBean.setComicsChapters(model);
        CollComicsManager.getInstance().saveComicsAsync(actBean);
        if (view != null) {
            view.showEmpty();
        }
    }

    private void onShelfError(Throwable e) throws Exception {
        if (view != null) view.hideLoading();
        ErrorHandler.handleError(e);
    }

    @Override
    public void loadChapterPage(String comicsId, String auth,
                                boolean isRefresh, String gender) {
        // Asks the flag endpoint for an integer status and calls onFinish only when that status
        // equals 1. A SingleObserver is used so its onSubscribe can register the Disposable.
        RemoteRepository.getInstance().getStatusIntegerByFlag(comicsId, auth, isRefresh, gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<StatusIntegerBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(StatusIntegerBean status) {
                        // The checks on the bean and its Integer model come before the comparison,
                        // because comparing an Integer with 1 unboxes it and would throw on null;
                        // a status of 0 or 2 does nothing.
                        if (status != null &&
                                status.getModel() != null &&
                                status.getModel() == 1 &&
                                view != null) {
                            view.onFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showAddSuccess();
                        }
                        ErrorHandler.handleError(e);
                    }
                });
    }

    @Override
    public void loadComicsChapters(String comicsId, String auth, String gender) {
        // Queries the group status endpoint, which is the call made automatically after details
        // load; any result, including a null bean, is passed to showShelfStatus.
        RemoteRepository.getInstance().getStatusIntegerByGroup(comicsId, auth, gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<StatusIntegerBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(StatusIntegerBean status) {
                        if (view != null) {
                            view.showShelfStatus(status);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onRetryClick();
                        }
                        ErrorHandler.handleError(e);
                    }
                });
    }

    @Override
    public void loadComicsRanking(String comicsId, String auth, boolean isRefresh, String gender) {
        // Makes the same flag request as loadChapterPage but passes the whole result, even a null
        // one, to showRateStatus with no value check; a failure calls showRetry.
        RemoteRepository.getInstance().getStatusIntegerByFlag(comicsId, auth, isRefresh, gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<StatusIntegerBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(StatusIntegerBean status) {
                        if (view != null) {
                            view.showRateStatus(status);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showRetry();
                        }
                        ErrorHandler.handleError(e);
                    }
                });
    }

    @Override
    public void loadComicsNew(String comicsId, String auth,
                              boolean isRefresh, String gender) {
        // Makes the flag request again; only a status equal to 1 reaches the view, through
        // showError, and a failure calls onRefresh.
        RemoteRepository.getInstance().getStatusIntegerByFlag(comicsId, auth, isRefresh, gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<StatusIntegerBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(StatusIntegerBean status) {
                        if (status != null &&
                                status.getModel() != null &&
                                status.getModel() == 1 &&
                                view != null) {
                            view.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onRefresh();
                        }
                        ErrorHandler.handleError(e);
                    }
                });
    }
}
