/*
 * Drives the welfare-center screen. It shows the stored user's avatar, name, VIP badge and
 * balance, a task list, a seven-column sign-in grid, a sign-in button and a button that plays a
 * rewarded video for coins. loadData asks the presenter for the center, tasks, lottery and today's
 * sign state, and the View methods below take the results, filling adapters and greying out or
 * enabling buttons. Sign-in, task claims and video rewards send an encrypted current timestamp to
 * the presenter. Successful user-bearing replies write the balance to SharedPrefs and the user to
 * UserDao, post a KeyHolder carrying the token on RxBus, and reload the profile.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;


import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pridario.book.reader.free.R;
import com.ironsource.mediationsdk.IronSource;
import com.eltavia.everyday.reader.ads.AdConfig;
import com.eltavia.everyday.reader.ads.loader.RewardedVideoManager;
import com.eltavia.everyday.reader.app.RxBus;
import com.eltavia.everyday.reader.callback.ActionCallback;
import com.eltavia.everyday.reader.holder.KeyHolder;
import com.eltavia.everyday.reader.holder.LengthHolder;
import com.eltavia.everyday.reader.holder.LevelHolder;
import com.eltavia.everyday.reader.holder.SizeHolder;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.model.db.UserDao;
import com.eltavia.everyday.reader.model.beans.newbean.LoginUserBean;
import com.eltavia.everyday.reader.model.beans.newbean.StatusIntegerBean;
import com.eltavia.everyday.reader.model.beans.newbean.TodaySignBean;
import com.eltavia.everyday.reader.model.beans.newbean.UserBean;
import com.eltavia.everyday.reader.model.beans.newbean.WelfareCenterLotteryBean;
import com.eltavia.everyday.reader.model.beans.newbean.WelfareCenterSignBean;
import com.eltavia.everyday.reader.model.beans.newbean.WelfareCenterTaskBean;
import com.eltavia.everyday.reader.presenter.WelfarePresenter;
import com.eltavia.everyday.reader.contract.WelfareCenterContract;
import com.eltavia.everyday.reader.ui.adapter.newadpter.WelfareCenterSignAdapter;
import com.eltavia.everyday.reader.ui.adapter.newadpter.WelfareCenterTaskAdpter;
import com.eltavia.everyday.reader.ui.base.BaseContract;
import com.eltavia.everyday.reader.ui.base.BaseMVPStatusActivity;
import com.eltavia.everyday.reader.ui.base.adapter.BaseListAdapter;
import com.eltavia.everyday.reader.ui.fragment.MineFragment;
import com.eltavia.everyday.reader.utils.AesUtils;
import com.eltavia.everyday.reader.utils.DeviceUtils;
import com.eltavia.everyday.reader.utils.EventLogger;
import com.eltavia.everyday.reader.utils.LogUtils;
import com.eltavia.everyday.reader.utils.RsaCipher;
import com.eltavia.everyday.reader.utils.RxSchedulers;
import com.eltavia.everyday.reader.utils.SharedPrefs;
import com.eltavia.everyday.reader.utils.StatusBarUtils;
import com.eltavia.everyday.reader.utils.StringUtils;
import com.eltavia.everyday.reader.utils.ToastUtils;
import com.eltavia.everyday.reader.widget.LotteryView;
import com.eltavia.everyday.reader.widget.RecyclerviewRelated;
import com.eltavia.everyday.reader.widget.RefreshLayout;
import com.eltavia.everyday.reader.widget.itemdecoration.DividerGridItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Layout, presenter and view binding are supplied through BaseMVPStatusActivity hooks. The
 * inherited presenter is cast to WelfareCenterContract.Presenter at each call, because
 * createPresenter returns only the base type.
 */
public class WelfareCenterActivity extends BaseMVPStatusActivity implements WelfareCenterContract.View {
    /**
     * One key serves both the launching intent and the saved instance state, so initData can read
     * the type from either source.
     */
    public static final String EXTRA_TYPE = "extra_type";

