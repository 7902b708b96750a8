/*
 * Serves the reading screen: it loads a comic's chapter list, saves a comic with its chapters to
 * the local shelf, and checks purchase-related integer statuses. Chapter loading stamps each
 * chapter with the comic id before the view sees it. buyComics fetches chapters, attaches them to
 * the bean, saves it through CollComicsManager and then calls onFinish. detach additionally
 * cancels a held Subscription after the base presenter's detach.
 */
package com.eltavia.everyday.reader.presenter;

import com.eltavia.everyday.reader.model.beans.newbean.CollComicsBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsChapterBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusIntegerBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.model.db.CollComicsManager;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.contract.ComicsBuyContract;
import com.eltavia.everyday.reader.ui.base.BasePresenter;
import com.eltavia.everyday.reader.utils.LogUtils;
import com.eltavia.everyday.reader.utils.RxSchedulers;

import org.reactivestreams.Subscription;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ReadPresenter extends BasePresenter<ComicsBuyContract.View2> implements ComicsBuyContract.Presenter {
    private static final String TAG = "ReadPresenter";
    /**
     * Held apart from the addDisposable set, so detach has to cancel it itself.
     */
    private Subscription disposable;
    @Override
    public void detach() {
        super.detach();
        // The null check covers a detach while no subscription is held.
        if (disposable != null) {
            disposable.cancel();
        }
    }

    @Override
    public void loadChapters(String comicsId, String auth) {
        // The comic id is written onto every chapter in doOnSuccess, before the scheduler
        // transform, so every chapter reaching showChapters carries the id that was passed in.
        addDisposable(RemoteRepository.getInstance()
                .getComicsChapters(comicsId, auth)
                .doOnSuccess(chapters -> setComicsIdOnChapters(chapters, comicsId))
                .compose(upstream -> RxSchedulers.applySingleSchedulers(upstream))
                .subscribe(model -> onChaptersLoaded(model), e -> logError(e)));
    }

    private void setComicsIdOnChapters(List<ComicsChapterBean> chapters, String comicsId) throws Exception {
        // An empty list passes through unchanged, while a null list would throw here and the error
        // would reach logError.
        for (ComicsChapterBean chapter : chapters) {
            chapter.setComicsId(comicsId);
        }
    }

    private void onChaptersLoaded(List<ComicsChapterBean> model) throws Exception {
        if (view != null) {
            view.showChapters(model);
        }
    }

    private static void logError(Throwable e) throws Exception {
        LogUtils.e(e);
        ErrorHandler.handleError(e);
    }

    @Override
    public void buyComics(CollComicsBean actCic, String auth) {
        // Chapters are fetched by comic id and source. doOnSubscribe sits between subscribeOn(io)
        // and subscribeOn(mainThread), so showEmpty runs on the main thread at subscription while
        // the request runs on IO.
        addDisposable(RemoteRepository.getInstance()
                .getComicsChapters(actCic.getComicsId(), actCic.getSource())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onChaptersSubscribed(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> saveComicsToShelf(actCic, model), e -> onShelfError(e)));
    }

    private void onChaptersSubscribed(Disposable disposable) throws Exception {
        view.showEmpty();
    }

    private void saveComicsToShelf(CollComicsBean actCic,
                                  List<ComicsChapterBean> model) throws Exception {
        //插入章节
        actCic.setComicsChapters(model);
        CollComicsManager.getInstance().saveComicsAsync(actCic);
        if (view != null) {
            view.onFinish();
        }
    }

    private void onShelfError(Throwable e) throws Exception {
        if (view != null) view.showError();
        ErrorHandler.handleError(e);
    }

    @Override
    public void loadBuyChapters(String cicId, String auth, boolean refresh, String gender) {
        // A flag request whose non-null result goes to showBuyStatus; the Disposable is registered
        // in onSubscribe and a failure hides loading.
        RemoteRepository.getInstance().getStatusIntegerByFlag(cicId, auth, refresh, gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<StatusIntegerBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                    @Override
                    public void onSuccess(StatusIntegerBean status) {
                        if (status != null && view != null) {
                            view.showBuyStatus(status);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (view != null) view.hideLoading();
                        ErrorHandler.handleError(e);
                    }
                });
    }

    @Override
    public void loadChapterPage(String cicId, String auth, String refer) {
        //判断章节或本本是否购买成功
        RemoteRepository.getInstance()
                .getStatusIntegerByRef(cicId, auth, refer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<StatusIntegerBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                    @Override
                    public void onSuccess(StatusIntegerBean status) {
                        // Only a status equal to 1 reaches showBuyResult. The null checks come
                        // before the comparison because unboxing a null Integer would throw, and
                        // any other value leaves the view unchanged.
                        if (status != null && status.getModel() != null && status.getModel() == 1 && view != null) {
                            view.showBuyResult(status);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (view != null) view.showRetry();
                        ErrorHandler.handleError(e);
                    }
                });
    }
}
