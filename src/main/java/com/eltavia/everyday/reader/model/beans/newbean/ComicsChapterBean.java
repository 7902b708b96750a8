/*
 * Holds one comic chapter's details in mutable fields with plain getters and setters. comicsId
 * ties the chapter to its comic and is filled by CollComicsBean.setComicsChapters.
 */
package com.eltavia.everyday.reader.model.beans.newbean;

/**
 * A comic chapter: the server's chapter list item and a row of COMICS_CHAPTER_BEAN (key name).
 */
public class ComicsChapterBean {
    private String chapterId;
    private String source;
    private String name;
    private boolean vip;
    /**
     * An Integer, so price may be null; assigning it to an int unboxes it and throws
     * NullPointerException.
     */
    private Integer price;
    private boolean readAble;
    /**
     * start and end are stored as given; nothing here checks their order.
     */
    private long start;
    private long end;
    private String comicsId;

    /**
     * Assigns arguments in declaration order. Same-typed neighbours such as start and end swap
     * silently if passed in the wrong order.
     */
    public ComicsChapterBean(String chapterId, String source, String name, boolean vip, Integer price, boolean readAble, long start, long end, String comicsId) {
        this.chapterId = chapterId;
        this.source = source;
        this.name = name;
        this.vip = vip;
        this.price = price;
        this.readAble = readAble;
        this.start = start;
        this.end = end;
        this.comicsId = comicsId;
    }

    /**
     * Leaves strings and price null, flags false, and start and end 0.
     */
    public ComicsChapterBean() {
    }

    public String getChapterId() { return chapterId; }
    public void setChapterId(String chapterId) { this.chapterId = chapterId; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean getVip() { return vip; }
    public void setVip(boolean vip) { this.vip = vip; }
    public Integer getPrice() { return price; }
    public void setPrice(Integer price) { this.price = price; }
    public boolean getReadAble() { return readAble; }
    public void setReadAble(boolean readAble) { this.readAble = readAble; }
    public long getStart() { return start; }
    public void setStart(long start) { this.start = start; }
    public long getEnd() { return end; }
    public void setEnd(long end) { this.end = end; }
    public String getComicsId() { return comicsId; }
    public void setComicsId(String comicsId) { this.comicsId = comicsId; }
}