    private String placeholderText = "";
    private String extraType = "";
    private String lastRecord = "";
    /**
     * Holds the latest user, either read from UserDao by token or taken from a successful server
     * reply.
     */
    private UserBean userBean;
    /**
     * Mirrors the "video_reward_num" value in SharedPrefs. Reread it from prefs before use,
     * because prefs hold the authoritative count.
     */
    private int videoRewardCount = 0;
    /**
     * The sign adapter is built around this initial list. showSignResult later replaces the
     * reference and hands the new list to the adapter.
     */
    private List<WelfareCenterSignBean.ModelBean> signItems = new ArrayList<>();
    private List<WelfareCenterLotteryBean.ModelBean> lotteryItems = new ArrayList<>();
    /**
     * Task clicks index this list by adapter position, so it must hold the same items, in the same
     * order, as the task adapter.
     */
    private List<WelfareCenterTaskBean.ModelBean> taskItems = new ArrayList<>();
    private WelfareCenterTaskAdpter taskAdapter;
    private WelfareCenterSignAdapter signAdapter;
    private LotteryView lotteryView;

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.top_toolbar_iv_back)
    ImageView topToolbarIvBack;
    @BindView(R.id.top_toolbar_tv_left)
    TextView topToolbarTvLeft;
    @BindView(R.id.top_toolbar_tv_center)
    TextView topToolbarTvCenter;
    @BindView(R.id.top_toolbar_iv_search)
    ImageView topToolbarIvSearch;
    @BindView(R.id.top_toolbar_iv_like)
    ImageView topToolbarIvLike;
    @BindView(R.id.top_toolbar_iv_more)
    ImageView topToolbarIvMore;
    @BindView(R.id.top_toolbar_iv_share)
    ImageView topToolbarIvShare;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num_jade)
    TextView tvNumJade;
    @BindView(R.id.tv_num_jade_des)
    TextView tvNumJadeDes;
    @BindView(R.id.welfare_tv_task)
    TextView welfareTvTask;
    @BindView(R.id.welfare_tv_lottery)
    TextView welfareTvLottery;
    @BindView(R.id.welfare_tv_task_des)
    TextView mTvTaskDes;
    @BindView(R.id.welfare_rv_task)
    RecyclerView welfareRvTask;
    @BindView(R.id.welfare_btn_get_coin)
    TextView mBtnGetCoin;
    @BindView(R.id.welfare_tv_lottery_des)
    TextView welfareTvLotteryDes;
    @BindView(R.id.welfare_tv_7days_sign_in_des)
    TextView welfareTv7daysSignInDes;
    @BindView(R.id.welfare_rv_sign_in)
    RecyclerView welfareRvSignIn;
    @BindView(R.id.welfare_btn_sign_in)
    TextView welfareBtnSignIn;
    @BindView(R.id.welfare_btn_reward_to_gift)
    TextView welfareBtnRewardToGift;
    @BindView(R.id.welfare_rl_refresh)
    RefreshLayout welfareRlRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_center;
    }

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        // createPresenterImpl is protected, so a subclass can return a different presenter without
        // touching this override.
        return createPresenterImpl();
    }

    /**
     * The videoType is passed under EXTRA_TYPE and read back in initData.
     */
    public static void start(Context context, String videoType) {
        Intent starter = new Intent(context, WelfareCenterActivity.class);
        starter.putExtra(EXTRA_TYPE, videoType);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the white status bar is applied once the base activity has
        // set itself up.
        StatusBarUtils.setStatusBarColor(this, true, R.color.white);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void initViews() {
        super.initViews();
        initToolbar();
        initRecyclerViews();
        subscribeRxBus();
        // The sign-in button starts grey and disabled. Only showTodaySign, once the presenter
        // reports today's state, can enable it.
        welfareBtnSignIn.setBackground(getResources().getDrawable(R.drawable.shape_welfare_btn_gray));
        welfareBtnSignIn.setEnabled(false);
        // Sets the get-coin button from the stored reward count before any server reply arrives.
        refreshCoinButton();
        loadUserInfo();
        // This manager is local and only registers the reward callback. Playback itself goes
        // through IronSource in showRewardVideo and showGetCoinVideo.
        RewardedVideoManager mRewardedVideoManager = new RewardedVideoManager();
        mRewardedVideoManager.setRewardCallback(new ActionCallback() {
            @Override
            public void onMessage(String placementName) {
                try {
                    // Placements are matched with contains and tested in order, so if one
                    // placement name contains another, the earlier branch wins. The + "" turns
                    // each AdConfig value into a String for the check.
                    if (placementName.contains(AdConfig.signVideoPlacement + "")) {
                        ((WelfareCenterContract.Presenter) presenter).loadCoins();
                    } else if (placementName.contains(AdConfig.wheelVideoPlacement + "")){
                        // The current time in milliseconds is turned into bytes, AES-encrypted
                        // with AesUtils.aesKey and Base64-encoded. The result is then passed to
                        // the presenter's logout.
                        String s = System.currentTimeMillis() + "";
                        byte[] b = s.getBytes();
                        String encryptStr = AesUtils.encryptToBase64(b, AesUtils.aesKey);
                        ((WelfareCenterContract.Presenter) presenter).logout(encryptStr);
                    }else if (placementName.contains(AdConfig.defaultRewardedVideoPlacement + "")) {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(boolean isHasCallback) {

            }

            @Override
            public void onFail(String message) {

            }
        });

    }

    /**
     * Fetches the login user for the "gaid" value stored in SharedPrefs. The reply goes to
     * saveUserInfo, and a failure goes to onUserInfoError.
     */
    private void loadUserInfo() {
        try {
            RemoteRepository.getInstance().getLoginUser(SharedPrefs.getInstance().getString("gaid"))
                    .compose(RxSchedulers::applySingleSchedulers)
                    .subscribe(this::saveUserInfo, this::onUserInfoError);
        } catch (Exception p) {
            p.printStackTrace();
        } finally {
            // The finally block runs as soon as subscribe returns or throws, whether or not the
            // response has arrived yet. So it renders whatever user UserDao already holds.
            refreshUserView();
        }
    }

    /**
     * Saves the user only when both the reply and its model are non-null. It then disposes the
     * inherited disposable field when that field is set.
     */
    private void saveUserInfo(LoginUserBean loginUserBean) throws Exception {
        if (loginUserBean != null && loginUserBean.getModel() != null) {
            UserBean userBean = loginUserBean.getModel();
            UserDao userDao = UserDao.getInstance();
            userDao.saveUser(userBean);
        }
        if (disposable != null) {
            disposable.dispose();
        }


    }

    /**
     * Logs the failure and disposes the inherited disposable, as the success path does. The user
     * view keeps its previous state.
     */
    private void onUserInfoError(Throwable p) throws Exception {
        LogUtils.e(p);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Looks the user up by the "token" pref. With no stored user it returns before touching any
     * view, so the header keeps its layout defaults.
     */
    private void refreshUserView() {
        UserDao userDao = UserDao.getInstance();
        userBean = userDao.getUser(SharedPrefs.getInstance().getString("token"));
        if (userBean == null) return;
        // A negative index means no head icon has been picked yet
        int randomIndex = SharedPrefs.getInstance().getInt("userCoverIndex", -1);
        if (randomIndex < 0) {
            // A random head icon is chosen only once and saved. Every later call reuses the same
            // fallback image, e.g. stored index 3 always yields HEAD_ICONS[3].
            Random random = new Random();
            randomIndex = random.nextInt(MineFragment.HEAD_ICONS.length);
            SharedPrefs.getInstance().putInt("userCoverIndex", randomIndex);
        }
        // The remote cover falls back to the chosen head icon on error. With
        // skipMemoryCache(true), each load comes from the disk cache or the network rather than
        // memory.
        Glide.with(this).load(userBean.getUserCover()).error(MineFragment.HEAD_ICONS[randomIndex]).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(ivHead);
        // A null or empty nickname shows the login prompt string instead.
        if (userBean.getNickName() != null && userBean.getNickName().length() > 0) {
            tvName.setText(userBean.getNickName());
        } else {
            tvName.setText(getResources().getString(R.string.nb_fragment_mine_login));
        }
        // The badge is shown in both cases. A platinum value above zero selects the highlighted
        // icon, and zero or less selects the grey one.
        if (userBean.getPlatinumVip() > 0) {
            ivVip.setVisibility(View.VISIBLE);
            ivVip.setImageDrawable(getResources().getDrawable(R.drawable.my_ic_huiyuan_select));
        } else {
            ivVip.setVisibility(View.VISIBLE);
            ivVip.setImageDrawable(getResources().getDrawable(R.drawable.my_ic_huiyuan_huise));
        }

        // The balance shown is the "ruyu" pref, which the reply handlers below update from
        // userBean.getCurrency().
        tvNumJade.setText(SharedPrefs.getInstance().getInt("ruyu", 0) + "");
    }

    private void refreshCoinButton() {
        videoRewardCount = SharedPrefs.getInstance().getInt("video_reward_num", 0);
        // The button stays green and enabled while the stored count is 0, 1 or 2. At 3 or more it
        // turns grey and disabled.
        if (videoRewardCount > 2) {
            mBtnGetCoin.setBackground(getResources().getDrawable(R.drawable.shape_welfare_btn_gray));
            mBtnGetCoin.setEnabled(false);
        } else {
            mBtnGetCoin.setBackground(getResources().getDrawable(R.drawable.shape_welfare_btn_green));
            mBtnGetCoin.setEnabled(true);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void subscribeRxBus() {
        // Both bus subscriptions deliver on the Android main thread. addDisposable hands them to
        // the base activity for disposal.
        addDisposable(RxBus.getInstance().toObservable(SizeHolder.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(WelfareCenterActivity::onUserEvent));

        // Listens only for LengthHolder events posted under code 104.
        addDisposable(RxBus.getInstance().toObservable(104, LengthHolder.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(WelfareCenterActivity::onEventReceived));
    }

    private static void onEventReceived(LengthHolder p) throws Exception {
        int progress = p.length;

    }


    private void initRecyclerViews() {
        taskAdapter = new WelfareCenterTaskAdpter();
        welfareRvTask.setLayoutManager(new LinearLayoutManager(this));
        welfareRvTask.addItemDecoration(RecyclerviewRelated.getRecyclerViewDivider(this,
                R.drawable.inset_recyclerview_divider));
        // Nested scrolling is turned off so both lists scroll with their enclosing layout rather
        // than on their own.
        welfareRvTask.setNestedScrollingEnabled(false);
        welfareRvTask.setAdapter(taskAdapter);


        signAdapter = new WelfareCenterSignAdapter(this, signItems);
        // Seven columns, one row of seven cells per week of sign-in days.
        welfareRvSignIn.setLayoutManager(new GridLayoutManager(this, 7));
        welfareRvSignIn.addItemDecoration(new DividerGridItemDecoration(this));
        welfareRvSignIn.setNestedScrollingEnabled(false);
        welfareRvSignIn.setAdapter(signAdapter);
    }

    private void initToolbar() {
        topToolbarTvCenter.setText(getResources().getText(R.string.nb_fragment_mine_welfare_center));
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // With a bundle, the type is read under the key that onSaveInstanceState writes. Otherwise
        // it comes from the launching intent set by start.
        if (bundle != null) {
            extraType = bundle.getString(EXTRA_TYPE);
        } else {
            extraType = getIntent().getStringExtra(EXTRA_TYPE);
        }
    }

    private void showRewardVideo() {
        // If no video is ready, the user gets a toast and RewardedVideoManager.init is called for
        // the sign placement. The event is logged in both cases.
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo(AdConfig.signVideoPlacement);
        } else {
            ToastUtils.showToast(getResources().getString(R.string.nb_welfare_center_video_ad_load_fill));
            RewardedVideoManager.init(this, AdConfig.signVideoPlacement);
        }
        EventLogger.logEvent2(this, "WO_FLZ_P_RR_AD");

    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // A LevelHolder posted under code 103 triggers onTaskEvent, which reloads coins through
        // the presenter.
        addDisposable(RxBus.getInstance().toObservable(103, LevelHolder.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onTaskEvent));
        taskAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onItemClick(View view, int position) {
                // A task can be claimed only when it is finished and not yet gifted. Clicks on any
                // other task do nothing.
                if (!taskItems.get(position).isGifted() && taskItems.get(position).isTaskFinish()) {
                    try {
                        // The RSA-encrypted timestamp and the task's gift id go to the presenter's
                        // login. An encryption or call failure is printed and the click is
                        // otherwise ignored.
                        String s = StringUtils.currentTimeMillis() + "";
                        String encryptStr = RsaCipher.encrypt(s);
                        ((WelfareCenterContract.Presenter) presenter).login(encryptStr, taskItems.get(position).getGiftId());
                        EventLogger.logEvent2(WelfareCenterActivity.this, "WO_FLZ_P_TK");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void onTaskEvent(LevelHolder p) throws Exception {
        ((WelfareCenterContract.Presenter) presenter).loadCoins();
    }


    @Override
    protected void loadData() {
        super.loadData();
        // The refresh layout shows loading until complete calls showFinish or showLoadError calls
        // showError.
        welfareRlRefresh.showLoading();
        ((WelfareCenterContract.Presenter) presenter).loadWelfareCenter();
        ((WelfareCenterContract.Presenter) presenter).loadTasks();
        ((WelfareCenterContract.Presenter) presenter).loadLottery();
        ((WelfareCenterContract.Presenter) presenter).loadTodaySign();
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showSignResult(WelfareCenterSignBean sign) {
        // The grid is updated only for a non-empty list. An empty or missing model leaves the
        // adapter showing its previous items.
        if (sign != null && sign.getModel() != null) {
            signItems = sign.getModel();
            if (signItems != null && signItems.size() > 0) {
                signAdapter.setItems(signItems);
            }

        }

    }

    @Override
    public void showLottery(WelfareCenterLotteryBean lottery) {
        if (lottery != null && lottery.getModel() != null) {
            lotteryItems = lottery.getModel();
        }
    }

    @Override
    public void showTasks(WelfareCenterTaskBean tasks) {
        if (tasks != null && tasks.getModel() != null) {
            // The field and the adapter are updated together, so click positions keep pointing at
            // the right task.
            taskItems = tasks.getModel();
            taskAdapter.refreshItems(taskItems);
        }
    }

    @Override
    public void showUserInfo(LoginUserBean loginUserBean) {
        // Success is detected by an rCode containing "00000", and an rCode containing "B0202"
        // leads to the system-time message. Any other reply, including a null one, shows the
        // sign-in failure dialog.
        if (loginUserBean != null && loginUserBean.getRCode().contains("00000")) {
            userBean = loginUserBean.getModel();
            SharedPrefs.getInstance().putInt("ruyu", userBean.getCurrency());
            UserDao.getInstance().saveUser(userBean);
            ((WelfareCenterContract.Presenter) presenter).loadWelfareCenter();
            RxBus.getInstance().post(new KeyHolder(userBean.getToken()));
            ((WelfareCenterContract.Presenter) presenter).loadTodaySign();
            showResultDialog(getResources().getString(R.string.nb_welfare_center_sign_successful));
            loadUserInfo();

        } else if (loginUserBean != null && loginUserBean.getRCode().contains("B0202")) {
            showResultDialog(getResources().getString(R.string.please_system_time));
        } else {
            showResultDialog(getResources().getString(R.string.nb_welfare_center_sign_fail));

        }
    }

    private void showResultDialog(String message) {
        // The dialog type comes from the message text. One ending with the sign-in success string
        // gets the success dialog, and anything else gets the error dialog.
        if (message.endsWith(getResources().getString(R.string.nb_welfare_center_sign_successful))) {
            new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText(message)
                    .setContentText(getResources().getString(R.string.nb_welfare_center_sign_more_welfare_des))
                    .setConfirmText(getResources().getString(R.string.nb_common_look))
                    .setCancelText(getResources().getString(R.string.nb_common_cancel))
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // Confirming offers a rewarded video on the sign placement, and the
                            // dialog is dismissed after the video request is made.
                            showRewardVideo();
                            sweetAlertDialog.dismiss();
                        }
                    })
                    .show();
        } else {
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(message)
                    .setConfirmText(getResources().getString(R.string.nb_common_sure))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    })
                    .show();

        }
    }

    private void resetState() {
    }

    @Override
    public void showLoadError() {
        welfareRlRefresh.showError();

    }

    @Override
    public void showEmpty() {
        ToastUtils.showToast(getResources().getString(R.string.nb_welfare_center_task_fail));
    }

    @Override
    public void complete() {
        welfareRlRefresh.showFinish();

    }

    /**
     * Returns the concrete presenter that createPresenter hands to the base activity.
     */
    protected WelfareCenterContract.Presenter createPresenterImpl() {
        return new WelfarePresenter();
    }

    @Override
    public void showError() {
        ToastUtils.showToast(getResources().getString(R.string.nb_welfare_center_sign_fail));
    }

    /**
     * Shows the error dialog with an empty message, which makes showErrorDialog use the
     * network-failure text. It then shows the lottery-failure toast.
     */
    @Override
    public void onSuccess() {
        showErrorDialog("");
        hideLoading();
        ToastUtils.showToast(getResources().getString(R.string.nb_welfare_center_lottery_fail));
    }

    @Override
    public void showRegisterResult(LoginUserBean result) {

    }

    @Override
    public void showLoginResult(LoginUserBean loginUserBean) {
        // A non-null model counts as success here, with no rCode check. The balance and user are
        // saved, tasks are reloaded so the claimed task updates, the token is posted and the
        // profile is refreshed.
        if (loginUserBean != null && loginUserBean.getModel() != null) {
            userBean = loginUserBean.getModel();
            SharedPrefs.getInstance().putInt("ruyu", userBean.getCurrency());
            UserDao.getInstance().saveUser(userBean);
            ((WelfareCenterContract.Presenter) presenter).loadTasks();
            RxBus.getInstance().post(new KeyHolder(userBean.getToken()));
            ToastUtils.showToast(getResources().getString(R.string.nb_welfare_center_task_successful));
            loadUserInfo();
        } else {
            //任务出现问题
            ToastUtils.showToast(getResources().getString(R.string.nb_welfare_center_task_fail));
        }
    }

    @Override
    public void showTodaySign(TodaySignBean todaySignBean) {
        // Only an rCode containing "00000" together with a true model enables the green button. An
        // rCode containing "A0002" greys the button out and shows the already-signed toast.
        if (todaySignBean != null && todaySignBean.getRCode().contains("00000") && todaySignBean.isModel()) {
            welfareBtnSignIn.setBackground(getResources().getDrawable(R.drawable.shape_welfare_btn_green));
            welfareBtnSignIn.setEnabled(true);
        } else if (todaySignBean != null && todaySignBean.getRCode().contains("A0002")) {
            welfareBtnSignIn.setBackground(getResources().getDrawable(R.drawable.shape_welfare_btn_gray));
            welfareBtnSignIn.setEnabled(false);
            ToastUtils.showToast("" + (getResources().getString(R.string.nb_welfare_center_signed)));
        } else if (todaySignBean != null && todaySignBean.getRCode().contains("B0202")) {
            // For an rCode containing "B0202", the button is re-enabled so the user can retry, but
            // its background is left as it was.
            ToastUtils.showToast("" + (getResources().getString(R.string.please_system_time)));
            welfareBtnSignIn.setEnabled(true);
        } else {
            welfareBtnSignIn.setBackground(getResources().getDrawable(R.drawable.shape_welfare_btn_gray));
            welfareBtnSignIn.setEnabled(false);
        }
    }

    @Override
    public void showLogoutResult(LoginUserBean loginUserBean) {

        // On an rCode containing "00000", the balance, user and token are updated as in
        // showUserInfo, but the center and sign state are not reloaded.
        if (loginUserBean != null && loginUserBean.getRCode().contains("00000")) {
            userBean = loginUserBean.getModel();
            SharedPrefs.getInstance().putInt("ruyu", userBean.getCurrency());
            UserDao.getInstance().saveUser(userBean);
            RxBus.getInstance().post(new KeyHolder(userBean.getToken()));
            ToastUtils.showToast(getResources().getString(R.string.nb_welfare_center_sign_double_successful));
            loadUserInfo();
        } else if (loginUserBean != null && loginUserBean.getRCode().contains("B0202")) {
            showErrorDialog(getResources().getString(R.string.please_system_time));
        } else {
            ToastUtils.showToast(getResources().getString(R.string.nb_welfare_center_sign_double_fail));
        }
    }

    private void showErrorDialog(String message) {
        // An empty message is replaced with the network-failure text, so callers can pass "" for
        // the default.
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getResources().getString(R.string.result_message_fail))
                .setContentText(message.equals("") ? getResources().getString(R.string.result_message_fail_net) : message)
                .setConfirmText(getResources().getString(R.string.nb_common_sure))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onFinish() {
        // Puts the sign-in button in the same grey, disabled state that initViews starts it in.
        welfareBtnSignIn.setBackground(getResources().getDrawable(R.drawable.shape_welfare_btn_gray));
        welfareBtnSignIn.setEnabled(false);
    }

    private void hideLoading() {


    }

    @Override
    public void showSignStatus(StatusIntegerBean body) {
        // Only an rCode containing "00000" raises the stored reward count. For example, a stored 2
        // becomes 3, which makes refreshCoinButton disable the button.
        if (body != null && body.getRCode().contains("00000")) {
            videoRewardCount = SharedPrefs.getInstance().getInt("video_reward_num", 0);
            videoRewardCount++;
            SharedPrefs.getInstance().putInt("video_reward_num", videoRewardCount);
            // After a reward, the device user is logged in again with the stored "gaid", and the
            // reward dialog is shown.
            DeviceUtils.loginUser(this, SharedPrefs.getInstance().getString("gaid"));
            showRewardDialog(body);
        } else if (body != null && body.getRCode().contains("B0202")) {
            ToastUtils.showToast(getResources().getString(R.string.get_coin_fail) + "，" + (getResources().getString(R.string.please_system_time)));
        }
        // Runs on every reply, including null or failed ones, so the button always matches the
        // stored count.
        refreshCoinButton();
    }

    @Override
    public void onComplete() {
        refreshCoinButton();
    }

    private void showRewardDialog(StatusIntegerBean body) {
        if (body != null && body.getModel() > 0) {
            // A dialog appears only for a positive amount. For example, a model of 50 passes " :
            // 50" followed by the currency name into the result_message format. Confirming reloads
            // the user info.
            new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText(getResources().getString(R.string.result_message, " : " + body.getModel() + getResources().getString(R.string.nb_recharge_center_ruyu)))
                    .setConfirmText(getResources().getString(R.string.nb_common_sure))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {

                            loadUserInfo();
                            sweetAlertDialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the type under EXTRA_TYPE so initData can restore it from the bundle.
        outState.putString(EXTRA_TYPE, extraType);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @OnClick({R.id.top_toolbar_iv_back, R.id.welfare_btn_sign_in, R.id.welfare_btn_reward_to_gift, R.id.welfare_btn_get_coin})
    public void onViewClicked(View view) {
        // Back closes the screen. Sign-in and get-coin each start their own flow.
        switch (view.getId()) {
            case R.id.top_toolbar_iv_back:
                finish();
                break;

            case R.id.welfare_btn_sign_in:
                signIn();
                break;

            case R.id.welfare_btn_get_coin:
                showGetCoinVideo();
                break;

        }
    }

    private void showGetCoinVideo() {
        // Uses the wheel placement, so a completed video reaches the reward callback's wheel
        // branch and calls the presenter's logout.
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo(AdConfig.wheelVideoPlacement);
        } else {
            ToastUtils.showToast(getResources().getString(R.string.nb_welfare_center_video_ad_load_fill));
            RewardedVideoManager.init(this, AdConfig.wheelVideoPlacement);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void signIn() {
        try {
            EventLogger.logEvent2(this, "WO_FLZ_P_SG");
            String s = System.currentTimeMillis() + "";
            // The current time is RSA-encrypted and passed to the presenter's loadUserInfo.
            // Failures are only printed.
            String encryptStr = RsaCipher.encrypt(s);
            ((WelfareCenterContract.Presenter) presenter).loadUserInfo(encryptStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The exit event is logged after the base teardown in super.onDestroy has run.
        EventLogger.logEvent2(this, "WO_FLZ_P_R");
    }

    private static void onUserEvent(SizeHolder p) throws Exception {

    }


}
