/*
 * Declares the presenter and view interfaces for a welfare center screen covering user info,
 * login, logout, registration, daily sign-in, lottery, tasks and coins. Most presenter calls take
 * no arguments. The view receives a separate bean type for most results, such as TodaySignBean,
 * WelfareCenterLotteryBean and WelfareCenterTaskBean, plus progress, error and completion hooks.
 */
package com.eltavia.everyday.reader.contract;

import com.eltavia.everyday.reader.model.beans.newbean.LoginUserBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusIntegerBean;
import com.eltavia.everyday.reader.model.beans.newbean.TodaySignBean;
import com.eltavia.everyday.reader.model.beans.newbean.WelfareCenterLotteryBean;
import com.eltavia.everyday.reader.model.beans.newbean.WelfareCenterSignBean;
import com.eltavia.everyday.reader.model.beans.newbean.WelfareCenterTaskBean;
import com.eltavia.everyday.reader.ui.base.BaseContract;

public interface WelfareCenterContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void loadUserInfo(String id);
        void login(String id, String tag);
        void loadWelfareCenter();
        void logout(String id);
        void register(String phone, String calling);
        void loadTodaySign();
        void loadLottery();
        void loadTasks();
        void loadCoins();
    }

    interface View extends BaseContract.BaseView {
        void showProgress();
        /**
         * User info, login, registration and logout results all arrive as a LoginUserBean, so the
         * view tells them apart only by which method is called.
         */
        void showUserInfo(LoginUserBean data);
        void showSignStatus(StatusIntegerBean data);
        void showTodaySign(TodaySignBean data);
        void showLottery(WelfareCenterLotteryBean data);
        void showSignResult(WelfareCenterSignBean data);
        void showTasks(WelfareCenterTaskBean data);

        void hideProgress();

        void showLoginResult(LoginUserBean data);

        void showError();
        void showLoadError();
        void showRegisterResult(LoginUserBean data);
        void showEmpty();
        void showLogoutResult(LoginUserBean data);

        void onSuccess();

        void onFinish();

        void onComplete();
    }
}
