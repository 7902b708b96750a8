/*
 * Carries a list of BookChapterBean in one model field, next to whatever BaseBean adds; the getter
 * and setter pass the list reference through unchanged.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;
import com.eltavia.everyday.reader.model.beans.BookChapterBean;

import java.util.List;

/**
 * Describe:  book
 */

public class BookChappBean extends BaseBean {
    private List<BookChapterBean> model;

    public List<BookChapterBean> getModel() {
        return model;
    }

    public void setModel(List<BookChapterBean> model) {
        this.model = model;
    }
}
