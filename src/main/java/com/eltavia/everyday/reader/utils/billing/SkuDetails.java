/*
 * Keeps product details as raw JSON plus a parsed copy; the constructor throws JSONException on
 * invalid JSON, and getSku gives an empty string when productId is absent.
 */
package com.eltavia.everyday.reader.utils.billing;

import org.json.JSONException;
import org.json.JSONObject;

/** Product details kept as the store's JSON. */
public class SkuDetails {
    private final String mJson;
    private final JSONObject mParsed;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        mJson = jsonSkuDetails;
        mParsed = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return mParsed.optString("productId");
    }

    @Override
    public String toString() {
        return "SkuDetails:" + mJson;
    }
}
