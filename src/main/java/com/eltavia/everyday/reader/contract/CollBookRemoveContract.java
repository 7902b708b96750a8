/*
 * Pairs a view and presenter for handling a book by id, either removing it or clearing its cache,
 * with separate view callbacks for the removed and cleared book lists.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

import java.util.List;

public interface CollBookRemoveContract {
    interface CollBookRemoveView extends BaseContract.BasePresenter2{
        void showRemovedBooks(List<CollBookBean> books);

        void showClearedBooks(List<CollBookBean> books);

        void showLoading();
    }
    interface CollBookRemovePresenter extends BaseContract.BasePresenter<CollBookRemoveView>{
        void removeBook(String bookId);

        void clearBookCache(String bookId);
    }
}
