/*
 * Shows the user's profile and balance above a grid of in-app products, and routes purchases
 * through two Play billing paths. Launch extras choose the product id list. The BillingClient
 * connection fetches product details for that list to build the grid, while BillingHelper runs the
 * purchase flow and lists purchases already owned. Each purchase JSON is encrypted with a fresh
 * AES key, the key is RSA-encrypted, and both go to the presenter. Its showUser callback stores
 * the returned user and balance, then consumes the purchase held in pendingPurchase. Callbacks
 * test billingHelper for null because onDestroy clears it, so late results are ignored.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.bumptech.glide.Glide;
import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.app.RxBus;
import com.eltavia.everyday.reader.holder.KeyHolder;
import com.eltavia.everyday.reader.model.db.UserDao;
import com.eltavia.everyday.reader.model.beans.newbean.GPCommodityBean;
import com.eltavia.everyday.reader.model.beans.newbean.LoginUserBean;
import com.eltavia.everyday.reader.model.beans.newbean.UserBean;
import com.eltavia.everyday.reader.presenter.AccountLoginPresenter;
import com.eltavia.everyday.reader.contract.SubscriptionContract;
import com.eltavia.everyday.reader.ui.adapter.newadpter.RechargeCenterGridAdpter;
import com.eltavia.everyday.reader.ui.base.BaseMVPStatusActivity;
import com.eltavia.everyday.reader.ui.base.BaseContract;
import com.eltavia.everyday.reader.ui.base.adapter.BaseListAdapter;
import com.eltavia.everyday.reader.ui.fragment.MineFragment;
import com.eltavia.everyday.reader.utils.AesUtils;
import com.eltavia.everyday.reader.utils.EventLogger;
import com.eltavia.everyday.reader.utils.PriceComparator;
import com.eltavia.everyday.reader.utils.RsaCipher;
import com.eltavia.everyday.reader.utils.DebugLog;
import com.eltavia.everyday.reader.utils.DeviceUtils;
import com.eltavia.everyday.reader.utils.SharedPrefs;
import com.eltavia.everyday.reader.utils.StatusBarUtils;
import com.eltavia.everyday.reader.utils.billing.BillingHelper;
import com.eltavia.everyday.reader.utils.billing.IabResult;
import com.eltavia.everyday.reader.utils.billing.Inventory;
import com.eltavia.everyday.reader.utils.billing.IabPurchase;
import com.eltavia.everyday.reader.widget.RefreshLayout;
import com.eltavia.everyday.reader.widget.itemdecoration.TypeGridItemSpaceDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class RechargeCentreActivity extends BaseMVPStatusActivity implements
        SubscriptionContract.SubscriptionView {


    @BindView(R.id.top_toolbar_iv_back)
    ImageView topIvBack;
    @BindView(R.id.top_toolbar_tv_left)
    TextView topTvLeft;
    @BindView(R.id.top_toolbar_tv_center)
    TextView topTvCenter;
    @BindView(R.id.top_toolbar_iv_search)
    ImageView topIvSearch;
    @BindView(R.id.top_toolbar_iv_more)
    ImageView topIvMore;
    @BindView(R.id.top_toolbar_iv_like)
    ImageView topIvLike;
    @BindView(R.id.top_toolbar_iv_share)
    ImageView topIvShare;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_num_jade_des)
    TextView tvNumJadeDes;
    @BindView(R.id.tv_num_jade)
    TextView tvNumJade;
    @BindView(R.id.recharge_rv_ruyu)
    RecyclerView rechargeRvRuyu;
    @BindView(R.id.recharge_center_rl_refresh)
    RefreshLayout mRlRefresh;
    /**
     * Replaced each time setupCommodityGrid runs; item clicks on it start a purchase for the
     * product at the clicked position.
     */
    private RechargeCenterGridAdpter gridAdapter;
    /**
     * Runs the purchase flow, the owned-purchase query and consumption; it is null after
     * onDestroy, which every listener checks before acting.
     */
    private BillingHelper billingHelper;
    /**
     * Purchase waiting for server confirmation; showUser consumes it, and the consume listener
     * clears it only when consumption succeeds.
     */
    private IabPurchase pendingPurchase;
    /**
     * Used only to fetch product details for skuList; its purchase-update listener just logs the
     * response code.
     */
    private BillingClient billingClient;

    private UserBean currentUser;

    /**
     * Backs the grid; item clicks index into this list, so it must stay the same list object, in
     * the same order, as the one shown.
     */
    private List<GPCommodityBean.ModelBean> commodities = new ArrayList<>();
    /**
     * Passed to launchPurchaseFlow and matched again in onActivityResult to read the purchase
     * extras.
     */
    static final int PURCHASE_REQUEST_CODE = 1001;

    boolean billingReady = false;
    String publicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    /**
     * Last clicked product id, kept so failure events can be tagged with it.
     */
    private String selectedSkuId = "";
    /**
     * Launch source tag; when it is null or lacks "MainActivity", initViews swaps in the fixed
     * product list.
     */
    private String extraType = "";
    private static final String EXTRA_TYPE_KEY = "extra_type";
    private static final String EXTRA_SKU_LIST_KEY = "extra_sku_list";


    /**
     * Opens the screen with no extras, so extraType is null and the fixed product list is used.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, RechargeCentreActivity.class);
        context.startActivity(starter);
    }

    /**
     * Opens the screen with a source tag and a product id list; the list is kept only if the tag
     * contains "MainActivity".
     */
    public static void startWithExtras(Context context, String skuId, ArrayList<String> skuList) {
        Intent starter = new Intent(context, RechargeCentreActivity.class);
        starter.putExtra(EXTRA_TYPE_KEY, skuId);
        starter.putStringArrayListExtra(EXTRA_SKU_LIST_KEY, skuList);
        context.startActivity(starter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_centre;
    }

    /**
     * The returned presenter must also satisfy SubscriptionPresenter, because handlePurchaseData
     * casts the shared presenter field to that type.
     */
    protected SubscriptionContract.SubscriptionPresenter createPresenter() {
        return new AccountLoginPresenter();
    }

    @Override
    protected BaseContract.BasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showProduct(GPCommodityBean o) {

        if (o != null && o.getModel() != null) {
            commodities = o.getModel();
            setupCommodityGrid(commodities);
        } else {
            if (mRlRefresh != null){
                mRlRefresh.showEmpty();
            }
        }
    }

    private void setupCommodityGrid(List<GPCommodityBean.ModelBean> data) {
        // Sorts in place, so the caller's list, which is commodities, keeps the same order the
        // grid shows and clicks stay aligned with their rows.
        Collections.sort(data, new PriceComparator());
        gridAdapter = new RechargeCenterGridAdpter();
        rechargeRvRuyu.setLayoutManager(new GridLayoutManager(this, 2));
        rechargeRvRuyu.addItemDecoration(new TypeGridItemSpaceDecoration(data.size(), 2, 20, 20));
        rechargeRvRuyu.setNestedScrollingEnabled(false);
        rechargeRvRuyu.setAdapter(gridAdapter);
        gridAdapter.refreshItems(data);
        gridAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onItemClick(View view, int position) {
                // Reads commodities rather than the data argument; the two match because every
                // caller passes commodities itself.
                selectedSkuId = commodities.get(position).getSkuId();
                EventLogger.logEventWithType(RechargeCentreActivity.this, "WO_RC_P", "_" + selectedSkuId);
                launchPurchase(commodities.get(position).getSkuId(), commodities.get(position).getSkuType());
            }
        });
    }

    @Override
    public void showUser(LoginUserBean o) {

        if (o != null && o.getModel() != null) {
            currentUser = o.getModel();
            UserDao.getInstance().saveUser(currentUser);
            SharedPrefs.getInstance().putInt("ruyu", currentUser.getCurrency());
            RxBus.getInstance().post(new KeyHolder(currentUser.getToken()));
            refreshUserInfo();
            if (billingHelper != null && pendingPurchase != null) {
                billingHelper.consumeAsync(pendingPurchase, consumeListener);
            }
        } else if (o != null && o.getRCode().contains("B0002")) {
            if (billingHelper != null && pendingPurchase != null) {
                billingHelper.consumeAsync(pendingPurchase, consumeListener);
            }
        }

    }


    @Override
    public void showError() {
        if (mRlRefresh != null){
            mRlRefresh.showError();
        }
    }

    @Override
    public void complete() {
        if (mRlRefresh != null){
            mRlRefresh.showFinish();
        }
    }

    @Override
    protected void initData(Bundle savedState) {
        super.initData(savedState);
        if (savedState != null) {
            extraType = savedState.getString(EXTRA_TYPE_KEY);
            skuList = savedState.getStringArrayList(EXTRA_SKU_LIST_KEY);
        } else {
            extraType = getIntent().getStringExtra(EXTRA_TYPE_KEY);
            skuList = getIntent().getStringArrayListExtra(EXTRA_SKU_LIST_KEY);

        }
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        StatusBarUtils.setStatusBarColor(this, false, R.color.nb_bg_center);
        initToolbar();
        setupListeners();

        // The fixed list of five product ids replaces whatever arrived unless the tag contains
        // "MainActivity"; this must run before setupBilling, which reads skuList.
        if (extraType == null || !extraType.contains("MainActivity")) {
            skuList = new ArrayList<>();
            skuList.add("4.99usd");
            skuList.add("9.99usd");
            skuList.add("19.99usd");
            skuList.add("29.99usd");
            skuList.add("49.99usd");
        }
        setupBilling();
    }

    private void initToolbar() {
        topIvBack.setImageDrawable(getResources().getDrawable(R.drawable.bt_xiangqing_bank));
        topTvCenter.setTextColor(getResources().getColor(R.color.white));
        topTvCenter.setText(getResources().getText(R.string.nb_recharge_center));

    }

    @Override
    protected void showLoading3() {
        super.showLoading3();
        if (mRlRefresh != null){
            mRlRefresh.showLoading();
        }
    }

    private void setupListeners() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so balance and profile reflect any purchase
        // confirmed meanwhile.
        refreshUserInfo();
    }

    /**
     * Looks up the stored user by the saved token. With no user it starts a login using the stored
     * "gaid" value and returns without touching the views.
     */
    private void refreshUserInfo() {
        currentUser = UserDao.getInstance().getUser(SharedPrefs.getInstance().getString
                ("token"));
        if (currentUser == null) {
            // Not logged in yet: try to log in
            DeviceUtils.loginUser(this, SharedPrefs.getInstance().getString("gaid"));
            return;
        }

        // A stored -1 means no avatar was picked yet. nextInt(n) gives 0 to n-1, and that index is
        // saved so every later visit shows the same fallback icon.
        int coverIndex = SharedPrefs.getInstance().getInt("userCoverIndex", -1);
        if (coverIndex < 0) {
            coverIndex = new Random().nextInt(MineFragment.HEAD_ICONS.length);
            SharedPrefs.getInstance().putInt("userCoverIndex", coverIndex);
        }
        Glide.with(this)
                .load(currentUser.getUserCover())
                .placeholder(MineFragment.HEAD_ICONS[coverIndex])
                .error(MineFragment.HEAD_ICONS[coverIndex])
                .dontAnimate()
                .into(ivHead);

        if (currentUser.getNickName() != null && currentUser.getNickName().length() > 0) {
            tvName.setText(currentUser.getNickName());
        } else {
            tvName.setText(getResources().getString(R.string.nb_fragment_mine_login));
        }
        if (currentUser.getPlatinumVip() > 0) {
            ivVip.setVisibility(View.VISIBLE);
            ivVip.setImageDrawable(getResources().getDrawable(R.drawable.my_ic_huiyuan_select));
        } else {
            ivVip.setVisibility(View.VISIBLE);
            ivVip.setImageDrawable(getResources().getDrawable(R.drawable.my_ic_huiyuan_huise));
        }
        // The balance comes from the "ruyu" preference, which showUser writes before calling this
        // method, not from currentUser directly.
        tvNumJade.setText("" + SharedPrefs.getInstance().getInt("ruyu", 0));
    }

    int gpTank;

    void saveGpTank() {
        SharedPrefs.getInstance().putInt("gp_tank", gpTank);
    }

    ArrayList<String> skuList = new ArrayList<>();

    /**
     * Starts two billing connections side by side: the BillingClient fills the product grid, and
     * BillingHelper checks purchases already owned. Their callbacks arrive in no fixed order.
     */
    private void setupBilling() {
        gpTank = SharedPrefs.getInstance().getInt("gp_tank", 2);
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult,
                                           @Nullable List<com.android.billingclient.api.Purchase> list) {
                DebugLog.logInfo("onPurchasesUpdated code : " + billingResult.getResponseCode());
            }
        }).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                DebugLog.logInfo("onBillingSetupFinished code : " + billingResult.getResponseCode());
                // Product details are requested only after a successful connection; on any other
                // code the grid stays in its current state.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready: query the product details.
                    querySkuDetails();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A lost billing connection switches the refresh layout to its error state.
                if (mRlRefresh != null){
                    mRlRefresh.showError();
                }
                DebugLog.logError("onBillingServiceDisconnected fail");
            }
        });
        billingHelper = new BillingHelper(this, publicKey);
        billingHelper.enableDebugLogging(true);
        billingHelper.startSetup(new BillingHelper.SetupFinishedListener() {
            @Override
            public void onSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    logError("Problem setting up in-app billing: fail  " + result);
                    return;
                }

                billingReady = true;
                // Have we been disposed of in the meantime? If so, quit.
                if (billingHelper == null) {
                    return;
                }
                if (billingReady) {
                    try {
                        billingHelper.queryInventoryAsync(inventoryListener);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Requests in-app details for every id in skuList and appends one ModelBean per returned
     * product to commodities, then rebuilds the grid; an empty or null answer shows the empty
     * state.
     */
    private void querySkuDetails() {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {
                        DebugLog.logInfo("skuDetailsList : " + skuDetailsList);

                        // Process the result.
                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                            for (SkuDetails skuDetails : skuDetailsList) {
                                GPCommodityBean.ModelBean model = new GPCommodityBean.ModelBean();
                                model.setSkuId(skuDetails.getSku());
                                model.setSkuName(skuDetails.getTitle());
                                model.setSkuType(skuDetails.getType());
                                model.setPrice(skuDetails.getPrice());
                                model.setExtendInfo(skuDetails.getDescription());
                                model.setFirstPurchase(false);
                                model.setExtendInfo(skuDetails.getDescription());
                                model.setPrice_amount_micros(skuDetails.getPriceAmountMicros());
                                // Appends rather than replaces, so products already in
                                // commodities, for example from showProduct, stay alongside the
                                // new ones.
                                commodities.add(model);
                            }
                            setupCommodityGrid(commodities);
                            if (mRlRefresh != null){
                                mRlRefresh.showFinish();
                            }

                        } else {
                            if (mRlRefresh != null){
                                mRlRefresh.showEmpty();
                            }
                        }


                    }
                });
    }

    /**
     * Starts the helper's purchase flow for the clicked product; any exception logs a failure
     * event tagged with selectedSkuId and shows a short toast.
     */
    private void launchPurchase(String skuId, String skuType) {
        try {
            billingHelper.launchPurchaseFlow(this, skuId, PURCHASE_REQUEST_CODE, purchaseListener, skuType);
        } catch (Exception ex) {
            EventLogger.logEventWithType(RechargeCentreActivity.this, "WO_RC_P_RS", "_" + selectedSkuId);
            Toast.makeText(this, getResources().getString(R.string.gp_play_fail), Toast.LENGTH_SHORT).show();
        }
    }

    //Handles a purchase event from Google Play purchase flow, defined in the onActivityResult() callback.

    BillingHelper.PurchaseFinishedListener purchaseListener = new BillingHelper.PurchaseFinishedListener() {
        @Override
        public void onPurchaseFinished(IabResult result, IabPurchase info) {
            DebugLog.logInfo("Purchase finished: " + result + ", purchase: " + info);
            pendingPurchase = info;
            // if we were disposed of in the meantime, quit.
            if (billingHelper == null) {
                return;
            }
            if (result.isFailure()) {
                EventLogger.logEventWithType(RechargeCentreActivity.this, "WO_RC_P_RS", "_" + selectedSkuId);
                logError("Error purchasing: " + result);
                return;
            }
            if (!verifyPurchase(info)) {
                logError("Error purchasing. Authenticity verification failed.");
                return;
            }


        }
    };
    // Every purchase is accepted
    boolean verifyPurchase(IabPurchase purchase) {
        purchase.verify();
        return true;

    }

    /**
     * Receives purchases the account already owns and resubmits them for confirmation, unless the
     * helper was disposed or the query failed.
     */
    BillingHelper.InventoryListener inventoryListener = new BillingHelper.InventoryListener() {
        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public void onInventoryReceived(IabResult result, Inventory inv) {
            // if we were disposed of in the meantime, quit.
            if (billingHelper == null) {
                return;
            }
            if (result.isFailure()) {
                return;
            }
            consumePurchases(inv);
        }
    };

    BillingHelper.ConsumeFinishedListener consumeListener = new BillingHelper.ConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(IabPurchase purchase, IabResult result) {
            if (billingHelper == null) {
                return;
            }
            if (result.isSuccess()) {
                pendingPurchase = null;
            } else {
                logError("Error while consuming: " + result);
            }
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void consumePurchases(Inventory inv) {
        try {
            if (skuList != null && skuList.size() > 0) {
                for (int i = 0; i < skuList.size(); i++) {
                    IabPurchase purchase = inv.getPurchase(skuList.get(i));
                    if (purchase != null && verifyPurchase(purchase)) {
                        pendingPurchase = purchase;
                        handlePurchaseData(purchase.getOriginalJson());
                    }
                }
            }
        } catch (Exception ex) {
            logError("Error consuming gas. Another async operation in progress.");
        }
    }

    /**
     * Writes to the info log; errors never reach the user through this method.
     */
    void logError(String msg) {
        DebugLog.logInfo("**** TrivialDrive Error: " + msg);
    }

    /**
     * Modal error dialog whose confirm button only dismisses it.
     */
    void showAlert(String message) {
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setContentText(message)
                .setConfirmText(getResources().getString(R.string.nb_common_sure))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                }).show();
    }

    @OnClick({R.id.top_toolbar_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_toolbar_iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingHelper != null) {
            try {
                billingHelper.dispose();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            billingHelper = null;
        }
        EventLogger.logEvent2(this, "WO_RC_P_R");
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass on the activity result to the helper for handling
        if (billingHelper == null) {
            return;
        }
        try {
            if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
                // not handled, so handle it ourselves
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                DebugLog.logInfo("onActivityResult handled by IABUtil.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (requestCode == PURCHASE_REQUEST_CODE) {
            try {
                int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
                String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
                if (responseCode == 0) {
                    if (purchaseData != null && dataSignature != null) {
                        handlePurchaseData(purchaseData);
                    }
                } else {
                    if (responseCode == 1) {

                        showAlert(getResources().getString(R.string.nb_recharge_center_payment_fail));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void handlePurchaseData(String responseData) {
        try {
            String randkey = AesUtils.randomKey();

            String content = AesUtils.encryptToBase64(responseData.toString().getBytes(), randkey);
            String randkey1 = RsaCipher.encrypt(randkey);

            AesUtils.decryptFromBase64(content, randkey);
            ((SubscriptionContract.SubscriptionPresenter) presenter).subscribe(randkey1, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_TYPE_KEY, extraType);
        outState.putStringArrayList(EXTRA_SKU_LIST_KEY, skuList);
    }
}
