/*
 * Pairs a view with its presenter for browsing books by type. The presenter loads the type list
 * for a gender and pages of books for a gender and type. The view shows types, books and loading
 * state.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookTypeBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

import java.util.List;

public interface BookTypeContract {
    interface BookTypeView extends BaseContract.BasePresenter2 {

        void showBookType(BookTypeBean bean);

        void showBooks(List<CollBookBean> lists);

        void showMoreBooks(List<CollBookBean> lists);

        void showLoading();

        void hideLoading();
    }

    interface BookTypePresenter extends BaseContract.BasePresenter<BookTypeView> {

        void loadBookTypes(String gender);

        void loadBooks(String gender, String type, int pageIndex, int pageSize, int sort);

        /**
         * Takes the same paging and sort arguments as loadBooks; the view receives results through
         * showBooks and showMoreBooks.
         */
        void reloadBooks(String gender, String type, int pageIndex, int pageSize, int sort);
    }
}
