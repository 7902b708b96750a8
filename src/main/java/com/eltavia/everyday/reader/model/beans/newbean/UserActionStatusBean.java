/*
 * Carries one boolean model result on top of BaseBean; ReaderService's action-status lookup and
 * its chapter-read and book-click reports return it.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

public class UserActionStatusBean extends BaseBean{

    private boolean model;

    public boolean isModel() {
        return model;
    }

    public void setModel(boolean model) {
        this.model = model;
    }

}
