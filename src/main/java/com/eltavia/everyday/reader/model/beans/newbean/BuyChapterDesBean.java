package com.eltavia.everyday.reader.model.beans.newbean;

/**
 * One choice in the buy-chapters dialog: its label, how many chapters it buys and whether it is
 * selected.
 */
public class BuyChapterDesBean {
    private String name;
    private int chapterNums;
    private boolean check;

    public BuyChapterDesBean(String name, int chapterNums) {
        this.name = name;
        this.chapterNums = chapterNums;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChapterNums() {
        return chapterNums;
    }

    public void setChapterNums(int chapterNums) {
        this.chapterNums = chapterNums;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
