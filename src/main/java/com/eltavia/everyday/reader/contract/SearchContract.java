/*
 * Pairs a search view with its presenter, covering a search landing page, keyword search and paged
 * book and comics searches. The view receives hot searches, keywords, and book and comics lists
 * with separate callbacks for later pages, plus empty, error and loading states.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.CollComicsBean;
import com.eltavia.everyday.reader.model.beans.newbean.SearchHotBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

import java.util.List;

/**
 * Extending BaseContract lets the nested interfaces name BasePresenter2 and BasePresenter without
 * the BaseContract prefix.
 */
public interface SearchContract extends BaseContract {

    interface SearchView extends BasePresenter2 {
        void showLoading();

        void showEmpty();

        void showError();

        void showComics(List<CollComicsBean> booksBeans);

        void showMoreComics(List<CollComicsBean> books);

        void showBooks(List<CollBookBean> books);

        void showKeywords(List<String> keywords);

        void showBookResults(List<CollBookBean> lists);

        void showHotSearch(SearchHotBean beans);

        void showMoreBooks(List<CollBookBean> books);

        void hideLoading();
    }

    interface SearchPresenter extends BasePresenter<SearchView> {
        void loadSearchPage(int sort, int limit);

        void search(String keyword);

        void searchComics(String keyword, int start, int limit);

        /**
         * Takes an id rather than a keyword, unlike searchComics.
         */
        void searchMoreComics(String id, int start, int limit);

        void searchBooks(String keyword, int start, int limit);

        void searchMoreBooks(String keyword, int start, int limit);

        void searchByType(String keywords, int type, int period);
    }
}
