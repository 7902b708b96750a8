/*
 * Declares the presenter and view interfaces for syncing CollBookBean lists. syncCollBooks and
 * refreshSync take different parameter sets, and each has its own view receiver, showSyncedBooks
 * or showRefreshedSync, next to an empty state.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

import java.util.List;

public interface CollBookSyncContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void syncCollBooks(String uid, int page, int pages, String permission);

        void refreshSync(String type, int channelId, int page, String id);
    }


    interface View extends BaseContract.BaseView {
        void showSyncedBooks(List<CollBookBean> list);

        void showRefreshedSync(List<CollBookBean> list);
        void showEmpty();
    }

}
