package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

import java.util.List;

/**
 * Labels offered to the user (/auth/library/top/label); as a list item, one label and whether it
 * is chosen.
 */
public class UserChooseTypeBean extends BaseBean {
    private List<String> model;
    private String typeName;
    private boolean check;

    public List<String> getModel() {
        return model;
    }

    public void setModel(List<String> model) {
        this.model = model;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
