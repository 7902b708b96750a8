/*
 * Pairs a recharge view with its presenter, which loads commodities for a user and buys a product
 * by id. The view shows loading, a GPCommodityBean and a LoginUserBean.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.newbean.GPCommodityBean;
import com.eltavia.everyday.reader.model.beans.newbean.LoginUserBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

public interface RechargeContract {
    interface RechargeView extends BaseContract.BasePresenter2 {
        void showLoading();

        void showCommodity(GPCommodityBean commodityBean);

        void showUser(LoginUserBean commodityBean);
    }

    interface RechargePresenter extends BaseContract.BasePresenter<RechargeView> {
        void loadCommodities(String userId);

        void purchase(String userId, String productId);
    }
}
