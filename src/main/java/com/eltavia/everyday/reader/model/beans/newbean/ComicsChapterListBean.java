/*
 * Holds a list of ComicsChapterBean from this package in its model field; the list stays null
 * until setModel runs.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

import java.util.List;

public class ComicsChapterListBean extends BaseBean {
    private List<ComicsChapterBean> model;

    public List<ComicsChapterBean> getModel() {
        return model;
    }

    public void setModel(List<ComicsChapterBean> model) {
        this.model = model;
    }
}
