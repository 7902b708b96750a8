/*
 * Fetches a logged-in user through the recharge-contract purchase method and shows it. purchase
 * runs getLoginUserByToken with token and userId on an io thread. On the main thread it calls
 * showUser and then complete. loadCommodities does nothing.
 */
package com.eltavia.everyday.reader.presenter;

import com.eltavia.everyday.reader.contract.RechargeContract;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.ui.base.BasePresenter;
import com.eltavia.everyday.reader.utils.LogUtils;

public class LoginPresenter extends BasePresenter<RechargeContract.RechargeView> implements RechargeContract.RechargePresenter {


    @Override
    public void loadCommodities(String token) {

    }

    @Override
    public void purchase(String token, String userId) {
        addDisposable(RemoteRepository.getInstance()
                .getLoginUserByToken(token, userId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(loginUserBean -> {
                    if(mView!= null) {
                        mView.showUser(loginUserBean);
                        mView.complete();
                    }
                }, LoginPresenter::onLoginError));
    }

    /**
     * Errors are only logged. The view receives no callback on failure, neither an error nor
     * complete.
     */
    private static void onLoginError(Throwable throwable) throws Exception {
        LogUtils.e(throwable);
    }

}
