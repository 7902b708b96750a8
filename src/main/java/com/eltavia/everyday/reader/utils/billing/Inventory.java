package com.eltavia.everyday.reader.utils.billing;

import java.util.HashMap;
import java.util.Map;

/** Owned (not yet consumed) purchases and known product details, by SKU. */
public class Inventory {
    final Map<String, IabPurchase> mPurchaseMap = new HashMap<>();
    final Map<String, SkuDetails> mSkuMap = new HashMap<>();

    public IabPurchase getPurchase(String sku) {
        return mPurchaseMap.get(sku);
    }

    public SkuDetails getSkuDetails(String sku) {
        return mSkuMap.get(sku);
    }
}
