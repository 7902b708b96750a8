package com.eltavia.everyday.reader.holder;

/**
 * Public mutable int; the constructor stores the value unchecked.
 */
public class OffsetHolder {
    public int offset;

    public OffsetHolder(int offsetVal) {
        this.offset = offsetVal;
    }
}
