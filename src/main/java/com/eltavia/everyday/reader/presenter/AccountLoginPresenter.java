/*
 * Fetches a logged-in user from the remote repository and hands it to a subscription-contract
 * view. subscribe is the only method that does work. It runs the request on an io thread, delivers
 * on the main thread and routes the outcome to showSignIn or onSignInError. Its Disposable is
 * registered through addDisposable. loadProducts does nothing.
 */
package com.eltavia.everyday.reader.presenter;

import com.eltavia.everyday.reader.contract.SubscriptionContract;
import com.eltavia.everyday.reader.model.beans.newbean.LoginUserBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.ui.base.BasePresenter;
import com.eltavia.everyday.reader.utils.LogUtils;

public class AccountLoginPresenter extends BasePresenter<SubscriptionContract.SubscriptionView> implements SubscriptionContract.SubscriptionPresenter {
    @Override
    public void loadProducts(String bookSource) {
    }

    @Override
    public void subscribe(String bookId, String bookSource) {
        // bookId and bookSource are passed unchanged as the two arguments of getLoginUserByToken.
        addDisposable(RemoteRepository.getInstance()
                .getLoginUserByToken(bookId, bookSource)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(loginUserBean -> showSignIn(loginUserBean), this::onSignInError));
    }

    private void showSignIn(LoginUserBean loginUserBean) throws Exception {
        if(mView != null) {
            mView.showUser(loginUserBean);
            mView.complete();
        }
    }

    private void onSignInError(Throwable throwable) throws Exception{
        if(mView != null){
            mView.showError();
        }
        // The throwable is logged even when mView is null, so a failure is recorded whether or not
        // a view is attached.
        LogUtils.e(throwable);
    }
}
