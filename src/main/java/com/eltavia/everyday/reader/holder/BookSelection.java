package com.eltavia.everyday.reader.holder;

import com.eltavia.everyday.reader.model.beans.CollBookBean;

/**
 * Mutable pair of a book and its selected flag; no copying.
 */
public class BookSelection {
    public CollBookBean book;
    public boolean selected;

    public BookSelection(boolean selectedVal, CollBookBean bookBean) {
        this.selected = selectedVal;
        this.book = bookBean;
    }
}
