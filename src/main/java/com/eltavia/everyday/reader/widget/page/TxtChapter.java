package com.eltavia.everyday.reader.widget.page;

/**
 * One chapter of the catalogue as the reader sees it; NetPageLoader fills it from BookChapterBean.
 */
public class TxtChapter {
    String bookId;
    String title;
    String link;
    String bookSource;
    String chapterName;
    String chapterId;
    double price;
    boolean readAble;
    int vip;
    int chapterWords;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookSource() {
        return bookSource;
    }

    public String getChapterId() {
        return chapterId;
    }

    public boolean isReadAble() {
        return readAble;
    }
}
