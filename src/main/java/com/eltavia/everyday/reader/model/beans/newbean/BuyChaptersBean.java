/*
 * Wraps the unlock reply, whose model is a single boolean.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

/**
 * Result of unlocking chapters (/auth/chapter/unlock/video).
 */
public class BuyChaptersBean extends BaseBean {
    /**
     * Defaults to false, so a reply that leaves it unset reads as false.
     */
    private boolean model;

    public boolean isModel() {
        return model;
    }

    public void setModel(boolean model) {
        this.model = model;
    }
}
