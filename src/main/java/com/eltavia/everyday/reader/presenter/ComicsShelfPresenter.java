/*
 * Backs the comic shelf. clearCollComics uses a "comics_is_first" preference flag to choose
 * between a remote fetch on first use and the locally stored shelf afterwards. The remote path
 * queues the fetched list for saving through CollComicsManager before showing it, so later calls
 * can read it locally. loadComicsPage reports an integer status for a comic to the view.
 * Subscriptions from the remote calls are registered with addDisposable.
 */
package com.eltavia.everyday.reader.presenter;

import com.eltavia.everyday.reader.model.beans.newbean.CollComicsBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsListsBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusIntegerBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.model.db.CollComicsManager;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.contract.CollComicsContract;
import com.eltavia.everyday.reader.ui.base.BasePresenter;
import com.eltavia.everyday.reader.utils.LogUtils;
import com.eltavia.everyday.reader.utils.RxSchedulers;
import com.eltavia.everyday.reader.utils.SharedPrefs;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ComicsShelfPresenter extends BasePresenter<CollComicsContract.View2>
        implements CollComicsContract.Presenter {
    private static final String TAG = "ComicsShelfPresenter";

    @Override
    public void clearCollComics() {
        // The flag defaults to true when it has never been written. In that case the call fetches
        // page 1 with 8 items and gender "1", then stores false, and every later call reads all
        // comics from CollComicsManager.
        if (SharedPrefs.getInstance().getBoolean("comics_is_first", true)) {
            //置turue后，直接进入url判断，而不是从本地调出
            loadCollComics(1, 8, "1");
            // The flag is cleared right after the fetch is started, not after it succeeds, so a
            // failed first fetch still switches later calls to the local data.
            SharedPrefs.getInstance().putBoolean("comics_is_first", false);
        } else {
            //从本地调数据
            List<CollComicsBean> collComicsBeans = CollComicsManager.getInstance().getAllComics();
            if (view != null) {
                view.showCollComics(collComicsBeans);
            }
        }
        // complete() runs immediately on both branches; on the remote branch it runs again when
        // the result arrives in onComicsListLoaded.
        if (view != null) {
            view.complete();
        }
    }
    @Override
    public void saveCollComics(List<CollComicsBean> beans) {

    }
    @Override
    public void removeCollComics(List<CollComicsBean> beans) {

    }
    @Override
	public void loadCollComics(int page, int pageSize, String gender) {
        // doOnSuccess runs before the scheduler transform and the subscriber, so a non-null list
        // is queued for saving before it is shown. Errors are only logged and passed to
        // ErrorHandler, with no view callback.
        addDisposable(RemoteRepository.getInstance()
                .getComicsListsBySearch(page, pageSize, gender)
                .doOnSuccess(new Consumer<ComicsListsBean>() {
                    @Override
                    public void accept(ComicsListsBean comicsListsBean) throws Exception {
                        saveComicsList(comicsListsBean);
                    }
                    void saveComicsList(ComicsListsBean comicsListsBean) throws Exception {
                        if (comicsListsBean != null) {
                            CollComicsManager.getInstance()
                                    .saveComicsListAsync(comicsListsBean.getModel());
                        }
                    }
                })
                .compose(upstream -> RxSchedulers.applySingleSchedulers(upstream))
                .subscribe(comicsListsBean -> onComicsListLoaded(comicsListsBean), e -> logError(e)));
    }

    private void onComicsListLoaded(ComicsListsBean comicsListsBean) throws Exception {
        if (comicsListsBean != null && view != null) {
            view.showCollComics(comicsListsBean.getModel());
        }
        if (view != null) view.complete();
    }

    private static void logError(Throwable e) throws Exception {
        LogUtils.e(e);
        ErrorHandler.handleError(e);
    }

    @Override
    public void loadComicsPage(String comicsId, String auth,
                               boolean isRefresh, String gender) {
        // The Disposable is registered in onSubscribe so this request is tracked like the others;
        // a non-null status goes to showStatus and a failure hides loading.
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
                        if (status != null && view != null) {
                            view.showStatus(status);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        ErrorHandler.handleError(e);
                    }
                });
    }

}
