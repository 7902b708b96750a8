/*
 * Fetches the report types a user can choose from and submits a chosen report, showing each result
 * on a report view. Both requests run on io, deliver on the main thread, and hand their
 * subscriptions to addDisposable. A response counts as success only when its response code
 * contains "00000"; otherwise its message is logged.
 */
package com.eltavia.everyday.reader.presenter;

import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.model.beans.newbean.UserChooseTypeBean;
import com.eltavia.everyday.reader.model.beans.newbean.UserReportTypeBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.contract.ReportContract;
import com.eltavia.everyday.reader.ui.base.BasePresenter;
import com.eltavia.everyday.reader.utils.DebugLog;
import com.eltavia.everyday.reader.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BookReportPresenter extends BasePresenter<ReportContract.View> implements ReportContract.Presenter {

    @Override
    public void loadReportTypes() {
        addDisposable(RemoteRepository.getInstance()
                .getUserChooseType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onChooseTypesLoaded, this::onChooseTypesError)
        );
    }

    private void onChooseTypesLoaded(UserChooseTypeBean bean) throws Exception {
        // contains is a substring test, so any code with "00000" inside it passes, for example
        // "A00000" as well as "00000". A failed code on this path is only logged, with no error
        // shown.
        if (bean != null && bean.getRCode().contains("00000") && mView != null) {
            mView.showChooseTypes(bean);
        } else {
            LogUtils.e(bean.getMsg());
        }
        // complete runs after either branch, so the view is told the request ended even when the
        // types were not shown.
        if (mView != null) {
            mView.complete();
        }
    }

    private void onChooseTypesError(Throwable throwable) throws Exception {
        if (mView != null) {
            mView.showError();
        }
        LogUtils.e(throwable);
    }

    /**
     * The single string param is passed unchanged to getUserReportType.
     */
    @Override
    public void submitReport(String param) {
        addDisposable(RemoteRepository.getInstance()
                .getUserReportType(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onReportTypesLoaded, this::onReportTypesError)
        );
    }

    /**
     * Uses the same success test as onChooseTypesLoaded. Any other result also shows
     * showError when a view is attached.
     */
    private void onReportTypesLoaded(UserReportTypeBean bean) throws Exception {
        if (bean != null && bean.getRCode().contains("00000") && mView != null) {
            mView.showReportTypes(bean);
        } else {
            DebugLog.logError(bean.getMsg());
            if (mView != null) {
                mView.showError();
            }
        }
        if (mView != null) {
            mView.complete();
        }
    }

    /**
     * ErrorHandler runs before the view is updated, and the throwable is then also written to
     * LogUtils.
     */
    private void onReportTypesError(Throwable throwable) throws Exception {
        ErrorHandler.handleError(throwable);
        if (mView != null) {
            mView.showError();
        }
        LogUtils.e(throwable);
    }

}
