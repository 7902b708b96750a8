/*
 * Pairs a paged collected-books view with its presenter. Both load calls take a type plus start
 * and limit, and the view has separate callbacks for the first list and for more books.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

import java.util.List;

public interface CollBookPageContract {

    interface CollBookPageView extends BaseContract.BasePresenter2 {
        void showCollBooks(List<CollBookBean> books);

        void showMoreCollBooks(List<CollBookBean> books);
        void showLoading();
    }

    interface CollBookPagePresenter extends BaseContract.BasePresenter<CollBookPageView> {
        void loadCollBooks(String type, int start, int limit);

        void loadMoreCollBooks(String type, int start, int limit);
    }
}
