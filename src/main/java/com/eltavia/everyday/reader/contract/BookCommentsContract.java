/*
 * Declares the presenter and view interfaces for a book's comment list. loadComments and
 * loadMoreComments take identical parameters, and the view has matching showComments and
 * showMoreComments receivers for lists of BookCommentsBean.ModelBean, along with loading, empty
 * and error states.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.newbean.BookCommentsBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusIntegerBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

import java.util.List;

public interface BookCommentsContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void loadComments(int page, int offset, String type, String id, String bookId);

        void deleteComment(String id);

        void postComment(String id, String content, String comment);

        void loadMoreComments(int page, int offset, String type, String id, String bookId);
    }

    interface  View extends BaseContract.BaseView {
        /**
         * Like status and reply status both arrive as a StatusIntegerBean, so the view tells them
         * apart only by which method is called.
         */
        void showLikeStatus(StatusIntegerBean data);
        void showComments(List<BookCommentsBean.ModelBean> list);
        void showReplyStatus(StatusIntegerBean data);
        void showMoreComments(List<BookCommentsBean.ModelBean> list);
        void showLoading();
        void hideLoading();
        void showEmpty();
        void showError();
    }
}
