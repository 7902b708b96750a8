/*
 * Holds a list of CollComicsBean in its model field on top of BaseBean; setModel stores the given
 * list reference directly.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

import java.util.List;

public class ComicsListsBean extends BaseBean {
    private List<CollComicsBean> model;

    public List<CollComicsBean> getModel() {
        return model;
    }

    public void setModel(List<CollComicsBean> model) {
        this.model = model;
    }
}
