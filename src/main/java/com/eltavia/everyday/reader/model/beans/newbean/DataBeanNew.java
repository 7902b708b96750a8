/*
 * Holds one configuration ModelBean on top of BaseBean: integer limits, a share text and an
 * AdConfigBean that groups seven ad placement beans. Callers walk from model to adConfig to one
 * placement such as getReading(), and each step may return null when that part was never set. All
 * seven placement classes carry the same five fields, but interval is an int in StartAndHomeBean,
 * ReadingBean and ReadBannerBean and an Object in the other four, so reading it takes a different
 * approach per placement. Objects are plain mutable holders, and getters hand out the stored
 * references.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

/**
 * 配置实体类
 */
public class DataBeanNew extends BaseBean {

    /**
     * Null until setModel runs; toString then prints model=null instead of failing.
     */
    private ModelBean model;

    public ModelBean getModel() {
        return model;
    }

    public void setModel(ModelBean model) {
        this.model = model;
    }

    @Override
    public String toString() {
        // String concatenation turns a null model into the text null and otherwise calls
        // ModelBean.toString, which is not overridden, so the result looks like
        // DataBeanNew{model=null} or shows the nested class name and an identity hash, never the
        // field values.
        return "DataBeanNew{" +
                "model=" + model +
                '}';
    }

    /**
     * Static nested holder, so it can be built by itself without a DataBeanNew; its int fields
     * read 0 and its references read null until set.
     */
    public static class ModelBean {

        /**
         * The int fields of this class are stored exactly as given, with no range check, so zero
         * and negative values pass straight through to callers.
         */
        private int maxShareTimes;
        private int maxRewardVideoAdTimes;
        /**
         * Null until set; nothing here checks for an empty string.
         */
        private String shareContent;
        /**
         * Held as a plain int; the class does not relate it to videoUnlockTimes or any other
         * field.
         */
        private int rewardVideoUnlockChapterNum;
        /**
         * Null when not set, so a chain such as getAdConfig().getReading() throws
         * NullPointerException unless the caller checks each step.
         */
        private AdConfigBean adConfig;
        /**
         * Another plain int counter, 0 until setVideoUnlockTimes is called.
         */
        private int videoUnlockTimes;

        public int getMaxShareTimes() {
            return maxShareTimes;
        }

        /**
         * Stores the value as given; no lower or upper bound is applied.
         */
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

        /**
         * Returns the stored AdConfigBean itself, so changes made through it show up in this
         * ModelBean.
         */
        public AdConfigBean getAdConfig() {
            return adConfig;
        }

        public void setAdConfig(AdConfigBean adConfig) {
            this.adConfig = adConfig;
        }

        public int getVideoUnlockTimes() {
            return videoUnlockTimes;
        }

        public void setVideoUnlockTimes(int videoUnlockTimes) {
            this.videoUnlockTimes = videoUnlockTimes;
        }

        /**
         * Groups seven placement beans, one per field; each slot is independent and any of them
         * may be null while the others are set.
         */
        public static class AdConfigBean {

            private StartAndHomeBean startAndHome;
            private ReadHalfBean readHalf;
            private ReadingBean reading;
            private BookshelfBean bookshelf;
            private BookCityBean bookCity;
            /**
             * Inside AdConfigBean the simple name BookDetailsBean resolves to the nested class
             * declared below, which shadows the top-level BookDetailsBean of this package; code
             * that needs the top-level wrapper here must use its fully qualified name.
             */
            private BookDetailsBean bookDetails;
            private ReadBannerBean readBanner;

            /**
             * Each getter in this class returns the stored bean reference, or null if its setter
             * was never called.
             */
            public StartAndHomeBean getStartAndHome() {
                return startAndHome;
            }

            public void setStartAndHome(StartAndHomeBean startAndHome) {
                this.startAndHome = startAndHome;
            }

            public ReadHalfBean getReadHalf() {
                return readHalf;
            }

            public void setReadHalf(ReadHalfBean readHalf) {
                this.readHalf = readHalf;
            }

            public ReadingBean getReading() {
                return reading;
            }

            public void setReading(ReadingBean reading) {
                this.reading = reading;
            }

            public BookshelfBean getBookshelf() {
                return bookshelf;
            }

            public void setBookshelf(BookshelfBean bookshelf) {
                this.bookshelf = bookshelf;
            }

            public BookCityBean getBookCity() {
                return bookCity;
            }

            public void setBookCity(BookCityBean bookCity) {
                this.bookCity = bookCity;
            }

            /**
             * Returns the nested placement type, not the top-level BookDetailsBean that wraps a
             * CollBookBean.
             */
            public BookDetailsBean getBookDetails() {
                return bookDetails;
            }

