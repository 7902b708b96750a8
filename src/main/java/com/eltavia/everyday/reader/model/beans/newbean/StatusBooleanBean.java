/*
 * Carries one boolean model result on top of BaseBean; ReaderService's operateUserAction and
 * verifySubscription return it, and it reads false until set.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

public class StatusBooleanBean extends BaseBean {

    private boolean model;

    public boolean isModel() {
        return model;
    }

    public void setModel(boolean model) {
        this.model = model;
    }

}
