package com.eltavia.everyday.reader.holder;

import com.eltavia.everyday.reader.model.beans.CollBookBean;

/**
 * Holds the given book reference directly; null is stored unchanged.
 */
public class CollBookWrapper {
    public CollBookBean book;

    public CollBookWrapper(CollBookBean bookBean) {
        this.book = bookBean;
    }
}
