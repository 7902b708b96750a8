/*
 * Shows the subscription offers and starts their purchase, using two billing paths side by side.
 * The library BillingClient fetches product details for the ids in skuList and fills the shared
 * commodities list, which the adapter shows sorted by PriceComparator. BillingHelper queries the
 * owned inventory and runs the purchase flow, whose raw result comes back through
 * onActivityResult. There the purchase data is AES-encrypted under a fresh random key, that key is
 * RSA-encrypted, and both go to presenter.purchase; a refreshed user then arrives in showUser,
 * which saves it, consumes the stored purchase and closes the screen. A separate chain sends
 * Facebook profile data through the same encryption to a server login check and then to a login
 * post. onDestroy sets billingHelper to null, so setup, inventory, purchase and consume callbacks
 * that arrive later return early.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.pridario.book.reader.free.R;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.eltavia.everyday.reader.app.RxBus;
import com.eltavia.everyday.reader.callback.LoginCallback;
import com.eltavia.everyday.reader.callback.OpenCloseCallback;
import com.eltavia.everyday.reader.holder.IndexHolder;
import com.eltavia.everyday.reader.holder.KeyHolder;
import com.eltavia.everyday.reader.login.FacebookLogin;
import com.eltavia.everyday.reader.model.beans.newbean.GPCommodityBean;
import com.eltavia.everyday.reader.model.beans.newbean.GPSubscribedBean;
import com.eltavia.everyday.reader.model.beans.newbean.LoginSituationBean;
import com.eltavia.everyday.reader.model.beans.newbean.LoginUserBean;
import com.eltavia.everyday.reader.model.beans.newbean.UserBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.model.db.UserDao;
import com.eltavia.everyday.reader.presenter.LoginPresenter;
import com.eltavia.everyday.reader.contract.RechargeContract;
import com.eltavia.everyday.reader.ui.adapter.newadpter.MemberCenterSubsAdpter;
import com.eltavia.everyday.reader.ui.base.BaseMVPStatusActivity;
import com.eltavia.everyday.reader.ui.base.adapter.BaseListAdapter;
import com.eltavia.everyday.reader.ui.dialog.RechargeLoginDialog;
import com.eltavia.everyday.reader.ui.fragment.MineFragment;
import com.eltavia.everyday.reader.utils.AesUtils;
import com.eltavia.everyday.reader.utils.DebugLog;
import com.eltavia.everyday.reader.utils.DeviceUtils;
import com.eltavia.everyday.reader.utils.EventLogger;
import com.eltavia.everyday.reader.utils.LogUtils;
import com.eltavia.everyday.reader.utils.PriceComparator;
import com.eltavia.everyday.reader.utils.RsaCipher;
import com.eltavia.everyday.reader.utils.RxSchedulers;
import com.eltavia.everyday.reader.utils.SharedPrefs;
import com.eltavia.everyday.reader.utils.StatusBarUtils;
import com.eltavia.everyday.reader.utils.ToastUtils;
import com.eltavia.everyday.reader.utils.billing.BillingHelper;
import com.eltavia.everyday.reader.utils.billing.BillingResult;
import com.eltavia.everyday.reader.utils.billing.Inventory;
import com.eltavia.everyday.reader.utils.billing.Purchase;
import com.eltavia.everyday.reader.utils.billing.SkuDetails;
import com.eltavia.everyday.reader.widget.RefreshLayout;
import com.eltavia.everyday.reader.widget.itemdecoration.MemberGridSpaceDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/**
 * Implements RechargeView so the LoginPresenter made in createPresenter can report back through
 * showCommodity, showUser, showError and complete.
 */
public class MemberCenterActivity extends BaseMVPStatusActivity<RechargeContract.RechargePresenter> implements RechargeContract.RechargeView {

    // request code for the purchase flow
    static final int PURCHASE_REQUEST_CODE = 1001;

    @BindView(R.id.member_center_tv_value_service)
    TextView mTvValueService;
    @BindView(R.id.member_center_rv_subscription)
    RecyclerView mRvSubscription;
    @BindView(R.id.member_center_tv_choose_package)
    TextView mTvChoosePackage;
    @BindView(R.id.member_center_rl_refresh)
    RefreshLayout mRlRefresh;

