package com.eltavia.everyday.reader.model.beans;

/**
 * One chapter's text as the server sends it (content AES-encrypted) or as read from the local file.
 */
public class ChapterInfoBean {
    private String bookId;
    private String chapterId;
    private String chapterName;
    private String content;

    public String getBookId() { return bookId; }
    public void setBookId(String bookId) { this.bookId = bookId; }
    public String getChapterId() { return chapterId; }
    public void setChapterId(String chapterId) { this.chapterId = chapterId; }
    public String getChapterName() { return chapterName; }
    public void setChapterName(String chapterName) { this.chapterName = chapterName; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
