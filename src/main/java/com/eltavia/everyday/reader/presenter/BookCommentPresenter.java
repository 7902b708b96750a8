/*
 * Loads, pages, posts and deletes book comments for a comment view. Each call becomes a
 * RemoteRepository Single that runs on io and reports on the main thread. Each public method
 * builds its request, hands the subscription to addDisposable and names a private success and
 * error callback, and only those callbacks touch the view. mView may be null when a result
 * arrives, so every callback checks it first. Network failures go to ErrorHandler after the view
 * is told.
 */
package com.eltavia.everyday.reader.presenter;

import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.model.beans.newbean.BookCommentsBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusIntegerBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.contract.BookCommentsContract;
import com.eltavia.everyday.reader.ui.base.BasePresenter;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BookCommentPresenter extends BasePresenter<BookCommentsContract.View> implements BookCommentsContract.Presenter {

    /**
     * The map carries the paging and book keys as request parameters, while userId is passed
     * separately to getBookComments. pageNum and pageSize go in as boxed Integer values, not
     * strings.
     */
    @Override
    public void loadComments(final int pageNum, final int pageSize, final String bookId,
                             final String bookSource, final String userId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("bookId", bookId);
        map.put("bookSource", bookSource);
        addDisposable(RemoteRepository.getInstance()
                .getBookComments(map, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showComments, this::onCommentsError));
    }

    /**
     * Comments are shown only when both the bean and the view exist. complete is still called for
     * a null bean, so the view is told the request finished either way.
     */
    private void showComments(BookCommentsBean bean) throws Exception {

        if (bean != null && null != mView) {
            mView.showComments(bean.getModel());
        }
        if (mView != null) {
            mView.complete();
        }
    }

    /**
     * A failed first load shows the error state. A failed page load only hides the loading
     * indicator.
     */
    private void onCommentsError(Throwable throwable) throws Exception {
        if (mView != null) {
            mView.showError();
        }
        ErrorHandler.handleError(throwable);
    }

    /**
     * Builds the same map as loadComments. The difference is in the callbacks: results go to
     * showMoreComments, and failures are handled more lightly.
     */
    @Override
    public void loadMoreComments(int pageNum, int pageSize, String bookId, String bookSource, String userId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("bookId", bookId);
        map.put("bookSource", bookSource);
        addDisposable(RemoteRepository.getInstance()
                .getBookComments(map, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPagedComments, this::onPagedCommentsError));
    }

    private void showPagedComments(BookCommentsBean bean) throws Exception {
        if (bean != null && null != mView) {
            mView.showMoreComments(bean.getModel());
        }
        if (mView != null) {
            mView.complete();
        }
    }

    private void onPagedCommentsError(Throwable throwable) throws Exception {
        if (mView != null) {
            mView.hideLoading();
        }
        ErrorHandler.handleError(throwable);
    }

    /**
     * The comment text goes in the request body map together with the book id and source.
     * getStatusIntegerByBody answers with a StatusIntegerBean.
     */
    @Override
    public void postComment(String bookId, String bookSource, String commentContent) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("bookSource", bookSource);
        map.put("commentContent", commentContent);
        addDisposable(RemoteRepository.getInstance()
                .getStatusIntegerByBody(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPostCommentSuccess, this::onPostCommentError));
    }

    /**
     * The post result is passed to showLikeStatus without any check. A failure code inside the
     * bean therefore reaches the view as a normal result. Both calls are skipped when no view is
     * attached.
     */
    private void onPostCommentSuccess(StatusIntegerBean statusIntegerBean) throws Exception {
        if (mView != null) {
            mView.showLikeStatus(statusIntegerBean);
            mView.complete();
        }
    }

    private void onPostCommentError(Throwable throwable) throws Exception {
        if (mView != null) {
            mView.showError();
        }
        ErrorHandler.handleError(throwable);
    }

    /**
     * Only the comment id is sent, as the key to getStatusIntegerByKey. The result reaches the
     * view through showReplyStatus, and a failure shows the empty state.
     */
    @Override
    public void deleteComment(String commentId) {
        addDisposable(RemoteRepository.getInstance()
                .getStatusIntegerByKey(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeleteCommentSuccess, this::onDeleteCommentError));
    }

    private void onDeleteCommentSuccess(StatusIntegerBean statusIntegerBean) throws Exception {
        if (mView != null) {
            mView.showReplyStatus(statusIntegerBean);
            mView.complete();
        }
    }

    private void onDeleteCommentError(Throwable throwable) throws Exception {
        if (mView != null) {
            mView.showEmpty();
        }
        ErrorHandler.handleError(throwable);
    }

}
