/*
 * Wraps one CollComicsBean in its model field on top of BaseBean, null until setModel is called.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

public class ComicsDetailsBean extends BaseBean {

    private CollComicsBean model;

    public CollComicsBean getModel() {
        return model;
    }

    public void setModel(CollComicsBean model) {
        this.model = model;
    }

}
