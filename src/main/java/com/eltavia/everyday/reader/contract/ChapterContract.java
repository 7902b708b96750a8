/*
 * Pairs a chapter view with its presenter for one book. The presenter loads the chapter list and
 * book info, saves the book, refreshes or downloads chapters, and buys one or several chapters.
 * The view shows chapters, dialogs, balance, download progress, purchase results and a status.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.BookChapterBean;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.BuyChapterBean;
import com.eltavia.everyday.reader.model.beans.newbean.BuyChaptersBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusBooleanBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;
import com.eltavia.everyday.reader.widget.page.TxtChapter;

import java.util.List;

/**
 * Extending BaseContract lets the nested interfaces name BasePresenter2 and BasePresenter without
 * the BaseContract prefix.
 */
public interface ChapterContract extends BaseContract{

    interface ChapterView extends BasePresenter2 {
        void showChapters(List<BookChapterBean> chapters);

        void showLoading();

        void hideLoading();

        void showBuyDialog();

        void showLoginPrompt();

        void showBalance();

        void showDownloadProgress();

        void hideDialog();

        void showBuyChapter(BuyChapterBean chapter);

        void showBuyChapters(BuyChaptersBean chapters);

        void showStatus(StatusBooleanBean status);
    }


    interface ChapterPresenter extends BasePresenter<ChapterView> {
        void saveBook(CollBookBean collBookBean, String type);

        void loadCategory(String bookId, String source);

        void downloadChapters(String bookId, String source, List<TxtChapter> downChapters);

        void buyChapter(String bookId, String userId, String source);

        /**
         * Unlike buyChapter, this takes an extra String num.
         */
        void buyChapters(String bookId, String num, String userId, String source);

        void loadBookInfo(String bookId, String source);

        void refreshChapter(String bookId, String source, String chapterId);
    }
}
