/*
 * Groups store books by topic: the reply's model holds topics, each with a name and a list of
 * books of the shelf book type CollBookBean.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

import com.eltavia.everyday.reader.model.beans.CollBookBean;
import java.util.List;

/**
 * Topics of a store label page, each with its books (/auth/library/labelBook).
 */
public class BookShopLabelBean extends BaseBean {
    private List<ModelBean> model;

    public List<ModelBean> getModel() {
        return model;
    }

    public void setModel(List<ModelBean> model) {
        this.model = model;
    }

    /**
     * One topic of the label page; its books are listed in bookSet.
     */
    public static class ModelBean {
        private String topicName;
        /**
         * Null until set; a missing list and an empty list are different states for callers.
         */
        private List<CollBookBean> bookSet;

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public List<CollBookBean> getBookSet() {
            return bookSet;
        }

        public void setBookSet(List<CollBookBean> bookSet) {
            this.bookSet = bookSet;
        }
    }
}
