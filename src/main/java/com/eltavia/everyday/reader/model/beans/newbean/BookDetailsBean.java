/*
 * Wraps one CollBookBean in its model field on top of BaseBean; getModel returns null until
 * setModel has been called.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;
import com.eltavia.everyday.reader.model.beans.CollBookBean;

/**
 * Describe:  book
 */

public class BookDetailsBean extends BaseBean {
    private CollBookBean model;

    public CollBookBean getModel() {
        return model;
    }

    public void setModel(CollBookBean model) {
        this.model = model;
    }
}
