/*
 * Lists book categories in the model field of a BaseBean reply. Each ModelBean has an id, a name,
 * an image address and a selection flag.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

import java.util.List;

/**
 * Book categories (/auth/bookType/gender, /auth/bookType/freeNavigator).
 */
public class BookTypeBean extends BaseBean {
    private List<ModelBean> model;

    public List<ModelBean> getModel() {
        return model;
    }

    public void setModel(List<ModelBean> model) {
        this.model = model;
    }

    public static class ModelBean {
        /**
         * typeId is a String here, while ComicsTypeBean uses an int id.
         */
        private String typeId;
        private String name;
        private String imageUrl;
        /**
         * False by default. Each item keeps its own flag, so keeping only one choice selected is
         * left to callers.
         */
        private boolean checked;

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
