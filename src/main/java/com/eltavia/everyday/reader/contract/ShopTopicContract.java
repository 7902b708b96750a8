/*
 * Declares the presenter and view interfaces for a shop topic screen. loadShopTopic takes a type,
 * and every other presenter call takes a string plus page and suitId ints. The ranking, new,
 * finished, hot, recommend and search calls each have a matching view receiver for a CollBookBean
 * list, and the view also has showTopic and showMoreBooks.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.ShopTopicBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

import java.util.List;

public interface ShopTopicContract {
    interface Presenter extends BaseContract.BasePresenter<View2> {

        void loadShopTopic(String type);

        void loadTopicBooks(String type, int page, int suitId);

        void loadTopicBooksPage(String type, int page, int suitId);

        void loadTopicRanking(String topicId, int page, int suitId);

        void loadTopicNew(String topicId, int page, int suitId);

        void loadTopicFinished(String topicId, int page, int suitId);

        void loadTopicHot(String topicId, int page, int suitId);

        void loadTopicRecommend(String topicId, int page, int suitId);

        void loadTopicSearch(String topicId, int page, int suitId);
    }

    interface View2 extends BaseContract.BaseView {
        /**
         * The view is handed the nested ShopTopicBean.ModelBean rather than the whole
         * ShopTopicBean.
         */
        void showTopic(ShopTopicBean.ModelBean category);
        void showTopicBooks(List<CollBookBean> data);

        void hideLoading();

        void showRankingBooks(List<CollBookBean> books);

        void showNewBooks(List<CollBookBean> books);

        void showFinishedBooks(List<CollBookBean> books);

        void showHotBooks(List<CollBookBean> books);

        void showRecommendBooks(List<CollBookBean> books);

        void showSearchBooks(List<CollBookBean> books);

        void showMoreBooks(List<CollBookBean> books);
    }
}
