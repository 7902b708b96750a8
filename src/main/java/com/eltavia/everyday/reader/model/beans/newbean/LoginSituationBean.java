package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

/**
 * Login situation: 0 go on, 1 or 2 ask the user to confirm (/auth/login/situation, /auth/user/gender).
 */
public class LoginSituationBean extends BaseBean {
    private int model;

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }
}
