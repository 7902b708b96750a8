/*
 * Drives the "mine" tab: it shows the stored user's avatar, nickname, VIP state and jade balance,
 * opens the recharge, welfare, reading-history, store-rating and community screens, and runs
 * Facebook login and logout. The user is read from UserDao by the "token" preference in initData,
 * on every onResume and on each KeyHolder event from RxBus, and refreshUserInfo redraws the header
 * from it. Login runs from the button through the SDK callback registered in initFacebookLogin to
 * a Graph profile request, then AES/RSA encryption, a server check in verifyLogin and a final
 * upload whose result is saved and redrawn. Logout is confirmed in a dialog, asks the server for a
 * new user record, saves it and clears the SDK session. mUserStatus, copied from the user record,
 * decides which of these paths the button starts.
 */
package com.eltavia.everyday.reader.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pridario.book.reader.free.R;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.eltavia.everyday.reader.app.RxBus;
import com.eltavia.everyday.reader.callback.LoginCallback;
import com.eltavia.everyday.reader.holder.KeyHolder;
import com.eltavia.everyday.reader.login.FacebookLogin;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.model.db.UserDao;
import com.eltavia.everyday.reader.model.beans.newbean.LoginSituationBean;
import com.eltavia.everyday.reader.model.beans.newbean.LoginUserBean;
import com.eltavia.everyday.reader.model.beans.newbean.UserBean;
import com.eltavia.everyday.reader.ui.activity.MemberCenterActivity;
import com.eltavia.everyday.reader.ui.activity.ReadedBooksActivity;
import com.eltavia.everyday.reader.ui.activity.RechargeCentreActivity;
import com.eltavia.everyday.reader.ui.activity.WelfareCenterActivity;
import com.eltavia.everyday.reader.ui.base.BaseStatusFragment;
import com.eltavia.everyday.reader.utils.AesUtils;
import com.eltavia.everyday.reader.utils.DebugLog;
import com.eltavia.everyday.reader.utils.DeviceUtils;
import com.eltavia.everyday.reader.utils.EventLogger;
import com.eltavia.everyday.reader.utils.RsaCipher;
import com.eltavia.everyday.reader.utils.SharedPrefs;
import com.eltavia.everyday.reader.utils.ToastUtils;
import com.eltavia.everyday.reader.widget.HeadTitleView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Random;

import org.json.JSONObject;

/**
 * 首页 - 我的
 */
public class MineFragment extends BaseStatusFragment {
    @BindView(R.id.fragment_mine_iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.fragment_mine_iv_vip)
    ImageView mIvVip;
    @BindView(R.id.fragment_mine_tv_name)
    TextView mTvName;
    @BindView(R.id.fragment_mine_tv_num_jade)
    TextView mTvNumJade;
    @BindView(R.id.fragment_mine_tv_num_jade_des)
    TextView mTvNumJadeDes;
    @BindView(R.id.fragment_mine_iv_platinum_vip)
    ImageView mIvPlatinumVip;
    @BindView(R.id.fragment_mine_tv_platinum_vip)
    TextView mTvPlatinumVip;
    @BindView(R.id.fragment_mine_rl_vip_read)
    RelativeLayout mRlVipRead;
    @BindView(R.id.fragment_mine_htv_recharge)
    HeadTitleView mHtvRecharge;
    @BindView(R.id.fragment_mine_htv_welfare_center)
    HeadTitleView mHtvWelfareCenter;
    @BindView(R.id.fragment_mine_htv_readed_books)
    HeadTitleView mHtvReadedBooks;
    @BindView(R.id.fragment_mine_htv_feedback)
    HeadTitleView mHtvFeedback;
    @BindView(R.id.fragment_mine_htv_community)
    HeadTitleView mHtvCommunity;
    @BindView(R.id.fragment_mine_tv_sub_vipdes)
    TextView mTvSubVipdes;
    @BindView(R.id.fragment_mine_btn_facebook_login)
    Button mBtnFacebookLogin;

    /**
     * Rebuilt on each showLogoutDialog call, so it holds only the most recently shown dialog.
     */
    private SweetAlertDialog mLogoutDialog;
    private UserBean mUserBean;
    /**
     * Stays empty until a user record supplies a status; with "" none of the "FACEBOOK", "VISITOR"
     * or "WE_CHAT" checks match, so a button click does nothing and the button keeps its layout
     * text.
     */
    private String mUserStatus = "";