    /**
     * Extra keys that startWithSkus writes and initData(Bundle) reads back, from the extras bundle
     * or else from the launching intent.
     */
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_SKU_LIST = "extra_sku_list";
    private MemberCenterSubsAdpter subsAdapter;
    private BillingHelper billingHelper;
    private Purchase purchase;
    private BillingClient billingClient;
    private Inventory inventory;
    private UserBean user;
    @BindView(R.id.top_toolbar_iv_back)
    ImageView topToolbarIvBack;
    @BindView(R.id.top_toolbar_tv_left)
    TextView topToolbarTvLeft;
    @BindView(R.id.top_toolbar_iv_share)
    ImageView topToolbarIvShare;
    @BindView(R.id.top_toolbar_iv_like)
    ImageView topToolbarIvLike;
    @BindView(R.id.top_toolbar_iv_search)
    ImageView topToolbarIvSearch;
    @BindView(R.id.top_toolbar_tv_center)
    TextView topToolbarTvCenter;
    @BindView(R.id.top_toolbar_iv_more)
    ImageView topToolbarIvMore;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_member_only_des)
    TextView tvMemberOnlyDes;
    @BindView(R.id.tv_num_jade)
    TextView tvNumJade;
    @BindView(R.id.tv_num_jade_des)
    TextView tvNumJadeDes;

    /**
     * Shared by the presenter path (showCommodity replaces it) and the billing path
     * (querySkuDetails appends to it); showCommodities sorts this same list in place before the
     * adapter gets it, so adapter positions match indexes here.
     */
    private List<GPCommodityBean.ModelBean> commodities = new ArrayList<>();
    /**
     * Set to true only when BillingHelper setup reports success; until then no inventory query
     * runs.
     */
    boolean billingReady = false;
    /**
     * Key string handed to the BillingHelper constructor in setupBilling.
     */
    String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAohdPq7ctkfu5bMieITeXfXLBdBORYH8UZZoLR60ulyOszf5jn2saSD7ArKY9DVfB+zeR4wZGD3N9yRdQkXsZ54n243U94d0EajKmMnya3VGjGPrDW5wOhsAMAUAi6kx8lodE2wP8bsahF89Y/ATZiMJQFj9cAuk/W74tqP5wGbIAEuWDVxLy863XlrDleUZzMEt61ktlt2LYliDZjDYbNtfVuYepjRJA4mNg21R7/dREfFB1qsnolcgr9K3njvrM3JXlRIXGS40XmV6hVlpq1OYkvMMRo1DZ0Ali64EU1cnyN7X3YDR958Wz9HGIVEq5fE2KY/vAy5wmN6iu4psDHwIDAQAB";
    /**
     * Product ids that querySkuDetails asks for; initData may replace the whole list, so read it
     * only after initData has run.
     */
    ArrayList<String> skuList = new ArrayList<>();

    @Override
    protected RechargeContract.RechargePresenter createPresenter() {
        // The presenter that drives this view; it has to satisfy
        // RechargeContract.RechargePresenter.
        return new LoginPresenter();
    }

    private RechargeLoginDialog loginDialog;

    /**
     * Starts the screen with no extras, so sourceType stays null and initData falls back to the
     * built-in week, month and season ids.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MemberCenterActivity.class));
    }

    /**
     * The passed ids are kept only when type contains "MainActivity"; for any other type initData
     * swaps in the built-in list.
     */
    public static void startWithSkus(Context context, String type, ArrayList<String> skus) {
        Intent intent = new Intent(context, MemberCenterActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putStringArrayListExtra(EXTRA_SKU_LIST, skus);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_center;
    }

    @Override
    protected void initData(Bundle extras) {
        super.initData(extras);
        if (extras != null) {
            sourceType = extras.getString(EXTRA_TYPE);
            skuList = extras.getStringArrayList(EXTRA_SKU_LIST);
        } else {
            sourceType = getIntent().getStringExtra(EXTRA_TYPE);
            skuList = getIntent().getStringArrayListExtra(EXTRA_SKU_LIST);
        }
    }

    static String subscribedModel = "";

    private void loadSubscription(String skuId, SkuDetails skuDetails) {
        try {
            RemoteRepository.getInstance().getGpSubscribed()
                    .compose(RxSchedulers::applySingleSchedulers)
                    .subscribe((GPSubscribedBean bean) -> {
                        onSubscriptionLoaded(skuId, skuDetails, bean);
                    }, MemberCenterActivity::onSubscriptionError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSubscriptionLoaded(String skuId, SkuDetails skuDetails, GPSubscribedBean bean) throws Exception {
        if (bean != null && bean.getRCode().contains("00000") && bean.getModel() != null) {
            subscribedModel = bean.getModel();
            purchaseSku(skuId, skuDetails, subscribedModel);
        }
    }

    private static void onSubscriptionError(Throwable throwable) throws Exception {
        subscribedModel = "";
        LogUtils.e(throwable);
    }

    @Override
    protected void initData() {
        // The order matters: setupRecycler creates subsAdapter, which initListeners needs, and
        // skuList is settled before setupBilling so querySkuDetails queries the final list.
        super.initData();
        StatusBarUtils.setStatusBarColor(this, false, R.color.nb_bg_center);
        setupToolbar();
        setupRecycler();

        // Example: a sourceType of "MainActivity_banner" keeps the ids passed in, while null or
        // any string without "MainActivity" yields exactly "week", "month" and "season".
        if (sourceType == null || !sourceType.contains("MainActivity")) {
            skuList = new ArrayList<>();
            skuList.add("week");
            skuList.add("month");
            skuList.add("season");
        }
        // 初始化  BillingClient
        setupBilling();

        // Records that the screen was opened; onDestroy logs the matching close event.
        EventLogger.logEvent2(this, "WO_MVP_P");
    }

    @Override
    protected void onResume() {
        // Runs each time the screen comes back to the front, so the header reflects any login or
        // purchase that happened meanwhile.
        super.onResume();
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        // The user is looked up by the stored token; with no saved user a device login is started
        // with the stored gaid, and the header views are left as they are.
        user = UserDao.getInstance().getUser(SharedPrefs.getInstance().getString("token"));
        if (user == null) {
            DeviceUtils.loginUser(this, SharedPrefs.getInstance().getString("gaid"));
        } else {
            // The placeholder avatar index is chosen once and stored, so later visits show the
            // same icon. Example: with 6 icons the first visit stores a value from 0 to 5, and
            // every later visit reuses it.
            int index = SharedPrefs.getInstance().getInt("userCoverIndex", -1);
            if (index < 0) {
                Random random = new Random();
                index = random.nextInt(MineFragment.HEAD_ICONS.length);
                SharedPrefs.getInstance().putInt("userCoverIndex", index);
            }
            // The same stored icon serves as both placeholder and error image, so a missing or
            // failing cover still shows a stable avatar.
            com.bumptech.glide.Glide.with(this).load(user.getUserCover()).placeholder(MineFragment.HEAD_ICONS[index]).error(MineFragment.HEAD_ICONS[index]).dontAnimate().into(ivHead);

            // An empty or null nickname falls back to the login prompt text.
            if (user.getNickName() != null && user.getNickName().length() > 0) {
                tvName.setText(user.getNickName());
            } else {
                tvName.setText(getResources().getString(R.string.nb_fragment_mine_login));
            }
            //vip
            if (user.getPlatinumVip() > 0) {
                // The badge is visible in both branches; only the drawable changes, highlighted
                // when platinumVip is above 0 and grey otherwise.
                ivVip.setVisibility(View.VISIBLE);
                ivVip.setImageDrawable(getResources().getDrawable(R.drawable.my_ic_huiyuan_select));
            } else {
                ivVip.setVisibility(View.VISIBLE);
                ivVip.setImageDrawable(getResources().getDrawable(R.drawable.my_ic_huiyuan_huise));
            }
            // The jade count comes from the "ruyu" preference that showUser writes, and shows 0
            // when it was never set.
            tvNumJade.setText(SharedPrefs.getInstance().getInt("ruyu", 0) + "");
        }
    }


    private void setupToolbar() {
        // Hides toolbar actions that this screen does not use and sets the centre title.
        topToolbarIvLike.setVisibility(View.GONE);
        topToolbarIvShare.setVisibility(View.GONE);
        topToolbarTvCenter.setText(getResources().getText(R.string.nb_member_recharge_center));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Tapping an offer starts its purchase through BillingHelper.
        subsAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onItemClick(View view, int position) {
                // Stored 1-based for event suffixes: a tap on adapter position 0 logs "_1", and
                // the same value tags the failure event if the purchase fails.
                selectedPosition = position + 1;
                EventLogger.logEventWithType(MemberCenterActivity.this, "WO_MVP_P", "_" + selectedPosition);
                // Indexes commodities by adapter position, which holds only because the adapter
                // was filled from this same sorted list.
                launchPurchase(commodities.get(position).getSkuId(), commodities.get(position).getSkuType());
            }
        });
    }

    private void setupRecycler() {
        subsAdapter = new MemberCenterSubsAdpter();
        // A horizontal row of offers with 40 spacing between items; nested scrolling is off so the
        // row does not take vertical scroll gestures from its parent.
        mRvSubscription.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvSubscription.addItemDecoration(new MemberGridSpaceDecoration(40));
        mRvSubscription.setNestedScrollingEnabled(false);
        mRvSubscription.setAdapter(subsAdapter);

    }

    @Override
    protected void loadData() {
        super.loadData();
        // Shows the loading state until showFinish, showEmpty or showError replaces it.
        if (mRlRefresh != null) mRlRefresh.showLoading();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void showCommodity(GPCommodityBean response) {
        // A null response or model shows the empty view; otherwise the presenter's list replaces
        // commodities, dropping any items querySkuDetails added before it.
        if (response == null || response.getModel() == null) {
            if (mRlRefresh != null) mRlRefresh.showEmpty();
        } else {
            commodities = response.getModel();
            showCommodities(commodities);
            // Repeats the owned-subscription lookup for the new list, using whatever inventory the
            // helper has stored so far, possibly none.
            checkOwnedSubscriptions(inventory);
        }

    }

    private void showCommodities(List<GPCommodityBean.ModelBean> commodities) {
        // Sorts the passed list in place, so when it is the commodities field the field itself is
        // reordered.
        Collections.sort(commodities, new PriceComparator());
        subsAdapter.refreshItems(commodities);
    }

    @Override
    public void showUser(LoginUserBean response) {
        // A null response or model makes the presenter load the "subs" offers instead of updating
        // the user.
        if (response == null || response.getModel() == null) {
            presenter.loadCommodities("subs");
        } else {
            user = response.getModel();
            // Stores currency and both VIP levels in preferences so other screens and
            // refreshUserInfo can read them without the user record.
            SharedPrefs.getInstance().putInt("ruyu", user.getCurrency());
            SharedPrefs.getInstance().putInt("VIP", user.getVip());
            SharedPrefs.getInstance().putInt("platinumVip", user.getPlatinumVip());
            UserDao.getInstance().saveUser(user);
            // Posts the new token on RxBus so any subscriber can follow the changed session.
            RxBus.getInstance().post(new KeyHolder(user.getToken()));

            refreshUserInfo();

            // Consumes the purchase that purchaseListener stored; consumeListener clears it when
            // the consume succeeds.
            if (billingHelper != null) {
                if (purchase != null) {
                    billingHelper.consumeAsync(purchase, consumeListener);
                }
            }
            // Closes the screen once the refreshed user has been saved.
            finish();
        }
    }

    private void showLoginDialog() {
        if (loginDialog == null) {
            loginDialog = new RechargeLoginDialog(this);
            loginDialog.setLoginListener(new OpenCloseCallback() {
                @Override
                public void onOpen() {
                    finish();
                    RxBus.getInstance().post(101, new IndexHolder(2));
                }

                @Override
                public void onClose() {

                }
            });
        }
        loginDialog.show();
    }

    @Override
    public void showError() {
        // Switches the refresh layout to its error state, if the layout is bound.
        if (mRlRefresh != null) mRlRefresh.showError();
    }

    @Override
    public void complete() {
        // Ends the loading state, if the layout is bound.
        if (mRlRefresh != null) mRlRefresh.showFinish();
    }

    @Override
    public void showLoading() {
    }

    private void purchaseSku(String skuId, SkuDetails skuDetail, String subscriptionId) {
        try {
            if (skuDetail != null && subscriptionId != null && !subscriptionId.equals("")) {
                com.android.billingclient.api.SkuDetails details = new com.android.billingclient.api.SkuDetails(skuDetail.toString());
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(details).setOldSku(subscriptionId).build();
                DebugLog.logDebug("BillingResult getDebugMessage : " + billingClient.launchBillingFlow(this, flowParams).getDebugMessage());
            } else {
                billingHelper.launchPurchaseFlow(this, skuId, PURCHASE_REQUEST_CODE, purchaseListener, "subs");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化  BillingClient
     */
    private void setupBilling() {
        // The helper's setup is asynchronous; its result arrives in onSetupFinished below.
        billingHelper = new BillingHelper(this, publicKey);
        billingHelper.enableDebugLogging(true);
        billingHelper.startSetup(new BillingHelper.SetupFinishedListener() {
            @Override
            public void onSetupFinished(BillingResult result) {
                // A failed setup leaves billingReady false and skips the inventory query, so
                // inventory stays null and the owned-subscription lookups do nothing.
                if (!result.isSuccess()) {
                    return;
                }
                billingReady = true;
                // billingHelper is null after onDestroy, so a setup result that arrives late stops
                // here.
                if (billingHelper == null) return;
                if (billingReady) {
                    try {
                        billingHelper.queryInventoryAsync(inventoryListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // setListener()方法用于处理抛出的交易
        PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(com.android.billingclient.api.BillingResult result, @Nullable List<com.android.billingclient.api.Purchase> purchases) {
                DebugLog.logInfo("onPurchasesUpdated code : " + result.getResponseCode());
                if (result.getResponseCode() == 0 && purchases != null) {
                    for (com.android.billingclient.api.Purchase purchase : purchases) {
                    }
                } else {
                    result.getResponseCode();
                }
            }
        };
        // This client serves here to fetch product details; enablePendingPurchases is applied at
        // build time.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(purchasesUpdatedListener)
                .build();
        //建立与 GoogleBillingService 的连接
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
                // Response code 0 is BillingResponseCode.OK; only a successful connection leads to
                // the product query.
                DebugLog.logInfo("onBillingSetupFinished code : " + billingResult.getResponseCode());
                // 连接状态是否成功
                if (billingResult.getResponseCode() == 0) {
                    querySkuDetails();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A dropped connection turns the screen to its error state.
                if (mRlRefresh != null) mRlRefresh.showError();
            }
        });
    }

    /**
     * 查询产品信息(异步)
     */
    private void querySkuDetails() {
        // Every id in skuList is queried as a subscription.
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
        billingClient.querySkuDetailsAsync(builder.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(com.android.billingclient.api.BillingResult billingResult,
                                                     List<com.android.billingclient.api.SkuDetails> skuDetailsList) {
                        DebugLog.logInfo("skuDetailsList : " + skuDetailsList);
                        // A null or empty result shows the empty view instead of the list.
                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                            for (com.android.billingclient.api.SkuDetails item : skuDetailsList) {
                                GPCommodityBean.ModelBean bean = new GPCommodityBean.ModelBean();
                                bean.setSkuId(item.getSku());//商品id
                                bean.setSkuName(item.getTitle());//标题
                                bean.setSkuType(item.getType());//类型
                                bean.setPrice(item.getPrice());//显示价格
                                bean.setExtendInfo(item.getDescription());

                                // Micros hold the price in millionths of the currency unit, e.g.
                                // 4990000 for a price of 4.99.
                                bean.setPrice_amount_micros(item.getPriceAmountMicros());
                                // Appends to the shared list, so details land after any items
                                // showCommodity placed there earlier.
                                commodities.add(bean);
                            }
                            showCommodities(commodities);
                            // The lookup is annotated for API 26 and up, so it runs only on those
                            // versions.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                checkOwnedSubscriptions(inventory);
                            if (mRlRefresh != null) {
                                mRlRefresh.showFinish();
                            }
                        } else {
                            if (mRlRefresh != null) mRlRefresh.showEmpty();
                        }

                    }
                });
    }

    /**
     * 跳转Google Pay支付页
     */
    private void launchPurchase(String skuId, String skuType) {
        try {
            // skuType comes from the tapped item, which for library-built items is the type
            // reported in the product details.
            billingHelper.launchPurchaseFlow(this, skuId, PURCHASE_REQUEST_CODE, purchaseListener, skuType);
        } catch (Exception e) {
            // A purchase flow that fails to start logs a failure event tagged with the 1-based
            // position and shows a short toast.
            EventLogger.logEventWithType(this, "WO_MVP_P_RS", "_" + selectedPosition);
            Toast.makeText(this, getResources().getString(R.string.gp_play_fail), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Zero until an offer is tapped; set 1-based by the item click listener.
     */
    private int selectedPosition = 0;
    /**
     * Overwritten in initData(Bundle), possibly with null.
     */
    private String sourceType = "";


    /**
     * Receives BillingHelper's parsed purchase result after onActivityResult forwards the activity
     * result to the helper.
     */
    BillingHelper.PurchaseFinishedListener purchaseListener = new BillingHelper.PurchaseFinishedListener() {
        @Override
        public void onPurchaseFinished(BillingResult b, Purchase purchase) {
            DebugLog.logInfo("Purchase finished: " + b + ", purchase: " + purchase);
            if (billingHelper == null) return;
            // A failed purchase logs the failure event for the tapped position and stops.
            if (b.isFailure()) {
                EventLogger.logEventWithType(MemberCenterActivity.this, "WO_MVP_P_RS", "_" + selectedPosition);
                logError("Error purchasing: " + b);
                return;
            }
            if (!verifyPurchase(purchase)) {
                logError("Error purchasing. Authenticity verification failed.");
                return;
            }
            // Keeps the purchase so showUser can consume it once the server has returned the
            // refreshed user.
            MemberCenterActivity.this.purchase = purchase;
            try {
                // If inventory is still null here, the resulting exception is caught and printed.
                MemberCenterActivity.this.inventory.getSkuDetails(purchase.getSku());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    // Listener that's called when we finish querying the items and subscriptions we own
    BillingHelper.InventoryListener inventoryListener = new BillingHelper.InventoryListener() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.O)
        public void onQueryInventoryFinished(BillingResult b, Inventory inv) {
            // The inventory is stored before the checks, so the result of a failed query is kept
            // as well.
            inventory = inv;
            if (billingHelper == null) return;
            if (b.isFailure()) {
                return;
            }
            checkOwnedSubscriptions(inventory);
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void checkOwnedSubscriptions(Inventory inv) {
        try {
            if (inv != null && commodities != null && commodities.size() > 0) {
                for (int i = 0; i < commodities.size(); i++) {
                    Purchase item = inv.getPurchase(commodities.get(i).getSkuId());
                    if (item != null && verifyPurchase(item)) {
                        item.getItemType().contains("subs");
                    }
                    if (commodities.get(i).getSkuType().contains("subs")) {
                        SkuDetails subscriptionDetail = inv.getSkuDetails(commodities.get(i).getSkuId());
                        if (subscriptionDetail != null) {
                            DebugLog.logDebug("SkuDetails : " + subscriptionDetail);
                        }
                    }
                }
            }
        } catch (Exception e) {
            logError("Error consuming gas. Another async operation in progress.");
        }
    }


    // Called when consumption is complete
    BillingHelper.ConsumeFinishedListener consumeListener = new BillingHelper.ConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, BillingResult result) {
            if (billingHelper == null) return;
            if (result.isSuccess()) {
                // Clearing the field stops a later showUser from consuming the same purchase
                // again.
                MemberCenterActivity.this.purchase = null;
            } else {
                logError("Error while consuming: " + result);
            }
        }
    };

    void logError(String msg) {
        // Writes to the debug info log only; nothing is shown to the user.
        DebugLog.logInfo("**** TrivialDrive Error: " + msg);
    }

    void showErrorDialog(String msg) {
        // An error dialog with a single confirm button that just dismisses it.
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setContentText(msg)
                .setConfirmText(getResources().getString(R.string.nb_common_sure))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }

    boolean verifyPurchase(Purchase purchase) {
        purchase.getDeveloperPayload();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Disposes the helper, then sets it to null so every helper callback that arrives later
        // returns at its null check.
        super.onDestroy();
        if (billingHelper != null) {
            try {
                billingHelper.dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        billingHelper = null;
        // Records that the screen closed, paired with the open event in initData.
        EventLogger.logEvent2(this, "WO_MVP_P_R");
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // BillingHelper gets the result first; the raw extras below are read independently of
        // whether it handled them.
        super.onActivityResult(requestCode, resultCode, data);
        if (billingHelper == null) return;
        try {
            // Pass on the activity result to the helper for handling
            if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
                // not handled, so handle it ourselves
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                DebugLog.logInfo("onActivityResult handled by IABUtil.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the purchase request is parsed here; other request codes end after the helper step.
        if (requestCode == PURCHASE_REQUEST_CODE) {
            try {
                // A missing response code reads as 0.
                int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
                String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
                data.getStringExtra("SUBS_PURCHASE_DATA");
                // Code 0 with both purchase data and signature present sends the data to the
                // server, and code 1 shows the payment-failure dialog; any other code does
                // nothing.
                if (responseCode == 0) {
                    if (purchaseData == null || dataSignature == null) {
                        return;
                    }
                    submitPurchaseData(purchaseData);//利用AES加密发送到服务器
                } else if (responseCode == 1) {
                    showErrorDialog(getResources().getString(R.string.nb_recharge_center_payment_fail));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void submitPurchaseData(String purchaseData) {
        try {
            String data_AES_KEY = AesUtils.randomKey();
            String data = AesUtils.encryptToBase64(purchaseData.toString().getBytes(), data_AES_KEY);
            AesUtils.decryptFromBase64(data, data_AES_KEY);
            String KEY2 = RsaCipher.encrypt(data_AES_KEY);
            presenter.purchase(KEY2, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.top_toolbar_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_toolbar_iv_back:
                finish();
                break;
        }
    }


    //facebook 登录
    private void loginWithFacebook() {
        FacebookLogin.getInstance().registerCallback2(this, new LoginCallback() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                if (loginResult != null && loginResult.getAccessToken() != null)
                    requestFacebookProfile(loginResult.getAccessToken());
            }

            @Override
            public void onError(FacebookException error) {
                ToastUtils.showToast(getResources().getString(R.string.nb_fragment_mine_facebook_login_fail));
                DebugLog.logError("Fb login---error:" + error.toString());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Builds a Graph "me" request for the fields listed below and runs it asynchronously; the
     * callback adds the access token and user id to the returned JSON before it is sent on.
     */
    public void requestFacebookProfile(final AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onCompleted(
                            JSONObject object,
                            GraphResponse response) {
                        if (object != null) {
                            try {
                                String fbToken = accessToken.getToken();
                                String fbUserId = accessToken.getUserId();

                                object.put("fbToken", fbToken);
                                object.put("fbUserId", fbUserId);

                                //登录信息
                                object.optString("id");
                                object.optString("name");
                                object.optString("gender");
                                object.optString("email");
                                object.optJSONObject("picture").optJSONObject("data").optString("url");
                                object.optString("locale");
                                DebugLog.logDebug("getLoginInfo_" + object.optString("id"));

                                // Stops when the current user is already a Facebook login; if user
                                // is null here, the exception is caught and printed.
                                if (user.getUserStatus().equals("FACEBOOK")) {
                                    return;
                                }

                                // Same scheme as the purchase data: a random AES key encrypts the
                                // profile JSON, and the RSA-encrypted key travels with it to the
                                // login check.
                                String Data_AES_KEY = AesUtils.randomKey();
                                String data = AesUtils.encryptToBase64(object.toString().getBytes(), Data_AES_KEY);
                                AesUtils.decryptFromBase64(data, Data_AES_KEY);
                                String KEY2 = RsaCipher.encrypt(Data_AES_KEY);
                                verifyLogin(KEY2, data, "FACEBOOK");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

        Bundle parameters = new Bundle();
        // The comma-separated profile fields the Graph API returns in the callback's JSON.
        parameters.putString("fields", "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name");
        request.setParameters(parameters);
        request.executeAsync();
    }


    private void logoutFacebook() {
        FacebookLogin.getInstance().logout(this);
    }

    /**
     * Posts the encrypted login payload along with the situation code from the server check; the
     * reply goes to onPostLoginSuccess or onPostLoginError.
     */
    private void postLoginUser(String Data_AES_KEY, String data, int loginSit, String loginType) {
        RemoteRepository.getInstance().getLoginUserWithExtra(Data_AES_KEY, data, loginSit, loginType)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MemberCenterActivity.this::onPostLoginSuccess, MemberCenterActivity::onPostLoginError);
    }

    /**
     * A reply with a model replaces and saves the user and shows the success toast; a reply
     * without a model but with a message only logs that message.
     */
    private void onPostLoginSuccess(LoginUserBean bean) throws Exception {
        if (bean != null && bean.getModel() != null) {
            user = bean.getModel();
            UserDao.getInstance().saveUser(user);
            ToastUtils.showToast(getResources().getString(
                    R.string.nb_fragment_mine_facebook_login_success));
            DebugLog.logDebug("login post user success");
        } else if (bean != null && bean.getMsg() != null) {
            DebugLog.logError("login post user fail: " + bean.getMsg());
        }
    }

    private static void onPostLoginError(Throwable throwable) throws Exception {
        DebugLog.logError("login post user fail ： " + throwable);
    }

    /**
     * Asks the server how this login relates to the current account; only a reply whose rCode
     * contains "00000" moves on to handleLoginSituation.
     */
    private void verifyLogin(String Data_AES_KEY, String data, String loginType) {
        RemoteRepository.getInstance().getLoginSituationByKey(Data_AES_KEY, data, loginType)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    onLoginVerified(Data_AES_KEY, data, loginType, bean);
                }, MemberCenterActivity::onLoginVerifyError);
    }

    private void onLoginVerified(String Data_AES_KEY, String data, String loginType, LoginSituationBean bean) throws Exception {
        if (bean != null && bean.getRCode().contains("00000")) {
            DebugLog.logDebug("login verification user success");
            handleLoginSituation(bean.getModel(), Data_AES_KEY, data, loginType);
        }
    }

    private static void onLoginVerifyError(Throwable throwable) throws Exception {
        DebugLog.logError("login verification user fail" + throwable);
    }

    /**
     * Example: a situation of 0 posts the login straight away, 1 first asks the user to confirm
     * and posts only after the confirm tap, and any other value does nothing.
     */
    private void handleLoginSituation(int loginSit, final String Data_AES_KEY, final String data, final String loginType) {
        if (loginSit == 0) {
            postLoginUser(Data_AES_KEY, data, loginSit, loginType);
        } else if (loginSit == 1) {
            new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText(getResources().getString(R.string.nb_fragment_mine_go_on_login))
                    .setContentText(getResources().getString(R.string.nb_fragment_mine_go_on_login_infor))
                    .setConfirmText(getResources().getString(R.string.nb_common_sure))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            postLoginUser(Data_AES_KEY, data, loginSit, loginType);
                        }
                    })
                    .show();
        }
    }


}
