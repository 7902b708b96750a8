package com.eltavia.everyday.reader.presenter;

import c.a.ah;

import com.eltavia.everyday.reader.contract.BookShelfContract;
import com.eltavia.everyday.reader.model.beans.newbean.StatusBooleanBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.ui.base.BasePresenter;

/**
 * Queries a chapter's status for the shelf view. refresh does nothing.
 */
public class BookStatusPresenter extends BasePresenter<BookShelfContract.BookShelfView> implements BookShelfContract.BookShelfPresenter {

    @Override
    public void refresh() {
    }

    @Override
    public void saveBookFile(String userId, String bookId, String bookChapterId, String bookSource) {
        RemoteRepository.getInstance()
                .getStatusBoolean(userId, bookId, bookChapterId, bookSource)
                .b(c.a.l.a_2.b())
                .a(c.a.a.b.a_2.a())
                .a(new ah<StatusBooleanBean>() {
                    @Override
                    public void onSubscribe(c.a.c.c_2 d) {
                        // The handle is registered as soon as the request is subscribed, before
                        // any result arrives.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(StatusBooleanBean statusBooleanBean) {
                        // showStatus is called only when a bean is present and isModel() is true.
                        // A false status gives the view no callback at all.
                        if (statusBooleanBean!= null && statusBooleanBean.isModel()) {
                            if (mView!= null) {
                                mView.showStatus(statusBooleanBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (mView != null) {
                            mView.showRequestError();
                        }
                        ErrorHandler.handleError(throwable);
                    }
                });
    }
}
