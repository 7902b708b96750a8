/*
 * Carries a single boolean model flag on top of BaseBean; it reads false until setModel sets it.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

/**
 * Describe:  book
 */

public class BuyChapterBean extends BaseBean {
    private boolean model;

    public boolean isModel() {
        return model;
    }

    public void setModel(boolean model) {
        this.model = model;
    }
}
