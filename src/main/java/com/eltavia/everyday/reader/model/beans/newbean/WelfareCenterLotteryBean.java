/*
 * Wraps the roulette prizes as a list of nested ModelBean entries in model; ModelBean declares no
 * fields, so each entry carries nothing readable through this class.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

import java.util.List;

/**
 * Roulette prizes (/auth/gift/list/roulette).
 */
public class WelfareCenterLotteryBean extends BaseBean {
    private List<ModelBean> model;

    public List<ModelBean> getModel() {
        return model;
    }

    public void setModel(List<ModelBean> model) {
        this.model = model;
    }

    public static class ModelBean {
    }
}
