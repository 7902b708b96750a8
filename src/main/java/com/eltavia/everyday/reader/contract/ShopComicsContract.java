/*
 * Pairs a comics shop view, which shows a ShopComicsBean or an empty state, with a presenter that
 * loads the shop for a user id.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.newbean.ShopComicsBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

public interface ShopComicsContract {

    interface ShopComicsView extends BaseContract.BasePresenter2 {

        void showShopComics(ShopComicsBean bean);

        void showEmpty();

    }

    interface ShopComicsPresenter extends BaseContract.BasePresenter<ShopComicsView> {
        void loadShopComics(String userId);
    }
}
