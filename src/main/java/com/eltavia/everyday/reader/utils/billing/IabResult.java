package com.eltavia.everyday.reader.utils.billing;

/** BillingResult under the name the recharge screen's listeners use. */
public class IabResult extends BillingResult {
    public IabResult(int response, String message) {
        super(response, message);
    }
}
