/*
 * Declares a presenter that loads one type by an id string and a view, View2, that receives the
 * result as a BookTypeBean.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.newbean.BookTypeBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

public interface BookTypeDetailContract {
    interface Presenter extends BaseContract.BasePresenter<View2> {
        void loadTypeDetail(String id);
    }

    interface View2 extends BaseContract.BaseView {
        void showTypeDetail(BookTypeBean type);
    }
}
