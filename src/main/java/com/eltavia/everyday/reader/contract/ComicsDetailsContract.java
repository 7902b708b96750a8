/*
 * Declares the presenter and view interfaces for a comic's details screen. The presenter adds a
 * CollComicsBean to the shelf and loads details, chapters, a chapter page, recommendations,
 * ranking and new items from string ids, some calls adding a boolean update flag. The view
 * receives a ComicsDetailsBean, ComicsChapterBean lists and StatusIntegerBean results, along with
 * loading, retry, empty, error and back-press hooks.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.newbean.CollComicsBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsChapterBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsDetailsBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusIntegerBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

import java.util.List;

public interface ComicsDetailsContract {
    interface Presenter extends BaseContract.BasePresenter<View2> {
        void addComicsToShelf(CollComicsBean data);

        void loadComicsDetails(String id, String type);

        void loadComicsChapters(String id, String channelId, String doc);

        void loadChapterPage(String channelId, String url, boolean update, String doc);

        void loadComicsRecommend(String id, String channelId);

        void loadComicsRanking(String id, String channelId, boolean update, String doc);

        /**
         * loadComicsNew takes doc first and id last, the reverse of loadComicsRanking, even though
         * both have the same four parameter types.
         */
        void loadComicsNew(String doc, String channelId, boolean update, String id);
    }

    interface View2 extends BaseContract.BaseView {
        void showLoading();

        void showComicsDetails(ComicsDetailsBean data);

        void showChapters(List<ComicsChapterBean> list);
        void showShelfStatus(StatusIntegerBean data);

        void hideLoading();

        void showRateStatus(StatusIntegerBean data);

        void showEmpty();
        void showError();

        void showLoadFailed();

        void onFinish();

        void onRefresh();

        void showAddSuccess();

        void showRemoveSuccess();

        void showRateSuccess();

        void onRetryClick();

        void showRetry();

        void hideRetry();

        void onBackPressed();
    }
}
