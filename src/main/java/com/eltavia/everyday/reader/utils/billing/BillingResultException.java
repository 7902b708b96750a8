/*
 * Checked exception that wraps a BillingResult. Each constructor ends in the (result, cause) form,
 * which takes the message from the result and keeps the result for getResult.
 */
package com.eltavia.everyday.reader.utils.billing;

public class BillingResultException extends Exception {
    BillingResult mResult;

    public BillingResultException(BillingResult r) {
        this(r, null);
    }

    public BillingResultException(
            int responseCode, String message) {
        this(new BillingResult(responseCode, message));
    }

    public BillingResultException(BillingResult r, Exception cause) {
        // r must not be null, because its message is read here.
        super(r.getMessage(), cause);
        mResult = r;
    }

    public BillingResultException(int responseCode,
                                  String message, Exception cause) {
        this(new BillingResult(responseCode, message), cause);
    }

    public BillingResult getResult() {
        return mResult;
    }
}
