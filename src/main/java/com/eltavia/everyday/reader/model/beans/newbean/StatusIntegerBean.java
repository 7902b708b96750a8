/*
 * Carries one Integer model result on top of BaseBean and is null until set; several ReaderService
 * reward, comment and comics calls return it.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

public class StatusIntegerBean extends BaseBean{

    private Integer model;

    public Integer getModel() {
        return model;
    }

    public void setModel(Integer model) {
        this.model = model;
    }

}
