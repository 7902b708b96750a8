/*
 * Checked exception for billing failures that carries only an optional message.
 */
package com.eltavia.everyday.reader.utils.billing;

public class BillingException extends Exception {
    private static final long serialVersionUID = 1L;

    public BillingException() {
        super();
    }

    public BillingException(String message) {
        super(message);
    }
}
