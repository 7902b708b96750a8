/*
 * Holds the daily tasks as a list of nested ModelBean entries in model, each pairing a gift (id,
 * name, quantity) with a task's progress, total and two flags. The beans only store values;
 * nothing here links the flags to the counts or checks a range.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

import java.util.List;

/**
 * Daily tasks and their rewards (/auth/gift/list/dailyTask).
 */
public class WelfareCenterTaskBean extends BaseBean {
    private List<ModelBean> model;

    public List<ModelBean> getModel() {
        return model;
    }

    public void setModel(List<ModelBean> model) {
        this.model = model;
    }

    public static class ModelBean {
        private String giftId;
        private String giftName;
        private int giftQuantity;
        /**
         * taskFinish is not derived from these counts; for example, progress 3 and total 3 can
         * still arrive with taskFinish false, since each value is set on its own.
         */
        private int taskProgress;
        private int taskTotal;
        /**
         * Both flags default to false and the ints to 0 when a value is never set.
         */
        private boolean gifted;
        private boolean taskFinish;

        public String getGiftId() {
            return giftId;
        }

        public void setGiftId(String giftId) {
            this.giftId = giftId;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public int getGiftQuantity() {
            return giftQuantity;
        }

        public void setGiftQuantity(int giftQuantity) {
            this.giftQuantity = giftQuantity;
        }

        public int getTaskProgress() {
            return taskProgress;
        }

        public void setTaskProgress(int taskProgress) {
            this.taskProgress = taskProgress;
        }

        public int getTaskTotal() {
            return taskTotal;
        }

        public void setTaskTotal(int taskTotal) {
            this.taskTotal = taskTotal;
        }

        public boolean isGifted() {
            return gifted;
        }

        public void setGifted(boolean gifted) {
            this.gifted = gifted;
        }

        public boolean isTaskFinish() {
            return taskFinish;
        }

        public void setTaskFinish(boolean taskFinish) {
            this.taskFinish = taskFinish;
        }
    }
}
