/*
 * Declares the presenter and view interfaces for a type list with paged books. loadTypeBooks and
 * loadTypeBooksPage share the parameters type, page and num, and the view has separate receivers
 * for first, more and refreshed lists of CollBookBean, plus loading and empty states.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookTypeBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

import java.util.List;

public interface BookTypeListContract {
    interface Presenter extends BaseContract.BasePresenter<View2> {
        void loadTypes(String id);

        void loadTypeBooks(String type, int page, int num);

        void loadTypeBooksPage(String type, int page, int num);

        void clearTypes();
    }

    interface View2 extends BaseContract.BaseView {
        void showLoading();

        void showType(BookTypeBean group);

        void showTypeBooks(List<CollBookBean> list);

        void hideLoading();

        void showMoreTypeBooks(List<CollBookBean> list);

        void showEmpty();

        void showRefreshTypeBooks(List<CollBookBean> list);
    }
}
