/*
 * Declares the presenter and view interfaces for a paged list of books under a label.
 * showLabelBooks and showMoreLabelBooks take the same CollBookBean list type, so the two are told
 * apart only by which one the presenter calls.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.BookShopLabelBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

import java.util.List;

public interface BookShopLabelListContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void loadLabelBookList(String bookId);
        void loadLabelPage(int page, int channelId);

        void loadLabelMore(String bookId);
    }


    interface View extends BaseContract.BaseView {
        void showLoading();

        void showLabel(BookShopLabelBean group);

        void showLabelBooks(List<CollBookBean> list);

        void showMoreLabelBooks(List<CollBookBean> list);
    }
}