            public void setBookDetails(BookDetailsBean bookDetails) {
                this.bookDetails = bookDetails;
            }

            public ReadBannerBean getReadBanner() {
                return readBanner;
            }

            public void setReadBanner(ReadBannerBean readBanner) {
                this.readBanner = readBanner;
            }

            /**
             * Placement settings with an int interval; the same five fields appear in ReadingBean
             * and ReadBannerBean with identical types.
             */
            public static class StartAndHomeBean {

                /**
                 * False by default, so isAdEnable returns false for a placement whose setter was
                 * never called.
                 */
                private boolean adEnable;
                private String adFormat;
                /**
                 * Two independent id strings; either can be null on its own, and the class never
                 * picks one over the other.
                 */
                private String fb_placementId;
                private String admob_placementId;
                /**
                 * Primitive int, so an unset interval reads as 0 and cannot be told apart from an
                 * explicit zero.
                 */
                private int interval;

                public boolean isAdEnable() {
                    return adEnable;
                }

                public void setAdEnable(boolean adEnable) {
                    this.adEnable = adEnable;
                }

                public String getAdFormat() {
                    return adFormat;
                }

                public void setAdFormat(String adFormat) {
                    this.adFormat = adFormat;
                }

                public String getFb_placementId() {
                    return fb_placementId;
                }

                public void setFb_placementId(String fb_placementId) {
                    this.fb_placementId = fb_placementId;
                }

                public String getAdmob_placementId() {
                    return admob_placementId;
                }

                public void setAdmob_placementId(String admob_placementId) {
                    this.admob_placementId = admob_placementId;
                }

                public int getInterval() {
                    return interval;
                }

                public void setInterval(int interval) {
                    this.interval = interval;
                }
            }

            /**
             * Same fields as StartAndHomeBean except that interval is an Object, which can hold a
             * boxed number, a string or null.
             */
            public static class ReadHalfBean {

                private boolean adEnable;
                private String adFormat;
                private String fb_placementId;
                private String admob_placementId;
                /**
                 * Declared as Object, so no numeric type is enforced; a caller must test it with
                 * instanceof, for example against Number, before calling intValue, or a cast can
                 * throw ClassCastException.
                 */
                private Object interval;

                public boolean isAdEnable() {
                    return adEnable;
                }

                public void setAdEnable(boolean adEnable) {
                    this.adEnable = adEnable;
                }

                public String getAdFormat() {
                    return adFormat;
                }

                public void setAdFormat(String adFormat) {
                    this.adFormat = adFormat;
                }

                public String getFb_placementId() {
                    return fb_placementId;
                }

                public void setFb_placementId(String fb_placementId) {
                    this.fb_placementId = fb_placementId;
                }

                public String getAdmob_placementId() {
                    return admob_placementId;
                }

                public void setAdmob_placementId(String admob_placementId) {
                    this.admob_placementId = admob_placementId;
                }

                /**
                 * Returns the stored Object unchanged; a null result means the setter was never
                 * called or was called with null.
                 */
                public Object getInterval() {
                    return interval;
                }

                public void setInterval(Object interval) {
                    this.interval = interval;
                }
            }

            /**
             * Same shape as StartAndHomeBean, with an int interval that defaults to 0.
             */
            public static class ReadingBean {

                private boolean adEnable;
                private String adFormat;
                private String fb_placementId;
                private String admob_placementId;
                private int interval;

                public boolean isAdEnable() {
                    return adEnable;
                }

                public void setAdEnable(boolean adEnable) {
                    this.adEnable = adEnable;
                }

                public String getAdFormat() {
                    return adFormat;
                }

                public void setAdFormat(String adFormat) {
                    this.adFormat = adFormat;
                }

                public String getFb_placementId() {
                    return fb_placementId;
                }

                public void setFb_placementId(String fb_placementId) {
                    this.fb_placementId = fb_placementId;
                }

                public String getAdmob_placementId() {
                    return admob_placementId;
                }

                public void setAdmob_placementId(String admob_placementId) {
                    this.admob_placementId = admob_placementId;
                }

                /**
                 * Returns the primitive directly, so no null check or cast is needed here, unlike
                 * ReadHalfBean.getInterval.
                 */
                public int getInterval() {
                    return interval;
                }

                public void setInterval(int interval) {
                    this.interval = interval;
                }
            }

            /**
             * Same shape as ReadHalfBean: interval is an Object and needs a type check before
             * numeric use.
             */
            public static class BookshelfBean {

