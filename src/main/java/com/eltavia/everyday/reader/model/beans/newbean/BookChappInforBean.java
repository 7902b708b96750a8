/*
 * Wraps a single ChapterInfoBean in its model field on top of BaseBean; the field stays null until
 * setModel is called.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;
import com.eltavia.everyday.reader.model.beans.ChapterInfoBean;

/**
 * Describe:  book
 */

public class BookChappInforBean extends BaseBean {
    private ChapterInfoBean model;

    public ChapterInfoBean getModel() {
        return model;
    }

    public void setModel(ChapterInfoBean model) {
        this.model = model;
    }
}
