/*
 * Wraps one UserBean from this package in its model field on top of BaseBean.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

/**
 * 登录的user
 */
public class LoginUserBean extends BaseBean {
    private UserBean model;

    public UserBean getModel() {
        return model;
    }

    public void setModel(UserBean model) {
        this.model = model;
    }
}
