/*
 * Lists purchasable products in the model field of a BaseBean reply. Each ModelBean holds a
 * product id, name and type, a price both as text and as a whole number, extra info and a
 * first-purchase flag.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

import java.util.List;

/**
 * Purchasable products (/auth/bill/skuList).
 */
public class GPCommodityBean extends BaseBean {
    private List<ModelBean> model;

    public List<ModelBean> getModel() {
        return model;
    }

    public void setModel(List<ModelBean> model) {
        this.model = model;
    }

    public static class ModelBean {
        private String skuId;
        private String skuName;
        private String skuType;
        /**
         * Text only; the numeric amount is kept separately in price_amount_micros.
         */
        private String price;
        private String extendInfo;
        /**
         * A long, so large amounts fit without rounding; its getter and setter keep the underscore
         * in their names.
         */
        private long price_amount_micros;
        /**
         * False by default, so a reply without it reads as not a first purchase.
         */
        private boolean firstPurchase;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getSkuType() {
            return skuType;
        }

        public void setSkuType(String skuType) {
            this.skuType = skuType;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getExtendInfo() {
            return extendInfo;
        }

        public void setExtendInfo(String extendInfo) {
            this.extendInfo = extendInfo;
        }

        public long getPrice_amount_micros() {
            return price_amount_micros;
        }

        public void setPrice_amount_micros(long price_amount_micros) {
            this.price_amount_micros = price_amount_micros;
        }

        public boolean isFirstPurchase() {
            return firstPurchase;
        }

        public void setFirstPurchase(boolean firstPurchase) {
            this.firstPurchase = firstPurchase;
        }
    }
}
