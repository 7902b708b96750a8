/*
 * Carries the boolean model result of ReaderService.checkTodaySign on top of BaseBean; it reads
 * false until something sets it.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

public class TodaySignBean extends BaseBean{

    private boolean model;

    public boolean isModel() {
        return model;
    }

    public void setModel(boolean model) {
        this.model = model;
    }
}
