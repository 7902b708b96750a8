package com.eltavia.everyday.reader.model.beans.newbean;

/**
 * One page image of a comic chapter (/auth/comics/chapter/img).
 */
public class ComicsChapterInforBean {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
