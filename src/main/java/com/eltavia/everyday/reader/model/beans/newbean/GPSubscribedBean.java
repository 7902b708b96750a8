/*
 * Holds the one String the subscription reply carries in model, stored and returned unchanged
 * through a plain getter and setter.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

/**
 * The user's current subscription (/auth/bill/subscribed).
 */
public class GPSubscribedBean extends BaseBean {
    private String model;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
