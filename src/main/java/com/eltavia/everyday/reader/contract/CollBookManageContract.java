/*
 * Declares the presenter and view interfaces for managing CollBookBean entries: adding a single
 * bean, updating by strings, loading or removing a passed list, and clearing. The view receives
 * lists through showCollBooks, edit results as a StatusBooleanBean and plain text through
 * showMessage, and can show or hide loading.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusBooleanBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

import java.util.List;

public interface CollBookManageContract {
    interface Presenter extends BaseContract.BasePresenter<View2> {
        void deleteCollBooks(int page, int size, String endIndex);

        void addCollBook(CollBookBean bookBean);

        void updateCollBook(String checked, String site, String id, String name);

        void loadCollBooks(List<CollBookBean> collBooks);

        void removeCollBooks(List<CollBookBean> collBooks);


        void clearCollBooks();
    }

    interface  View2 extends BaseContract.BaseView {
        void showLoading();
        void showCollBooks(List<CollBookBean> data);
        void showEditStatus(StatusBooleanBean data);
        void showMessage(String msg);
        void hideLoading();
    }
}
