/*
 * Pairs a subscription view with its presenter, which loads products for a user and subscribes
 * that user to a product id. The view shows loading, a GPCommodityBean product and a LoginUserBean
 * user.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.newbean.GPCommodityBean;
import com.eltavia.everyday.reader.model.beans.newbean.LoginUserBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

public interface SubscriptionContract {
    interface SubscriptionView extends BaseContract.BasePresenter2 {
        void showLoading();

        void showProduct(GPCommodityBean commodityBean);

        void showUser(LoginUserBean commodityBean);
    }

    interface SubscriptionPresenter extends BaseContract.BasePresenter<SubscriptionView> {
        void loadProducts(String userId);

        void subscribe(String userId, String productId);
    }
}
