/*
 * Declares the presenter and view interfaces for a list of CollBookBean entries. Loaded lists
 * reach the view through showCollBooks, refreshed lists through showRefreshedCollBooks, and there
 * is a separate empty state.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

import java.util.List;

public interface CollBookContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void loadCollBooks(String type, String uid, int page, int num, String allSiteId);

        void refreshCollBooks(String name, String url, int limit, int page, String author);
    }

    interface  View extends BaseContract.BaseView {
        void showCollBooks(List<CollBookBean> list);

        void showRefreshedCollBooks(List<CollBookBean> list);
        void showEmpty();
    }
}
