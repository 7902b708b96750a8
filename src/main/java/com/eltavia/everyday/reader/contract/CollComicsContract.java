/*
 * Declares the presenter and view interfaces for a list of CollComicsBean entries. The presenter
 * can save or remove a passed list, load by type and page, load a page by strings and a flag, and
 * clear. The view receives lists, a StatusIntegerBean status and text messages, and gets the
 * removed entries back through showRemovedComics.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.newbean.CollComicsBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusIntegerBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

import java.util.List;

public interface CollComicsContract {
    interface Presenter extends BaseContract.BasePresenter<View2> {

        void saveCollComics(List<CollComicsBean> collComicsBeanList);

        void loadComicsPage(String type, String id, boolean state, String tag);

        void loadCollComics(int type, int page, String length);

        void clearCollComics();

        void removeCollComics(List<CollComicsBean> comicsList);
    }

    interface  View2 extends BaseContract.BaseView {
        void showLoading();
        void showCollComics(List<CollComicsBean> list);
        void showStatus(StatusIntegerBean data);

        void showMessage(String msg);

        void hideLoading();

        void showRemovedComics(List<CollComicsBean> mSelectBooks);
    }
}
