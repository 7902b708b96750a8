/*
 * Declares the presenter and view interfaces for buying comic chapters. This interface extends
 * BaseContract itself, so BasePresenter and BaseView are named below without the BaseContract
 * prefix. The view receives chapters as a ComicsChapterBean list, and both buy status and buy
 * result as a StatusIntegerBean.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.newbean.CollComicsBean;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsChapterBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusIntegerBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

import java.util.List;

public interface ComicsBuyContract extends BaseContract {
    interface Presenter extends BasePresenter<View2> {
        void buyComics(CollComicsBean comicsBean, String id);

        void loadChapters(String type, String link);

        void loadChapterPage(String type, String link, String url);

        void loadBuyChapters(String type, String link, boolean key, String what);
    }


    interface View2 extends BaseView {
        void showChapters(List<ComicsChapterBean> data);
        void showBuyStatus(StatusIntegerBean data);
        void showBuyResult(StatusIntegerBean data);
        void showEmpty();
        void showError();
        void onFinish();
        void hideLoading();
        void showRetry();
    }
}
