/*
 * Holds the sign-in days as a list of nested ModelBean entries, each with a gifted flag, a gift
 * quantity and a signExtraGift string. The outer bean only stores and returns that list; it checks
 * neither its size nor its order.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

import java.util.List;

/**
 * The seven days of the sign-in calendar (/auth/gift/list/sign).
 */
public class WelfareCenterSignBean extends BaseBean {
    private List<ModelBean> model;

    public List<ModelBean> getModel() {
        return model;
    }

    public void setModel(List<ModelBean> model) {
        this.model = model;
    }

    public static class ModelBean {
        /**
         * If never set, gifted stays false and giftQuantity stays 0, the Java defaults, so an
         * entry missing those values reads as false and 0.
         */
        private boolean gifted;
        private int giftQuantity;
        private String signExtraGift;

        public boolean isGifted() {
            return gifted;
        }

        public void setGifted(boolean gifted) {
            this.gifted = gifted;
        }

        public int getGiftQuantity() {
            return giftQuantity;
        }

        public void setGiftQuantity(int giftQuantity) {
            this.giftQuantity = giftQuantity;
        }

        public String getSignExtraGift() {
            return signExtraGift;
        }

        public void setSignExtraGift(String signExtraGift) {
            this.signExtraGift = signExtraGift;
        }
    }
}
