/*
 * Declares the presenter and view interfaces for a paged CollBookBean list. The two presenter
 * calls mix int and String parameters in different orders, so each call must match its own
 * signature; results reach the view through showCollBookList or showRefreshCollBookList.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

import java.util.List;

public interface CollBookListContract {
    interface Presenter extends BaseContract.BasePresenter<View2> {
        void loadCollBookList(int page, int timing, String titleOne, int indexOne, String titleTwo);

        void refreshCollBookList(int page, int size, String id, int index, String type);

    }

    interface  View2 extends BaseContract.BaseView {
        void showCollBookList(List<CollBookBean> data);

        void showRefreshCollBookList(List<CollBookBean> data);

        void showEmpty();
    }
}
