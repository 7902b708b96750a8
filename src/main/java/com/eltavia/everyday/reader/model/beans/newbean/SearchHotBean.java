/*
 * Carries the hot search words as a List of strings in model; the getter and setter pass that same
 * list reference through.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

import java.util.List;

/**
 * Hot search words (/auth/search/hotSearchWord).
 */
public class SearchHotBean extends BaseBean {
    private List<String> model;

    public List<String> getModel() {
        return model;
    }

    public void setModel(List<String> model) {
        this.model = model;
    }
}
