/*
 * Pairs a bookshelf view with a presenter bound to that view. The view shows loading, a list of
 * CollBookBean books and a StatusBooleanBean status. The presenter refreshes the shelf and saves
 * chapter text.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusBooleanBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

import java.util.List;

public interface BookShelfContract {
    interface BookShelfView extends BaseContract.BasePresenter2 {
        void showLoading();

        void showBooks(List<CollBookBean> books);

        void showStatus(StatusBooleanBean bean);
    }

    interface BookShelfPresenter extends BaseContract.BasePresenter<BookShelfView> {

        void refresh();

        /**
         * Takes the same source, book id, chapter id and content arguments as
         * CollBookManager.writeChapterFile.
         */
        void saveBookFile(String source, String bookId, String chapterId, String content);
    }
}
