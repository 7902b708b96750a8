package com.eltavia.everyday.reader.utils.billing;

/** Result of a billing step as the app's helper reports it: a response code (0 = OK) and a message. */
public class BillingResult {
    private final int mResponse;
    private final String mMessage;

    public BillingResult(int response, String message) {
        mResponse = response;
        mMessage = message == null || message.isEmpty() ? "response " + response : message;
    }

    public int getResponse() {
        return mResponse;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isSuccess() {
        return mResponse == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "BillingResult: " + mMessage + " (" + mResponse + ")";
    }
}
