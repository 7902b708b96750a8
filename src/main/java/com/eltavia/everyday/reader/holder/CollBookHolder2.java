package com.eltavia.everyday.reader.holder;

import com.eltavia.everyday.reader.model.beans.CollBookBean;

/**
 * Stores the given bean reference as is; null is accepted.
 */
public class CollBookHolder2 {
    public CollBookBean book;

    public CollBookHolder2(CollBookBean bookBean) {
        this.book = bookBean;
    }
}
