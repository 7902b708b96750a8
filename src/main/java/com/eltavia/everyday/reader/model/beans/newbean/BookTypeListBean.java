/*
 * Holds a list of CollBookBean in its model field on top of BaseBean and implements Serializable,
 * so Java serialization succeeds only if the list elements are serializable too.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;
import com.eltavia.everyday.reader.model.beans.CollBookBean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 分类书籍
 */

public class BookTypeListBean extends BaseBean implements Serializable {
    private List<CollBookBean> model;

    public List<CollBookBean> getModel() {
        return model;
    }

    public void setModel(List<CollBookBean> model) {
        this.model = model;
    }
}
