/*
 * Lists comic categories in the model field of a BaseBean reply, each ModelBean holding a numeric
 * id and a name.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

import java.util.List;

/**
 * Comic categories (/auth/comics/type).
 */
public class ComicsTypeBean extends BaseBean {
    private List<ModelBean> model;

    public List<ModelBean> getModel() {
        return model;
    }

    public void setModel(List<ModelBean> model) {
        this.model = model;
    }

    public static class ModelBean {
        /**
         * An int that is 0 when never set, unlike BookTypeBean's string typeId.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
