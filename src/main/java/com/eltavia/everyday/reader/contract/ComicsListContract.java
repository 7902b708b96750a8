/*
 * Pairs a comics list view with its presenter. The view shows comics types, a first list, more
 * comics and loading state. The presenter loads, reloads or refreshes lists.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.newbean.ComicsListsBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsTypeBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

public interface ComicsListContract {

    interface ComicsListView extends BaseContract.BasePresenter2 {
        void showComicsType(ComicsTypeBean bean);

        void showComicsList(ComicsListsBean bean);

        void showMoreComics(ComicsListsBean bean);

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends BaseContract.BasePresenter<ComicsListView> {
        void loadComicsList(int sortId, int typeId, int type, boolean isOnlyCache);

        /**
         * Takes start and limit paging and a loading flag, unlike loadComicsList, which takes sort
         * and type ids and a cache flag.
         */
        void reloadComicsList(int comicsType, int start, int limit, boolean showLoading);

        void refresh();
    }
}