                private boolean adEnable;
                private String adFormat;
                private String fb_placementId;
                private String admob_placementId;
                /**
                 * Object-typed like ReadHalfBean, and null until set.
                 */
                private Object interval;

                public boolean isAdEnable() {
                    return adEnable;
                }

                public void setAdEnable(boolean adEnable) {
                    this.adEnable = adEnable;
                }

                public String getAdFormat() {
                    return adFormat;
                }

                public void setAdFormat(String adFormat) {
                    this.adFormat = adFormat;
                }

                public String getFb_placementId() {
                    return fb_placementId;
                }

                public void setFb_placementId(String fb_placementId) {
                    this.fb_placementId = fb_placementId;
                }

                public String getAdmob_placementId() {
                    return admob_placementId;
                }

                public void setAdmob_placementId(String admob_placementId) {
                    this.admob_placementId = admob_placementId;
                }

                public Object getInterval() {
                    return interval;
                }

                public void setInterval(Object interval) {
                    this.interval = interval;
                }
            }

            /**
             * Another Object-interval placement, field for field the same as BookshelfBean and
             * ReadHalfBean.
             */
            public static class BookCityBean {

                private boolean adEnable;
                private String adFormat;
                private String fb_placementId;
                private String admob_placementId;
                private Object interval;

                public boolean isAdEnable() {
                    return adEnable;
                }

                public void setAdEnable(boolean adEnable) {
                    this.adEnable = adEnable;
                }

                public String getAdFormat() {
                    return adFormat;
                }

                public void setAdFormat(String adFormat) {
                    this.adFormat = adFormat;
                }

                public String getFb_placementId() {
                    return fb_placementId;
                }

                public void setFb_placementId(String fb_placementId) {
                    this.fb_placementId = fb_placementId;
                }

                public String getAdmob_placementId() {
                    return admob_placementId;
                }

                public void setAdmob_placementId(String admob_placementId) {
                    this.admob_placementId = admob_placementId;
                }

                /**
                 * Hands back the raw Object; cast only after an instanceof check.
                 */
                public Object getInterval() {
                    return interval;
                }

                public void setInterval(Object interval) {
                    this.interval = interval;
                }
            }

            /**
             * Nested placement that shadows the package's top-level BookDetailsBean inside
             * AdConfigBean; its interval is an Object like the other three Object-interval
             * classes.
             */
            public static class BookDetailsBean {

                private boolean adEnable;
                private String adFormat;
                private String fb_placementId;
                private String admob_placementId;
                /**
                 * Null until set; callers must check its runtime type before using it as a number.
                 */
                private Object interval;

                public boolean isAdEnable() {
                    return adEnable;
                }

                public void setAdEnable(boolean adEnable) {
                    this.adEnable = adEnable;
                }

                public String getAdFormat() {
                    return adFormat;
                }

                public void setAdFormat(String adFormat) {
                    this.adFormat = adFormat;
                }

                public String getFb_placementId() {
                    return fb_placementId;
                }

                public void setFb_placementId(String fb_placementId) {
                    this.fb_placementId = fb_placementId;
                }

                public String getAdmob_placementId() {
                    return admob_placementId;
                }

                public void setAdmob_placementId(String admob_placementId) {
                    this.admob_placementId = admob_placementId;
                }

                /**
                 * Same raw Object return as the other Object-interval getters.
                 */
                public Object getInterval() {
                    return interval;
                }

                public void setInterval(Object interval) {
                    this.interval = interval;
                }
            }

            /**
             * Int-interval placement, matching StartAndHomeBean and ReadingBean field for field.
             */
            public static class ReadBannerBean {

                private boolean adEnable;
                private String adFormat;
                private String fb_placementId;
                private String admob_placementId;
                /**
                 * Reads 0 until setInterval runs.
                 */
                private int interval;

                public boolean isAdEnable() {
                    return adEnable;
                }

                public void setAdEnable(boolean adEnable) {
                    this.adEnable = adEnable;
                }

                public String getAdFormat() {
                    return adFormat;
                }

                public void setAdFormat(String adFormat) {
                    this.adFormat = adFormat;
                }

                public String getFb_placementId() {
                    return fb_placementId;
                }

                public void setFb_placementId(String fb_placementId) {
                    this.fb_placementId = fb_placementId;
                }

                public String getAdmob_placementId() {
                    return admob_placementId;
                }

                public void setAdmob_placementId(String admob_placementId) {
                    this.admob_placementId = admob_placementId;
                }

                /**
                 * Primitive return, no cast needed.
                 */
                public int getInterval() {
                    return interval;
                }

                public void setInterval(int interval) {
                    this.interval = interval;
                }
            }
        }
    }
}
