/*
 * Stores which chapter of one comic was last read, keyed by the comic's id, with plain getters and
 * setters.
 */
package com.eltavia.everyday.reader.model.beans;

/**
 * Reading position in a shelf comic: chapter index (COMICS_RECORD_BEAN, key comicsId).
 */
public class ComicsRecordBean {
    private String comicsId;
    private int chapter;

    public ComicsRecordBean(String comicsId, int chapter) {
        this.comicsId = comicsId;
        this.chapter = chapter;
    }

    /**
     * With this constructor comicsId stays null and chapter is 0.
     */
    public ComicsRecordBean() {
    }

    public String getComicsId() { return comicsId; }
    public void setComicsId(String comicsId) { this.comicsId = comicsId; }
    public int getChapter() { return chapter; }
    public void setChapter(int chapter) { this.chapter = chapter; }
}
