// Stand-in for Google Play Billing (BillingClient): no Play Store. It connects at once, answers product
// details for the SKU ids asked for (price taken from the number in the id, e.g. "4.99usd" -> $4.99),
// owns nothing, and answers every purchase USER_CANCELED to the PurchasesUpdatedListener. Only a test's
// call to grantNextPurchaseForTest() makes the next purchase flow answer OK with a Purchase.
// Listeners run on the main Looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BillingClient {
    private static boolean grantNext;

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the next purchase flow, on any client, ends paid. */
    public static void grantNextPurchaseForTest() {
        grantNext = true;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(describe(sku, params.type));
        }
        post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.skuDetails == null ? null : params.skuDetails.getSku();
        if (sku == null) {
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "No product given");
        }
        boolean paid = grantNext;
        grantNext = false;
        post(() -> {
            if (listener == null) return;
            if (paid) {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""),
                        Collections.singletonList(new Purchase(sku)));
            } else {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null);
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static SkuDetails describe(String sku, String type) {
        Matcher m = Pattern.compile("\\d+(\\.\\d+)?").matcher(sku);
        double amount = m.find() ? Double.parseDouble(m.group()) : 0.99;
        try {
            return new SkuDetails(new JSONObject()
                    .put("productId", sku)
                    .put("type", type)
                    .put("price", String.format(Locale.US, "$%.2f", amount))
                    .put("price_amount_micros", Math.round(amount * 1_000_000))
                    .put("title", sku + " (DayDay Reader)")
                    .put("description", sku)
                    .toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
    }
}
