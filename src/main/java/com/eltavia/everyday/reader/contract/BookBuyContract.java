/*
 * Pairs a presenter interface with the view interface it drives for buying and listing a book's
 * chapters. The presenter is typed on this file's View, so an implementation reports back only
 * through methods declared here, such as showBuyResult with a BuyChapterBean or showChapters with
 * a list of BookChapterBean.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.BookChapterBean;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.model.beans.newbean.BuyChapterBean;
import com.eltavia.everyday.reader.model.beans.newbean.BuyChaptersBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

import java.util.List;

public interface BookBuyContract  {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void buyChapter(CollBookBean id, String list);

        void loadChapters(String type, String id);

        void loadChapterPage(String type, String id, String bookId);

        void loadChapterRange(String type, String id);

        void downloadChapters(String type, String id, String bookId);
    }

    interface View extends BaseContract.BaseView {
        void showBuyResult(BuyChapterBean data);

        /**
         * A batch purchase has its own result type, BuyChaptersBean, separate from the
         * BuyChapterBean taken by showBuyResult.
         */
        void showBuyChaptersResult(BuyChaptersBean data);
        void showChapters(List<BookChapterBean> list);
        void showEmpty();
        void showError();
        void showLoadError();

        void onBuyComplete();

        void showNetworkError();

    }
}
