/*
 * Shapes the store reply as two nested lists: model holds the sections, and each section's
 * ModelBean holds its own comicsList of CollComicsBean. Readers walk model first, then each
 * comicsList.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

import com.eltavia.everyday.reader.model.beans.BaseBean;

import java.util.List;

/**
 * Comic store sections, each with its comics (/auth/comics/list/city).
 */
public class ShopComicsBean extends BaseBean {
    private List<ModelBean> model;

    public List<ModelBean> getModel() {
        return model;
    }

    public void setModel(List<ModelBean> model) {
        this.model = model;
    }

    public static class ModelBean {
        /**
         * Null until set, like model above.
         */
        private List<CollComicsBean> comicsList;

        public List<CollComicsBean> getComicsList() {
            return comicsList;
        }

        public void setComicsList(List<CollComicsBean> comicsList) {
            this.comicsList = comicsList;
        }
    }
}