    private boolean mFacebookLoggedIn = false;
    private boolean mInitialized = false;

    /**
     * Returns a new fragment carrying an empty arguments bundle.
     */
    public static Fragment newInstance(String param) {
        Bundle args = new Bundle();
        Fragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected int getLayoutHeight() {
        return super.getLayoutHeight();
    }

    @Override
    protected void initData(Bundle state) {
        super.initData(state);

        // The cached user is loaded before initFacebookLogin, which reads its status to label the
        // button; initFacebookLogin also touches mBtnFacebookLogin, so the views must already be
        // bound when initData runs.
        mUserBean = UserDao.getInstance().getUser(SharedPrefs.getInstance().getString("token"));

        initFacebookLogin();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Neither step reads the user record, so every user sees the same item icons and texts.
        setupHeadItems();
        bindClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header reflects whatever UserDao and the "ruyu" preference
        // hold at that moment.
        refreshUserInfo();
    }

    /**
     * Reports the device login with the stored "gaid" first, then reloads mUserBean from UserDao;
     * if no user is stored it returns before touching any view, leaving the header as it was.
     */
    private void refreshUserInfo() {

        DeviceUtils.loginUser(getActivity(), SharedPrefs.getInstance().getString("gaid"));

        mUserBean = UserDao.getInstance().getUser(SharedPrefs.getInstance().getString("token"));
        if (mUserBean == null) return;

        //首次储存随机值
        int spIndex = SharedPrefs.getInstance().getInt("userCoverIndex", -1);
        // A negative index means no head icon has been picked yet
        if (spIndex < 0) {
            // nextInt(HEAD_ICONS.length) yields 0 to 7 for the eight icons; saving it keeps the
            // same fallback avatar on later refreshes. The stored index must stay below
            // HEAD_ICONS.length, since it indexes that array directly.
            spIndex = new Random().nextInt(HEAD_ICONS.length);
            SharedPrefs.getInstance().putInt("userCoverIndex", spIndex);
        }
        // Disk caching is on but the memory cache is skipped, so each refresh reloads the cover
        // instead of reusing an in-memory bitmap; the random head icon appears only when loading
        // the cover fails.
        Glide.with(getContext())
                .load(mUserBean.getUserCover())
                .error(HEAD_ICONS[spIndex])
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(mIvHead);

        //白金VIP隐藏开通入口
        if (mUserBean.getPlatinumVip() > 1) {
            // Only values above 1 hide the upgrade entry: a platinumVip of 1 keeps it visible and
            // gets the highlighted icon below, while 2 hides it and also gets the highlighted
            // icon.
            mRlVipRead.setVisibility(View.GONE);
        } else {
            mRlVipRead.setVisibility(View.VISIBLE);
        }
        // A null or empty nickname falls back to the login prompt string.
        if (mUserBean.getNickName() != null && mUserBean.getNickName().length() > 0) {
            mTvName.setText(mUserBean.getNickName());
        } else {
            mTvName.setText(getActivity().getResources().getString(R.string.nb_fragment_mine_login));
        }

        //是VIP
        if (mUserBean.getPlatinumVip() > 0) {
            // The VIP icon is made visible in both branches; only its drawable changes,
            // highlighted for any platinumVip above 0 and grey for 0 or less.
            mIvVip.setVisibility(View.VISIBLE);
            mIvVip.setImageDrawable(getResources().getDrawable(R.drawable.my_ic_huiyuan_select));
        } else {
            //非VIP
            mIvVip.setVisibility(View.VISIBLE);
            mIvVip.setImageDrawable(getResources().getDrawable(R.drawable.my_ic_huiyuan_huise));
        }
        //余额、积分信息
        mTvNumJade.setText(SharedPrefs.getInstance().getInt("ruyu", 0) + "");
    }

    /**
     * 设置Item图标、标题、描述信息
     */
    private void setupHeadItems() {
        // Each item gets an icon, a title, a subtitle that is empty for the last three, and a
        // final 0 passed on to HeadTitleView.
        mHtvRecharge.setHeadAndTitle(
                R.drawable.my_ic_recharge_defauft,
                getResources().getString(R.string.nb_fragment_mine_recharge),
                getResources().getString(R.string.nb_fragment_mine_send_5000_ruyu),
                0);

        mHtvWelfareCenter.setHeadAndTitle(
                R.drawable.my_ic_welfare_defauft,
                getResources().getString(R.string.nb_fragment_mine_welfare_center),
                getResources().getString(R.string.nb_fragment_mine_free_receive_ruyu),
                0);

        mHtvReadedBooks.setHeadAndTitle(
                R.drawable.my_ic_book_defauft,
                getResources().getString(R.string.nb_fragment_mine_readed_book),
                "",
                0);

        mHtvFeedback.setHeadAndTitle(
                R.drawable.my_ic_feedback_defauft,
                getResources().getString(R.string.nb_fragment_mine_feedback),
                "",
                0);
        mHtvCommunity.setHeadAndTitle(
                R.drawable.my_ic_feedback_shequn,
                getResources().getString(R.string.nb_fragment_mine_community),
                "",
                0);
    }

    /**
     * Each item click logs an EventLogger event before navigating, except the community item,
     * which only opens the page; the method also subscribes to KeyHolder events on the bus.
     */
    protected void bindClickListeners() {
        mHtvRecharge.OnItemClickListener(new HeadTitleView.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                EventLogger.logEvent2(MineFragment.this.getActivity(),"WO_RC_P");
                RechargeCentreActivity.start(getActivity());
            }
        });

