/*
 * Holds one ModelBean with two flags and two strings on top of BaseBean; callers read the flags
 * through isIsSpring and isIsRequire and the strings through plain getters.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

/**
 * 引流实体类
 */
public class DrainageBean extends BaseBean {

    private ModelBean model;

    public ModelBean getModel() {
        return model;
    }

    public void setModel(ModelBean model) {
        this.model = model;
    }

    public static class ModelBean {

        /**
         * Both flags default to false when no setter is called; their accessors add Is after the
         * is prefix, so the getter is isIsSpring rather than isSpring.
         */
        private boolean isSpring;
        private boolean isRequire;
        private String explanation;
        private String gpUrl;

        public boolean isIsSpring() {
            return isSpring;
        }

        public void setIsSpring(boolean isSpring) {
            this.isSpring = isSpring;
        }

        public boolean isIsRequire() {
            return isRequire;
        }

        public void setIsRequire(boolean isRequire) {
            this.isRequire = isRequire;
        }

        public String getExplanation() {
            return explanation;
        }

        public void setExplanation(String explanation) {
            this.explanation = explanation;
        }

        public String getGpUrl() {
            return gpUrl;
        }

        public void setGpUrl(String gpUrl) {
            this.gpUrl = gpUrl;
        }
    }
}
