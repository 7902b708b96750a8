/*
 * Asks the remote repository for a boolean status of a user, book and chapter, and shows it only
 * when it is true. saveBookFile performs only this query and writes nothing locally. It subscribes
 * an explicit SingleObserver so the Disposable can be registered from onSubscribe. refresh does
 * nothing.
 */
package com.eltavia.everyday.reader.presenter;

import io.reactivex.SingleObserver;

import com.eltavia.everyday.reader.contract.BookShelfContract;
import com.eltavia.everyday.reader.model.beans.newbean.StatusBooleanBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.ui.base.BasePresenter;

public class BookStatusPresenter extends BasePresenter<BookShelfContract.BookShelfView> implements BookShelfContract.BookShelfPresenter {

    @Override
    public void refresh() {
    }

    @Override
    public void saveBookFile(String userId, String bookId, String bookChapterId, String bookSource) {
        RemoteRepository.getInstance()
                .getStatusBoolean(userId, bookId, bookChapterId, bookSource)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<StatusBooleanBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(StatusBooleanBean statusBooleanBean) {
                        // A null bean or a model of false is dropped silently. The view then gets
                        // neither showStatus nor any completion call.
                        if (statusBooleanBean!= null && statusBooleanBean.isModel()) {
                            if (mView!= null) {
                                mView.showStatus(statusBooleanBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (mView != null) {
                            mView.showError();
                        }
                        ErrorHandler.handleError(throwable);
                    }
                });
    }
}