        mHtvWelfareCenter.OnItemClickListener(new HeadTitleView.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                EventLogger.logEvent2(MineFragment.this.getActivity(),"WO_FLZ_P");
                WelfareCenterActivity.start(getActivity(), "mHtvWelfareCenter");
            }
        });

        mHtvReadedBooks.OnItemClickListener(new HeadTitleView.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                EventLogger.logEvent2(MineFragment.this.getActivity(),"WO_ZYD_P");
                ReadedBooksActivity.start(getActivity(), "MineFragment");
            }
        });

        mHtvFeedback.OnItemClickListener(new HeadTitleView.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                EventLogger.logEvent2(MineFragment.this.getActivity(),"WO_FK_P");
                // Feedback goes to the store listing of this app rather than to an in-app form.
                openAppStore(getActivity());
            }
        });
        mHtvCommunity.OnItemClickListener(new HeadTitleView.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                openFacebookPage(getActivity());
            }
        });

        // KeyHolder posts are handled on the main thread because onUserInfoChanged updates views;
        // the subscription is kept through addDisposable alongside the fragment's network
        // requests.
        addDisposable(RxBus.getInstance().toObservable(KeyHolder.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MineFragment.this::onUserInfoChanged));
    }

    /**
     * The event payload is ignored; any KeyHolder post triggers a full refresh from UserDao.
     */
    private void onUserInfoChanged(KeyHolder event) throws Exception {
        refreshUserInfo();
    }

    /**
     * The viewer is started only when some activity resolves the URL, so a device with no handler
     * gets neither a crash nor any feedback.
     */
    private void openFacebookPage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.facebook.com/example.page.100000000000000"));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Tries the store app first with a market URI pinned to its package; if nothing resolves it,
     * retries with the web details URL and no package, and if that also fails to resolve nothing
     * is shown. Any exception is only printed.
     */
    private void openAppStore(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
            intent.setPackage("com.android.vending");
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only the VIP entry and the Facebook button are handled; any other bound view falls through
     * to default.
     */
    @OnClick({2131296726, 2131296716, 2131296717})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_mine_rl_vip_read:
                MemberCenterActivity.start(getActivity());

                break;

            case R.id.fragment_mine_btn_facebook_login:
                // A Facebook user is asked to confirm logout, a visitor starts the SDK login, and
                // "WE_CHAT" or any other status does nothing.
                if (mUserStatus.equals("FACEBOOK")) {
                    showLogoutDialog("FACEBOOK");
                } else if (mUserStatus.equals("VISITOR")) {
                    logoutFacebookHelper();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Only "FACEBOOK" gets a title, other types leave it empty; the confirm button sends the
     * logout with the literal "FACEBOOK" and then dismisses the dialog.
     */
    private void showLogoutDialog(String logoutType) {
        String title = "";
        if (logoutType.equals("FACEBOOK")) {
            title = getActivity().getResources().getString(R.string.nb_fragment_mine_facebook_login_out);
        }
        mLogoutDialog = null;
        mLogoutDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);
        mLogoutDialog
                .setTitleText(title)
                .setConfirmText(getResources().getString(R.string.nb_common_sure))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        uploadLogout("FACEBOOK");
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Clears only the SDK session; the server call and the stored user are handled in
     * handleLogoutResult before this runs.
     */
    private void logoutFacebook() {
        LoginManager.getInstance().logOut();
        mFacebookLoggedIn = false;
    }

    /**
     * Labels the button from the cached status: a visitor sees the login text, while Facebook and
     * WE_CHAT users have the button hidden. It then registers the SDK callback that continues the
     * login once the Facebook screen returns; a cancel does nothing.
     */
    private void initFacebookLogin() {
        if (mUserBean != null) {
            mUserStatus = mUserBean.getUserStatus();
        }
        if (mUserStatus.equals("VISITOR")) {
            mBtnFacebookLogin.setText(getActivity().getResources().getString(R.string.nb_fragment_mine_facebook_login));
        } else if (mUserStatus.equals("FACEBOOK")) {
            mBtnFacebookLogin.setText(getActivity().getResources().getString(R.string.nb_fragment_mine_facebook_login_out));
            mBtnFacebookLogin.setVisibility(View.GONE);
        } else if (mUserStatus.equals("WE_CHAT")) {
            mBtnFacebookLogin.setText(getActivity().getResources().getString(R.string.nb_fragment_mine_facebook_login));
            mBtnFacebookLogin.setVisibility(View.GONE);
        }
        FacebookLogin.getInstance().registerCallback2(getActivity(), new LoginCallback() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Only a result that carries an access token moves on to the profile request.
                if (loginResult != null && loginResult.getAccessToken() != null) {
                    mFacebookLoggedIn = true;
                    //获取用户详细信息
                    requestFacebookUserInfo(loginResult.getAccessToken());
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException e) {
                mFacebookLoggedIn = false;
                // Resets the button to its login text and tells the user the login failed; the
                // exception is logged, not rethrown.
                mBtnFacebookLogin.setText(getActivity().getResources().getString(R.string.nb_fragment_mine_facebook_login));
                //toast弹出登录失败提示
                ToastUtils.showToast(getActivity().getResources().getString(R.string.nb_fragment_mine_facebook_login_fail));
                DebugLog.logError("Fb登录失败---error:" + e.toString());
            }
        });
    }

    /**
     * Asks the Graph API for the current user's profile with this token; onCompleted runs when the
     * asynchronous request returns and does nothing when it yields no JSON object.
     */
    public void requestFacebookUserInfo(final AccessToken accessToken) {
        // 通过 graph api 获取 fb 用户的详细信息
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                if (null != object) {
                    try {
                        // 用户的fb的 token 和 id
                        //fb访问token
                        String fbToken = accessToken.getToken();
                        //获取访问Id
                        String fbUserId = accessToken.getUserId();
                        // Putting the token and user id into the profile JSON makes them travel
                        // inside the encrypted payload rather than as separate parameters.
                        object.put("fbToken", fbToken);
                        object.put("fbUserId", fbUserId);

                        // 获取用户信息
                        String id = object.optString("id");

                        // 用户的 name
                        String name = object.optString("name");

                        // 用户的 gender
                        String gender = object.optString("gender");

                        // 用户的 email
                        String email = object.optString("email");

                        // 用户的 avatar url
                        String avatar_url = object.optJSONObject("picture").optJSONObject("data").optString("url");

                        // 用户的 locale
                        String locale = object.optString("locale");

                        // 不把访问token写入日志
                        DebugLog.logDebug("getLoginInfo_" + id);
                        // Both values are stored before the branch, so they are kept whether or
                        // not a server login follows.
                        SharedPrefs.getInstance().putString("fb_token", fbToken);
                        SharedPrefs.getInstance().putString("fb_userid", fbUserId);
                        //已经登录FB
                        if (mUserStatus.equals("FACEBOOK")) {
                            // A user already marked "FACEBOOK" only gets the logout label and no
                            // server call; otherwise a fresh random AES key encrypts the whole
                            // profile JSON, that key is RSA-encrypted, and both ciphertexts go to
                            // verifyLogin with the "FACEBOOK" type.
                            mBtnFacebookLogin.setText(getActivity().getResources().getString(R.string.nb_fragment_mine_facebook_login_out));
                        } else {
                            //FB未登录
                            String key = AesUtils.randomKey();
                            //Aes加密用户信息
                            String encryptData2 = AesUtils.encryptToBase64(object.toString().getBytes(), key);
                            AesUtils.decryptFromBase64(encryptData2, key);
                            //RSA加密AesKey
                            String encryptRsa2 = RsaCipher.encrypt(key);
                            //验证登录
                            verifyLogin(encryptRsa2, encryptData2, "FACEBOOK");
                        }
                    } catch (Exception e) {
                        // A JSON or encryption exception is printed and ends the login with no
                        // message to the user.
                        e.printStackTrace();
                    }
                }
            }
        });
        Bundle bundle = new Bundle();
        // Many fields are requested; only some are read into locals, but the whole returned object
        // is what gets encrypted and sent.
        bundle.putString("fields", "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name");
        request.setParameters(bundle);
        // Returns at once; everything after this happens in onCompleted.
        request.executeAsync();
    }

    /**
     * Starts the SDK login; its outcome arrives in the callback registered by initFacebookLogin.
     */
    private void logoutFacebookHelper() {
        //尝试登录
        FacebookLogin.getInstance().login(getActivity());
    }

    /**
     * Sends both ciphertexts with the situation code picked by handleLoginSituation; the result or
     * error is delivered on the main thread to handleLoginResult or logUploadError.
     */
    private void uploadFacebookLogin(String encrptData, String encryptRsa, int loginSituation, String loginWay) {
        addDisposable(RemoteRepository.getInstance()
                .getLoginUserWithExtra(encrptData, encryptRsa, loginSituation, loginWay)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    handleLoginResult(bean);
                }, MineFragment::logUploadError));
    }

    /**
     * A response with a model counts as success: the user is stored, its status taken, the button
     * switched to the logout label and hidden, and profile fields mirrored into SharedPrefs. A
     * null response is ignored and a response with only a message is logged.
     */
    private void handleLoginResult(LoginUserBean loginUserBean) throws Exception {
        if (null != loginUserBean && null != loginUserBean.getModel()) {
            //登录成功
            mUserBean = loginUserBean.getModel();
            //保存用户
            UserDao.getInstance().saveUser(mUserBean);
            mUserStatus = mUserBean.getUserStatus();
            mBtnFacebookLogin.setText(getActivity().getResources().getString(R.string.nb_fragment_mine_facebook_login_out));
            //更新UI
            refreshUserInfo();

            // refreshUserInfo has just replaced mUserBean with the record UserDao returns for the
            // "token" preference, and these lines read that record.
            SharedPrefs.getInstance().putString("nickName", mUserBean.getNickName());
            SharedPrefs.getInstance().putString("userCover", mUserBean.getUserCover());
            SharedPrefs.getInstance().putString("userStatus", mUserBean.getUserStatus());
            SharedPrefs.getInstance().putString("userId", mUserBean.getUserId());

            ToastUtils.showToast(getActivity().getResources().getString(R.string.nb_fragment_mine_facebook_login_success));
            mBtnFacebookLogin.setVisibility(View.GONE);
            DebugLog.logDebug("登录上报用户信息成功");
        } else if (null != loginUserBean && null != loginUserBean.getMsg()) {
            DebugLog.logError("登录上报用户信息失败: " + loginUserBean.getMsg());
        }
    }

    /**
     * Static so it can be passed as a method reference; it only logs the failure message.
     */
    private static void logUploadError(Throwable throwable) throws Exception {
        DebugLog.logError("登录上报用户信息失败" + throwable.getMessage());
    }

    /**
     * Sends the logout type and handles the returned user record or the error on the main thread.
     */
    private void uploadLogout(String logoutType) {
        addDisposable(RemoteRepository.getInstance()
                .getLoginUserWithUserId(logoutType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    handleLogoutResult(bean);
                }, MineFragment::logLogoutError));
    }

    /**
     * On a response with a model it saves that user and redraws name and avatar directly, using
     * the fixed ali_head image instead of the random head icon; only after the stored state
     * changes does it clear the SDK session and relabel the button. Responses without a model are
     * ignored.
     */
    private void handleLogoutResult(LoginUserBean loginUserBean) throws Exception {
        if (null != loginUserBean && null != loginUserBean.getModel()) {
            mUserBean = loginUserBean.getModel();
            //保存用户
            UserDao.getInstance().saveUser(mUserBean);
            mUserStatus = mUserBean.getUserStatus();
            mTvName.setText(mUserBean.getNickName());
            Glide.with(getContext())
                    .load(mUserBean.getUserCover())
                    .placeholder(R.drawable.ali_head)
                    .error(R.drawable.ali_head)
                    .dontAnimate()
                    .into(mIvHead);

            SharedPrefs.getInstance().putString("nickName", mUserBean.getNickName());
            SharedPrefs.getInstance().putString("userCover", mUserBean.getUserCover());
            SharedPrefs.getInstance().putString("userStatus", mUserBean.getUserStatus());
            SharedPrefs.getInstance().putString("userId", mUserBean.getUserId());

            logoutFacebook();
            mBtnFacebookLogin.setText(getActivity().getResources().getString(R.string.nb_fragment_mine_facebook_login));
            DebugLog.logDebug("用户登出成功");
        }
    }

    /**
     * Logs the whole throwable, not only its message as the upload logger does.
     */
    private static void logLogoutError(Throwable throwable) throws Exception {
        DebugLog.logError("用户登出失败" + throwable);
    }

    /**
     * fbToken carries the RSA-encrypted AES key and fbUserId carries the AES-encrypted profile
     * JSON, as built in requestFacebookUserInfo; both are passed on unchanged to
     * getLoginSituationByKey and later to uploadFacebookLogin.
     */
    private void verifyLogin(String fbToken, String fbUserId, String logintype) {
        // The response is handled on the main thread by handleVerifyResult, which also receives
        // the three original arguments so they can be forwarded.
        addDisposable(RemoteRepository.getInstance()
                .getLoginSituationByKey(fbToken, fbUserId, logintype)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    handleVerifyResult(fbToken, fbUserId, logintype, bean);
                }, MineFragment::logVerifyError));
    }

    /**
     * Continues only when rCode contains "00000"; any other code or a null bean ends the login
     * silently. An exception thrown here, such as from a null rCode, is routed by RxJava to
     * logVerifyError.
     */
    private void handleVerifyResult(String fbToken, String fbUserId, String logintype, LoginSituationBean loginSituationBean) throws Exception {
        if (null != loginSituationBean && loginSituationBean.getRCode().contains("00000")) {
            DebugLog.logDebug("登录验证用户信息成功");
            handleLoginSituation(loginSituationBean.getModel(), fbToken, fbUserId, logintype);
        }
    }

    /**
     * Static logger passed as the verify request's error handler.
     */
    private static void logVerifyError(Throwable throwable) throws Exception {
        DebugLog.logError("登录验证用户信息失败" + throwable);
    }

    /**
     * Situation 0 uploads straight away; 1 or 2 first shows a continue-login dialog whose confirm
     * uploads with the same values; any other value does nothing. For example a model of 2 shows
     * the dialog and, on confirm, calls uploadFacebookLogin with loginSituation 2.
     */
    private void handleLoginSituation(int loginSituation, String fbToken, String fbUserId, String logintype) {
        if (loginSituation == 0) {
            uploadFacebookLogin(fbToken, fbUserId, loginSituation, logintype);
        } else if (loginSituation == 1 || loginSituation == 2) {
            new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText(getActivity().getResources().getString(R.string.nb_fragment_mine_go_on_login))
                    .setContentText(getActivity().getResources().getString(R.string.nb_fragment_mine_go_on_login_infor))
                    .setConfirmText(getActivity().getResources().getString(R.string.nb_common_sure))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            dialog.dismissWithAnimation();
                            //登录
                            uploadFacebookLogin(fbToken, fbUserId, loginSituation, logintype);
                        }
                    })
                    .show();
        }
    }

    //默认头像
    public static int[] HEAD_ICONS = {
            R.drawable.icon_head1,
            R.drawable.icon_head2,
            R.drawable.icon_head3,
            R.drawable.icon_head4,
            R.drawable.icon_head5,
            R.drawable.icon_head6,
            R.drawable.icon_head7,
            R.drawable.icon_head8,
    };

    private void reserved() {

    }
}
