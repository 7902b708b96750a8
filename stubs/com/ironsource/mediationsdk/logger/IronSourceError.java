// Stand-in for the IronSource SDK (IronSourceError).
package com.ironsource.mediationsdk.logger;

/**
 * Has no getErrorMessage, unlike the SDK's class; the message shows only through toString.
 */
public class IronSourceError {
    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
