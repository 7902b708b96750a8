/*
 * Holds one book chapter's data in mutable fields with plain getters and setters. An instance is
 * built either all at once through the full constructor or empty and then filled by setters.
 * DownloadTaskBean.setBookChapters writes its own task name into taskName, and that is how a
 * chapter is tied to a download task.
 */
package com.eltavia.everyday.reader.model.beans;

/**
 * A book chapter: the server's chapter list item and a row of BOOK_CHAPTER_BEAN (key chapterName).
 */
public class BookChapterBean {
    private String id;
    private String chapterId;
    private String link;
    private String chapterName;
    private String content;
    /**
     * Null until the chapter is put in a download task; DownloadTaskBean.setBookChapters then
     * overwrites it with that task's name.
     */
    private String taskName;
    /**
     * unreadble and readAble are separate flags, and nothing here keeps them consistent, so
     * setting one leaves the other as it was.
     */
    private boolean unreadble;
    /**
     * vip is an int here, while ComicsChapterBean keeps vip as a boolean.
     */
    private int vip;
    private double price;
    private boolean readAble;
    private int chapterWords;
    private String source;
    private String bookId;
    /**
     * start and end are stored as given; nothing here checks that start is not after end.
     */
    private long start;
    private long end;

    /**
     * Arguments are assigned in declaration order. Swapping two of the same type, such as start
     * and end or chapterId and link, still compiles but stores wrong values.
     */
    public BookChapterBean(String id, String chapterId, String link, String chapterName, String content, String taskName, boolean unreadble, int vip, double price, boolean readAble, int chapterWords, String source, String bookId, long start, long end) {
        this.id = id;
        this.chapterId = chapterId;
        this.link = link;
        this.chapterName = chapterName;
        this.content = content;
        this.taskName = taskName;
        this.unreadble = unreadble;
        this.vip = vip;
        this.price = price;
        this.readAble = readAble;
        this.chapterWords = chapterWords;
        this.source = source;
        this.bookId = bookId;
        this.start = start;
        this.end = end;
    }

    /**
     * Leaves strings null, numbers 0 and flags false until setters run.
     */
    public BookChapterBean() {
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getChapterId() { return chapterId; }
    public void setChapterId(String chapterId) { this.chapterId = chapterId; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public String getChapterName() { return chapterName; }
    public void setChapterName(String chapterName) { this.chapterName = chapterName; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTaskName() { return taskName; }
    public void setTaskName(String taskName) { this.taskName = taskName; }
    public boolean getUnreadble() { return unreadble; }
    public void setUnreadble(boolean unreadble) { this.unreadble = unreadble; }
    public int getVip() { return vip; }
    public void setVip(int vip) { this.vip = vip; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public boolean getReadAble() { return readAble; }
    public void setReadAble(boolean readAble) { this.readAble = readAble; }
    public int getChapterWords() { return chapterWords; }
    public void setChapterWords(int chapterWords) { this.chapterWords = chapterWords; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getBookId() { return bookId; }
    public void setBookId(String bookId) { this.bookId = bookId; }
    public long getStart() { return start; }
    public void setStart(long start) { this.start = start; }
    public long getEnd() { return end; }
    public void setEnd(long end) { this.end = end; }
}
