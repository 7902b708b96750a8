/*
 * Pairs a view and presenter that sync collected books in start-and-limit pages or refresh them.
 * The view has callbacks for synced books, updated books and loading.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

import java.util.List;

public interface CollBookSyncContract2 {
    interface CollBookSyncView extends BaseContract.BasePresenter2{

        void showLoading();

        void showSyncedBooks(List<CollBookBean> books);

        void showUpdatedBooks(List<CollBookBean> books);
    }

    interface CollBookSyncPresenter extends BaseContract.BasePresenter<CollBookSyncView>{

        void syncCollBooks(int start, int limit);

        void refresh();
    }
}
