/*
 * Declares the presenter and view interfaces for a book's details screen. The presenter takes book
 * ids and source strings for details, comments, ratings, shelf add and remove, and several
 * related-book lists. The view receives each result through its own method, for example
 * showBookDetails with a BookDetailsBean or showRecommendBooks with a CollBookBean list, and also
 * has loading, retry, empty and error states.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookCommentsBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookDetailsBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusBooleanBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusIntegerBean;
import com.eltavia.everyday.reader.model.beans.newbean.UserActionStatusBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

import java.util.List;

public interface BookDetailsContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void loadBookComments(int pageNum, int pageSize, String bookId, String bookSource, String key);

        /**
         * Adding to the shelf takes the whole CollBookBean, while removeFromShelf takes only the
         * book id string.
         */
        void addToShelf(CollBookBean bookBean);

        void loadBookInfo(String id);

        void loadBookDetails(String bookId, String bookSource);

        void loadCommentsPage(String bookId, String type, int page, int count);

        void rateBook(String id, String level, String type);

        void loadRecommendBooks(String attribute, String type, String bookId, String tagName);

        void removeFromShelf(String bookId);

        /**
         * loadReadHistory, loadSimilarBooks and loadAuthorBooks share the same four String
         * parameters, so arguments passed in the wrong order still compile.
         */
        void loadReadHistory(String bookId, String type, String content, String topic);

        void loadSimilarBooks(String bookId, String type, String content, String topic);

        void loadAuthorBooks(String bookId, String type, String content, String topic);
    }


    interface View extends BaseContract.BaseView {
        void showLoading();
        void showBookDetails(BookDetailsBean bookDetailsBean);
        void showRecommendBooks(List<CollBookBean> list);
        /**
         * Shelf status arrives as a StatusBooleanBean, while rating status uses a
         * StatusIntegerBean.
         */
        void showShelfStatus(StatusBooleanBean data);
        void showRateStatus(StatusIntegerBean data);

        void showActionStatus(UserActionStatusBean data);

        void hideLoading();
        void showSimilarBooks(List<CollBookBean> list);
        void showEmpty();
        void showComments(List<BookCommentsBean.ModelBean> list);

        void showError();

        void showLoadFailed();

        void onFinish();

        void onRefresh();

        void showAddSuccess();

        void showRemoveSuccess();

        void showRateSuccess();

        void onRefreshComplete();

        void onRetryClick();

        void showRetry();

        void hideRetry();
    }
}
