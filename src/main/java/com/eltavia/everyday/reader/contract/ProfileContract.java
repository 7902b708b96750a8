/*
 * Declares a presenter with a single refreshProfile call and a view with loading, empty and error
 * states but no method that receives data.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.ui.base.BaseContract;

public interface ProfileContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void refreshProfile();
    }

    interface View extends BaseContract.BaseView {
        void showLoading();
        void hideLoading();
        void showEmpty();
        void showError();
    }
}
