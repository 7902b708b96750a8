/*
 * Sends two user-action reports to the remote repository, a book click and a chapter comment post,
 * and only logs what comes back. Each static method builds a Single from RemoteRepository, runs
 * the request on the io scheduler, delivers the result on the Android main thread and subscribes
 * an anonymous SingleObserver. onSubscribe discards the Disposable, so the caller gets nothing
 * back to cancel with. Failures are logged and passed to ErrorHandler.
 */
package com.eltavia.everyday.reader.presenter;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.app.DayDayApp;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.model.beans.newbean.UserActionStatusBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.utils.DebugLog;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BookActionReporter {

    /**
     * sourceId and dataKey go unchanged to getUserActionStatusByKey. The method returns at once,
     * and the outcome arrives later on the main thread.
     */
    public static void reportBookClick(final String sourceId, final String dataKey) {
        RemoteRepository.getInstance().getUserActionStatusByKey(
                sourceId, dataKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UserActionStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(UserActionStatusBean statusBean) {
                        handleResult(statusBean);
                    }

                    private void handleResult(UserActionStatusBean bean) {
                        // A success is logged only when the bean is non-null and isModel is true.
                        // A null bean or a false flag passes silently.
                        if (bean != null && bean.isModel()) {
                            DebugLog.logDebug("click book report event success");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.logError("click book report event fail");
                        ErrorHandler.handleError(e);
                    }
                });
    }
    /**
     * Reports the chapter by its book id, book source and chapter id through
     * getUserActionStatusByGroup. The thread setup is the same as in reportBookClick.
     */
    public static void postChapterComment(final String bookId,
                                          final String bookSource, final String chapterId) {
        RemoteRepository.getInstance()
                .getUserActionStatusByGroup(bookId, bookSource, chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UserActionStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(UserActionStatusBean statusBean) {
                        handleResult(statusBean);
                    }

                    // Three outcomes are logged. isModel true gives the success string, false
                    // gives the fail string with the response code appended directly, and a null
                    // bean gives the fail string alone.
                    private void handleResult(UserActionStatusBean bean) {
                        if (bean != null) {
                            if (bean.isModel()) {
                                DebugLog.logDebug("" + DayDayApp.getContext().getResources().getString(R.string.nb_read_chapter_post_successful));
                            } else {
                                DebugLog.logError(DayDayApp.getContext().getResources().getString(R.string.nb_read_chapter_post_fail) + bean.getRCode());
                            }
                        } else {
                            DebugLog.logError("" + DayDayApp.getContext().getResources().getString(R.string.nb_read_chapter_post_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here the exception message follows the fail string after a " : "
                        // separator, unlike the response code above, which has no separator.
                        DebugLog.logError(DayDayApp.getContext().getResources().getString(R.string.nb_read_chapter_post_fail) + " : " + e.getMessage());
                        ErrorHandler.handleError(e);
                    }
                });
    }
}
