/*
 * Holds a list of CollBookBean in its model field on top of BaseBean and implements Serializable;
 * its content matches BookTypeListBean field for field.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;
import com.eltavia.everyday.reader.model.beans.CollBookBean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 推荐书籍
 */

public class BookShopListBean extends BaseBean implements Serializable {
    private List<CollBookBean> model;

    public List<CollBookBean> getModel() {
        return model;
    }

    public void setModel(List<CollBookBean> model) {
        this.model = model;
    }
}
