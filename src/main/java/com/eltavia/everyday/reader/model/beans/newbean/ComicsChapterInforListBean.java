/*
 * Holds a list of ComicsChapterInforBean, a type from this same package, in its model field on top
 * of BaseBean.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

import java.util.List;

public class ComicsChapterInforListBean extends BaseBean {
    private List<ComicsChapterInforBean> model;

    public List<ComicsChapterInforBean> getModel() {
        return model;
    }

    public void setModel(List<ComicsChapterInforBean> model) {
        this.model = model;
    }
}
