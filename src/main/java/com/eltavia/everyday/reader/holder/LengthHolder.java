package com.eltavia.everyday.reader.holder;

/**
 * Public mutable length; the constructor accepts any int value.
 */
public class LengthHolder {
    public int length;

    public LengthHolder(int lengthVal) {
        this.length = lengthVal;
    }
}
