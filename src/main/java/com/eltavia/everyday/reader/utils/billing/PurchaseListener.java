package com.eltavia.everyday.reader.utils.billing;

/** Told how a PurchaseFlow ended. */
public interface PurchaseListener {
    void onPurchaseFinished(IabResult result, IabPurchase purchase);
}
