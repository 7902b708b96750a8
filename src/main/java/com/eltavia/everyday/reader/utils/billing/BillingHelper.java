/*
 * Wraps the Play BillingClient for one activity: startSetup connects and must report OK before any
 * other public call, since checkSetupDone throws otherwise. launchPurchaseFlow stores the buyer,
 * request code, listener and item type, looks up the SKU, caches its details in the shared
 * Inventory and opens the store flow. The client's update callback then builds an IabPurchase,
 * records it in the Inventory and ends in finishPurchase. Only one flow is tracked at a time,
 * since a new launch overwrites the stored listener and request code. Inventory queries and
 * consumes answer from the local Inventory and post their listener calls to the main thread.
 */
package com.eltavia.everyday.reader.utils.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetailsParams;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * The app's in-app-billing helper over the Play BillingClient. A purchase counts only when the
 * client reports it OK with a purchase; every other answer goes to the purchase listener as a
 * failure. The outcome is also sent to the buying activity's onActivityResult under the flow's
 * request code, as RESPONSE_CODE (+ INAPP_PURCHASE_DATA and INAPP_DATA_SIGNATURE when paid).
 * Listeners have a form with IabResult/IabPurchase and one with BillingResult/Purchase; the
 * helper calls the first, which by default hands over to the second.
 */
public class BillingHelper {
    private static final String TAG = "BillingHelper";
    /**
     * Response code reported when the SKU lookup fails or returns no details.
     */
    public static final int ITEM_UNAVAILABLE = 4;
    /**
     * Response code consumeAsync reports when the SKU has no recorded purchase.
     */
    public static final int ITEM_NOT_OWNED = 8;

    private final Activity mActivity;
    /**
     * Handed to each IabPurchase so it can check its signature against this key.
     */
    private final String mPublicKey;
    /**
     * Main-thread handler; inventory and consume callbacks are posted here, so they run on a later
     * loop turn even when called from the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Inventory mInventory = new Inventory();
    private BillingClient mClient;
    private boolean mDebugLog;
    /**
     * True only from an OK setup answer until disconnect or dispose; every public operation checks
     * it.
     */
    private boolean mSetupDone;
    /**
     * Request code of the running purchase flow, -1 when none; handleActivityResult matches
     * against it.
     */
    private int mRequestCode = -1;
    private String mItemType;
    /**
     * Activity that gets the reflective onActivityResult call; it can differ from mActivity, which
     * only builds the client.
     */
    private Activity mBuyer;
    /**
     * Listener of the running flow; finishPurchase clears it so each flow reports once.
     */
    private PurchaseFinishedListener mPurchaseListener;

