/*
 * Loads the welfare center screen and handles the account requests tied to it. Four loaders fetch
 * sign-in rewards, today's sign state, the lottery and daily tasks; three of them pass a
 * RewardType value converted with toString. The remaining methods fetch user info, log in,
 * register and query bind status, each reporting through its own view method. Every request runs
 * on io, is observed on the main thread and is handed to addDisposable. Callbacks check mView
 * before use and log failures with LogUtils.
 */
package com.eltavia.everyday.reader.presenter;

import com.eltavia.everyday.reader.model.beans.newbean.LoginUserBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusIntegerBean;
import com.eltavia.everyday.reader.model.beans.newbean.TodaySignBean;
import com.eltavia.everyday.reader.model.beans.newbean.WelfareCenterLotteryBean;
import com.eltavia.everyday.reader.model.beans.newbean.WelfareCenterSignBean;
import com.eltavia.everyday.reader.model.beans.newbean.WelfareCenterTaskBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.model.types.RewardType;
import com.eltavia.everyday.reader.contract.WelfareCenterContract;
import com.eltavia.everyday.reader.ui.base.BasePresenter;
import com.eltavia.everyday.reader.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WelfarePresenter extends BasePresenter<WelfareCenterContract.View> implements WelfareCenterContract.Presenter {

    /**
     * getWelfareSignIn receives RewardType.sign as a string, so the value sent follows that enum's
     * toString.
     */
    @Override
    public void loadWelfareCenter() {
        addDisposable(RemoteRepository.getInstance()
                .getWelfareSignIn(RewardType.sign.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSignInfoLoaded, this::onSignInfoError)
        );
    }

    /**
     * The four welfare loaders end with complete(). Their errors go to showLoadError.
     */
    private void onSignInfoLoaded(WelfareCenterSignBean bean) throws Exception {
        if (mView != null) {
            mView.showSignResult(bean);
            mView.complete();
        }
    }

    private void onSignInfoError(Throwable throwable) throws Exception {
        if (mView != null) {
            mView.showLoadError();
        }
        LogUtils.e(throwable);
    }

    /**
     * getTodaySign takes no argument, unlike the other three loaders, which each pass a
     * RewardType.
     */
    @Override
    public void loadTodaySign() {
        addDisposable(RemoteRepository.getInstance()
                .getTodaySign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTodaySignLoaded, this::onTodaySignError)
        );
    }

    private void onTodaySignLoaded(TodaySignBean bean) throws Exception {
        if (mView != null) {
            mView.showTodaySign(bean);
            mView.complete();
        }
    }

    private void onTodaySignError(Throwable throwable) throws Exception {
        if (mView != null) {
            mView.showLoadError();
        }
        LogUtils.e(throwable);
    }

    /**
     * Passes RewardType.roulette as a string to getWelfareLottery. The bean goes whole to
     * showLottery with no response-code check.
     */
    @Override
    public void loadLottery() {
        addDisposable(RemoteRepository.getInstance()
                .getWelfareLottery(RewardType.roulette.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRouletteLoaded, this::onRouletteError)
        );
    }

    private void onRouletteLoaded(WelfareCenterLotteryBean bean) throws Exception {
        if (mView != null) {
            mView.showLottery(bean);
            mView.complete();
        }
    }

    private void onRouletteError(Throwable throwable) throws Exception {
        if (mView != null) {
            mView.showLoadError();
        }
        LogUtils.e(throwable);
    }

    /**
     * Same shape as loadLottery, with RewardType.dailyTask as the argument and showTasks as the
     * view method.
     */
    @Override
    public void loadTasks() {
        addDisposable(RemoteRepository.getInstance()
                .getWelfareTask(RewardType.dailyTask.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDailyTasksLoaded, this::onDailyTasksError)
        );
    }

    private void onDailyTasksLoaded(WelfareCenterTaskBean bean) throws Exception {
        if (mView != null) {
            mView.showTasks(bean);
            mView.complete();
        }
    }

    private void onDailyTasksError(Throwable throwable) throws Exception {
        if (mView != null) {
            mView.showLoadError();
        }
        LogUtils.e(throwable);
    }

    /**
     * param is passed unchanged to getUserById as the user to look up.
     */
    @Override
    public void loadUserInfo(String param) {
        addDisposable(RemoteRepository.getInstance()
                .getUserById(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserInfoLoaded, this::onUserInfoError)
        );
    }

    /**
     * None of the account callbacks below call complete(). Errors go to the failure message of
     * the matching screen action: showError (sign, double), showEmpty (task), onSuccess (coin video).
     */
    private void onUserInfoLoaded(LoginUserBean bean) throws Exception {
        if (mView != null) {
            mView.showUserInfo(bean);
        }
    }

    private void onUserInfoError(Throwable throwable) throws Exception {
        if (mView != null) {
            mView.showError();
        }
        LogUtils.e(throwable);
    }

    @Override
    public void loadCoins() {
        // Takes no argument. It uses getCurrentUser and reports the result through
        // showLogoutResult.
        addDisposable(RemoteRepository.getInstance()
                .getCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserProfileLoaded, this::onUserProfileError)
        );
    }

    private void onUserProfileLoaded(LoginUserBean bean) throws Exception {
        if (mView != null) {
            mView.showLogoutResult(bean);
        }
    }

    private void onUserProfileError(Throwable throwable) throws Exception {
        if (mView != null) {
            mView.showError();
        }
        LogUtils.e(throwable);
    }

    /**
     * The two strings go unchanged to getLoginUserByAccount. The bean goes to showLoginResult with
     * no status check, so the view must judge success from its contents.
     */
    @Override
    public void login(String param, String param2) {
        addDisposable(RemoteRepository.getInstance()
                .getLoginUserByAccount(param, param2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginSuccess, this::onLoginError)
        );
    }

    private void onLoginSuccess(LoginUserBean bean) throws Exception {
        if (mView != null) {
            mView.showLoginResult(bean);
        }
    }

    /**
     * A login failure shows the empty state, while a register failure uses showError.
     */
    private void onLoginError(Throwable throwable) throws Exception {
        if (mView != null) {
            mView.showEmpty();
        }
        LogUtils.e(throwable);
    }

    /**
     * Sends its two strings unchanged to getLoginUserByPhone and shows the bean through
     * showRegisterResult, again without a status check.
     */
    @Override
    public void register(String param, String param2) {
        addDisposable(RemoteRepository.getInstance()
                .getLoginUserByPhone(param, param2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRegisterSuccess, this::onRegisterError)
        );
    }

    private void onRegisterSuccess(LoginUserBean bean) throws Exception {
        if (mView != null) {
            mView.showRegisterResult(bean);
        }
    }

    private void onRegisterError(Throwable throwable) throws Exception {
        if (mView != null) {
            mView.showError();
        }
        LogUtils.e(throwable);
    }

    @Override
    public void logout(String param) {
        // Sends param to getBindStatus and shows the returned StatusIntegerBean through
        // showSignStatus.
        addDisposable(RemoteRepository.getInstance()
                .getBindStatus(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStatusUpdated, this::onStatusUpdateError)
        );
    }

    private void onStatusUpdated(StatusIntegerBean bean) throws Exception {
        if (mView != null) {
            mView.showSignStatus(bean);
        }
    }

    /**
     * Apart from the view call, LogUtils is the only record of this failure; ErrorHandler is not
     * used anywhere in this class.
     */
    private void onStatusUpdateError(Throwable throwable) throws Exception {
        if (mView != null) {
            mView.onSuccess();
        }
        LogUtils.e(throwable);
    }
}
