/*
 * Holds one purchase's item type, raw JSON and signature, parsing the JSON once in the constructor
 * so invalid input fails there with JSONException.
 */
package com.eltavia.everyday.reader.utils.billing;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase as the store reported it: the item type, the purchase JSON and its signature. */
public class Purchase {
    private final String mItemType;
    private final String mOriginalJson;
    private final String mSignature;
    /**
     * Parsed copy for the getters; mOriginalJson stays as given because signature checks in
     * IabPurchase run over its exact bytes.
     */
    private final JSONObject mJson;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        mSignature = signature;
        mJson = new JSONObject(jsonPurchaseInfo);
    }

    public String getItemType() {
        return mItemType;
    }

    public String getSku() {
        // A missing key gives an empty string instead of null, here and in getDeveloperPayload.
        return mJson.optString("productId");
    }

    public String getDeveloperPayload() {
        return mJson.optString("developerPayload");
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }

    @Override
    public String toString() {
        return "Purchase(type:" + mItemType + "): " + mOriginalJson;
    }
}
