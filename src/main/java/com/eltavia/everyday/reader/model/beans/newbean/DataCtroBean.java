/*
 * Holds one ModelBean of integer limits and a share text on top of BaseBean. It carries the same
 * counters as DataBeanNew.ModelBean plus maxRouletteTimes, but no ad configuration and no toString
 * override.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

/**
 * 配置实体类
 */
public class DataCtroBean extends BaseBean {

    private ModelBean model;

    public ModelBean getModel() {
        return model;
    }

    public void setModel(ModelBean model) {
        this.model = model;
    }

    /**
     * Nested as a static class so it can be created without an enclosing DataCtroBean instance.
     */
    public static class ModelBean {

        /**
         * Every int counter here reads 0 and shareContent reads null until its setter runs, so
         * callers cannot tell an unset limit from a limit of zero.
         */
        private int maxShareTimes;
        /**
         * This field exists only in this bean and not in DataBeanNew.ModelBean, so code that
         * copies values between the two loses it.
         */
        private int maxRouletteTimes;
        private int maxRewardVideoAdTimes;
        private String shareContent;
        private int rewardVideoUnlockChapterNum;
        private int videoUnlockTimes;

        public int getMaxRouletteTimes() {
            return maxRouletteTimes;
        }

        public void setMaxRouletteTimes(int maxRouletteTimes) {
            this.maxRouletteTimes = maxRouletteTimes;
        }

        public int getMaxShareTimes() {
            return maxShareTimes;
        }

        public void setMaxShareTimes(int maxShareTimes) {
            this.maxShareTimes = maxShareTimes;
        }

        public int getMaxRewardVideoAdTimes() {
            return maxRewardVideoAdTimes;
        }

        public void setMaxRewardVideoAdTimes(int maxRewardVideoAdTimes) {
            this.maxRewardVideoAdTimes = maxRewardVideoAdTimes;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public int getRewardVideoUnlockChapterNum() {
            return rewardVideoUnlockChapterNum;
        }

        public void setRewardVideoUnlockChapterNum(int rewardVideoUnlockChapterNum) {
            this.rewardVideoUnlockChapterNum = rewardVideoUnlockChapterNum;
        }

        public int getVideoUnlockTimes() {
            return videoUnlockTimes;
        }

        public void setVideoUnlockTimes(int videoUnlockTimes) {
            this.videoUnlockTimes = videoUnlockTimes;
        }
    }
}
