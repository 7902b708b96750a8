/*
 * Declares the presenter and view interfaces for a shop label screen: loadLabels takes a type
 * string and loadLabelBooks a book id, and the view receives a BookShopLabelBean group or a list
 * of CollBookBean.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookShopLabelBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

import java.util.List;

public interface BookShopLabelContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void loadLabels(String type);

        void loadLabelBooks(String bookId);
    }


    interface View extends BaseContract.BaseView {
        void showLoading();

        void showLabel(BookShopLabelBean group);

        void showLabelBooks(List<CollBookBean> list);
    }
}