    public BillingHelper(Activity activity, String key) {
        mActivity = activity;
        mPublicKey = key;
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    private void logDebug(String msg) {
        if (mDebugLog) Log.d(TAG, msg);
    }

    /**
     * Builds a fresh client on each call and routes purchase updates to onPurchasesUpdated; the
     * listener gets the raw setup code, and any code other than OK leaves mSetupDone false.
     */
    public void startSetup(SetupFinishedListener listener) {
        mClient = BillingClient.newBuilder(mActivity).enablePendingPurchases()
                .setListener(this::onPurchasesUpdated).build();
        mClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.BillingResult r) {
                mSetupDone = r.getResponseCode() == BillingClient.BillingResponseCode.OK;
                logDebug("Setup finished: " + r.getResponseCode());
                if (listener != null) listener.onSetupFinished(new IabResult(r.getResponseCode(), r.getDebugMessage()));
            }

            @Override
            public void onBillingServiceDisconnected() {
                // After a lost connection later calls throw until startSetup runs again; nothing
                // here reconnects.
                mSetupDone = false;
            }
        });
    }

    private void checkSetupDone(String operation) {
        // Both checks matter: dispose nulls the client, while a failed or lost setup only clears
        // the flag.
        if (!mSetupDone || mClient == null) throw new IllegalStateException("Billing not set up: " + operation);
    }

    public void queryInventoryAsync(InventoryListener listener) {
        checkSetupDone("queryInventory");
        // No store query runs; the listener gets success with whatever earlier flows of this
        // helper put in the Inventory.
        mHandler.post(() -> listener.onInventoryReceived(new IabResult(0, "Inventory refresh successful."), mInventory));
    }

    /**
     * Flow state is stored before the async SKU lookup, so a second launch before the first ends
     * replaces the first's listener and request code.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode, PurchaseFinishedListener listener, String itemType) {
        checkSetupDone("launchPurchaseFlow");
        mBuyer = act;
        mRequestCode = requestCode;
        mPurchaseListener = listener;
        mItemType = itemType;
        mClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(Collections.singletonList(sku))
                .setType(itemType).build(), (r, details) -> {
            // A non-OK code or a null or empty details list ends the flow as ITEM_UNAVAILABLE
            // without opening the store.
            if (r.getResponseCode() != BillingClient.BillingResponseCode.OK || details == null || details.isEmpty()) {
                finishPurchase(new IabResult(ITEM_UNAVAILABLE, "Item unavailable: " + sku), null);
                return;
            }
            com.android.billingclient.api.SkuDetails d = details.get(0);
            try {
                // Only productId, type, price and title are copied into the cached SkuDetails; a
                // JSON error just skips caching and the purchase still goes on.
                mInventory.mSkuMap.put(sku, new SkuDetails(new JSONObject().put("productId", d.getSku())
                        .put("type", d.getType()).put("price", d.getPrice()).put("title", d.getTitle()).toString()));
            } catch (Exception ignored) {
            }
            com.android.billingclient.api.BillingResult launch = mClient.launchBillingFlow(act,
                    BillingFlowParams.newBuilder().setSkuDetails(d).build());
            // Once the flow opens, the outcome arrives through onPurchasesUpdated; only a failed
            // launch finishes here.
            if (launch.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                finishPurchase(new IabResult(launch.getResponseCode(), launch.getDebugMessage()), null);
            }
        });
    }

    private void onPurchasesUpdated(com.android.billingclient.api.BillingResult r,
                                    List<com.android.billingclient.api.Purchase> purchases) {
        // Updates that come with no running flow, after a finish or dispose, are dropped.
        if (mPurchaseListener == null) return;
        if (r.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null || purchases.isEmpty()) {
            // An OK code with no purchases is reported as 6 instead of 0, so the listener never
            // sees success without a purchase; other codes pass through unchanged.
            finishPurchase(new IabResult(r.getResponseCode() == 0 ? 6 : r.getResponseCode(), r.getDebugMessage()), null);
            return;
        }
        // Only the first purchase of the update is used.
        com.android.billingclient.api.Purchase p = purchases.get(0);
        try {
            // The JSON built here holds only productId and the signature is empty, so getSku is
            // the only getter carrying store data.
            IabPurchase purchase = new IabPurchase(mItemType,
                    new JSONObject().put("productId", p.getSku()).toString(), "", mPublicKey);
            // Keyed by SKU so consumeAsync and Inventory.getPurchase find it; a repeat purchase of
            // the same SKU replaces the entry.
            mInventory.mPurchaseMap.put(purchase.getSku(), purchase);
            finishPurchase(new IabResult(0, "Success"), purchase);
        } catch (Exception e) {
            finishPurchase(new IabResult(6, "Bad purchase data"), null);
        }
    }

    /**
     * The listener is taken and cleared first, so a late update finds none and cannot report
     * twice; delivery then goes to the buyer activity, then to the listener.
     */
    private void finishPurchase(IabResult result, IabPurchase purchase) {
        PurchaseFinishedListener listener = mPurchaseListener;
        mPurchaseListener = null;
        logDebug("Purchase finished: " + result);
        // RESPONSE_CODE is always set; purchase data and signature are added only when a purchase
        // came back.
        Intent data = new Intent().putExtra("RESPONSE_CODE", result.getResponse());
        if (purchase != null) {
            data.putExtra("INAPP_PURCHASE_DATA", purchase.getOriginalJson())
                    .putExtra("INAPP_DATA_SIGNATURE", purchase.getSignature());
        }
        try {
            // onActivityResult is protected, so it is looked up on Activity and made accessible;
            // invoke still dispatches to the buyer's override, with RESULT_OK on success and
            // RESULT_CANCELED otherwise.
            java.lang.reflect.Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onResult.setAccessible(true);
            onResult.invoke(mBuyer, mRequestCode, result.isSuccess() ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        } catch (ReflectiveOperationException e) {
            // A reflection failure is only logged; the listener below is still called.
            logDebug("Result not delivered: " + e);
        }
        if (listener != null) listener.onPurchaseFinished(result, purchase);
    }

    /** True when the result belongs to the running purchase flow (its listener was already told). */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is compared; a match resets it, so a second delivery with the same
        // code returns false.
        if (requestCode != mRequestCode) return false;
        mRequestCode = -1;
        return true;
    }

    /**
     * Completes against the local map; removing the entry means a second consume of the same SKU
     * gives ITEM_NOT_OWNED, and the listener gets the purchase cast to IabPurchase.
     */
    public void consumeAsync(Purchase purchase, ConsumeFinishedListener listener) {
        checkSetupDone("consume");
        IabResult result = mInventory.mPurchaseMap.remove(purchase.getSku()) != null
                ? new IabResult(0, "Successful consume of sku " + purchase.getSku())
                : new IabResult(ITEM_NOT_OWNED, "Item not owned: " + purchase.getSku());
        mHandler.post(() -> listener.onConsumeFinished((IabPurchase) purchase, result));
    }

    /**
     * Drops the client and running listener; later calls throw in checkSetupDone and late purchase
     * updates are ignored.
     */
    public void dispose() {
        mSetupDone = false;
        mClient = null;
        mPurchaseListener = null;
    }

    /**
     * Implement either overload: the helper calls the IabResult one, whose default forwards to the
     * BillingResult one, and overriding neither ignores the result.
     */
    public interface SetupFinishedListener {
        default void onSetupFinished(IabResult result) {
            onSetupFinished((BillingResult) result);
        }

        default void onSetupFinished(BillingResult result) {
        }
    }

    /**
     * Forwards the same way; purchase is null on any failure.
     */
    public interface PurchaseFinishedListener {
        default void onPurchaseFinished(IabResult result, IabPurchase purchase) {
            onPurchaseFinished((BillingResult) result, (Purchase) purchase);
        }

        default void onPurchaseFinished(BillingResult result, Purchase purchase) {
        }
    }

    /**
     * The forward goes to onQueryInventoryFinished, a different method name from the one the
     * helper calls.
     */
    public interface InventoryListener {
        default void onInventoryReceived(IabResult result, Inventory inv) {
            onQueryInventoryFinished(result, inv);
        }

        default void onQueryInventoryFinished(BillingResult result, Inventory inv) {
        }
    }

    /**
     * Forwards the same way; the helper passes the purchase first and the result second.
     */
    public interface ConsumeFinishedListener {
        default void onConsumeFinished(IabPurchase purchase, IabResult result) {
            onConsumeFinished((Purchase) purchase, (BillingResult) result);
        }

        default void onConsumeFinished(Purchase purchase, BillingResult result) {
        }
    }
}
