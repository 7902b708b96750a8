/*
 * Holds the settings of one purchase request: the activity, product id, quantity, payload and
 * listener. The constructor is package-private, so only billing-package code can create it.
 */
package com.eltavia.everyday.reader.utils.billing;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class PurchaseFlow {
    private static final String TAG = "c";
    private static final int REQUEST_CODE = 1;

    /**
     * A weak reference, so the flow does not keep a finished activity alive. get() may then return
     * null.
     */
    private WeakReference<Activity> activityRef;
    private String productId;
    private int quantity;
    private PurchaseListener listener;
    private String payload;
    private String chargeType = "0";
    private com.android.billingclient.api.BillingClient billingClient;
    private String orderId;

    PurchaseFlow(Activity activity,String productId,
                 int quantity, String payload, PurchaseListener listener) {
        activityRef = new WeakReference<Activity>(activity);
        this.productId=productId;
        this.payload=payload;
        this.quantity=quantity;
        this.listener=listener;
    }
}
