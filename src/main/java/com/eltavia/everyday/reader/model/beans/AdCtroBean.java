/*
 * Describes a nested payload: AdCtroBean inherits the ok, msg, rCode and timestamp status fields
 * from BaseBean and adds one ModelBean, which in turn holds seven per-scene beans. Every scene
 * bean carries the same five values, adEnable, adFormat, fb_placementId, admob_placementId and
 * interval, each with a plain getter and setter and no checks. A caller reaches a value in two
 * hops, getModel() and then a scene getter such as getReadScene(). It must test each hop for null,
 * because nothing here creates the nested objects. All classes are mutable and unsynchronized, so
 * a value written by one thread carries no visibility guarantee for another.
 */
package com.eltavia.everyday.reader.model.beans;

/**
 * Extends BaseBean without a type argument, so the inherited generic parameter is raw here; the
 * status fields come along unchanged.
 */
public class AdCtroBean extends BaseBean {

    /**
     * Null until setModel is called; getModel hands back this same reference, so changes made
     * through it show up in this bean.
     */
    private ModelBean model;

    public ModelBean getModel() {
        return model;
    }

    /**
     * Replaces the whole nested tree at once; passing null makes getModel return null again.
     */
    public void setModel(ModelBean model) {
        this.model = model;
    }

    /**
     * Static, so it needs no enclosing AdCtroBean and can be built alone through its implicit
     * no-arg constructor. Its seven fields each point to a different scene type, and a field left
     * unset reads as null.
     */
    public static class ModelBean {

        /**
         * Each of these seven references is set on its own; filling one does not fill the rest.
         */
        private ReadHalfSceneBean readHalfScene;
        private ReadSceneBean readScene;
        private BookshelfSceneBean bookshelfScene;
        private BookCitySceneBean bookCityScene;
        private BookDetailsBean bookDetails;
        private MineSceneBean mineScene;

        private StartSceneBean startScene;

        public StartSceneBean getStartScene() {
            return startScene;
        }

        public void setStartScene(StartSceneBean startScene) {
            this.startScene = startScene;
        }

        public ReadHalfSceneBean getReadHalfScene() {
            return readHalfScene;
        }

        public void setReadHalfScene(ReadHalfSceneBean readHalfScene) {
            this.readHalfScene = readHalfScene;
        }

        public ReadSceneBean getReadScene() {
            return readScene;
        }

        public void setReadScene(ReadSceneBean readScene) {
            this.readScene = readScene;
        }

        public BookshelfSceneBean getBookshelfScene() {
            return bookshelfScene;
        }

        public void setBookshelfScene(BookshelfSceneBean bookshelfScene) {
            this.bookshelfScene = bookshelfScene;
        }

        public BookCitySceneBean getBookCityScene() {
            return bookCityScene;
        }

        public void setBookCityScene(BookCitySceneBean bookCityScene) {
            this.bookCityScene = bookCityScene;
        }

        public BookDetailsBean getBookDetails() {
            return bookDetails;
        }

        public void setBookDetails(BookDetailsBean bookDetails) {
            this.bookDetails = bookDetails;
        }

        public MineSceneBean getMineScene() {
            return mineScene;
        }

        public void setMineScene(MineSceneBean mineScene) {
            this.mineScene = mineScene;
        }

        /**
         * Each scene class below is a separate type with identical fields. A StartSceneBean cannot
         * be passed where, say, a ReadSceneBean is expected, so shared handling has to be written
         * per type.
         */
        public static class StartSceneBean {

            /**
             * A primitive boolean, so an instance that was never given a value reports false from
             * isAdEnable rather than null.
             */
            private boolean adEnable;
            private String adFormat;
            private String fb_placementId;
            private String admob_placementId;
            /**
             * A primitive int that is 0 when never set; the setter takes any value, negative
             * included, without a range check.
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

            /**
             * Setters in all seven classes store the argument as given, so an empty string stays
             * empty and is not turned into null.
             */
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
         * Same five fields as StartSceneBean; a ModelBean without this part returns null from
         * getReadHalfScene, so test for null before reading isAdEnable.
         */
        public static class ReadHalfSceneBean {

            private boolean adEnable;
            private String adFormat;
            /**
             * fb_placementId and admob_placementId are separate strings that can each be null on
             * their own; nothing here requires either to be set when adEnable is true.
             */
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

            public int getInterval() {
                return interval;
            }

            public void setInterval(int interval) {
                this.interval = interval;
            }
        }

        /**
         * Held in ModelBean's readScene field, distinct from readHalfScene even though both
         * classes carry the same fields.
         */
        public static class ReadSceneBean {

            private boolean adEnable;
            /**
             * adFormat is stored as free text; no value is checked against a fixed list, and it
             * stays null until setAdFormat is called.
             */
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

            public int getInterval() {
                return interval;
            }

            public void setInterval(int interval) {
                this.interval = interval;
            }
        }

        /**
         * Reached through getBookshelfScene; like the others it keeps only what its setters were
         * last given, with no defaults beyond false, 0 and null.
         */
        public static class BookshelfSceneBean {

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

            public int getInterval() {
                return interval;
            }

            public void setInterval(int interval) {
                this.interval = interval;
            }
        }

        /**
         * Reached through getBookCityScene; a second setInterval or setAdEnable call simply
         * overwrites the earlier value.
         */
        public static class BookCitySceneBean {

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

            public int getInterval() {
                return interval;
            }

            public void setInterval(int interval) {
                this.interval = interval;
            }
        }

        /**
         * Stored in ModelBean's bookDetails field, the only scene field whose name does not end in
         * Scene, so its accessors are getBookDetails and setBookDetails.
         */
        public static class BookDetailsBean {

            /**
             * Field defaults apply per instance: a new BookDetailsBean starts with adEnable false
             * even if another scene bean has it true.
             */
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

            public int getInterval() {
                return interval;
            }

            public void setInterval(int interval) {
                this.interval = interval;
            }
        }

        /**
         * The last of the seven scene types, read through getMineScene; its fields follow the same
         * defaults: false for adEnable, 0 for interval and null for the three strings.
         */
        public static class MineSceneBean {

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

            public int getInterval() {
                return interval;
            }

            public void setInterval(int interval) {
                this.interval = interval;
            }
        }
    }
}
