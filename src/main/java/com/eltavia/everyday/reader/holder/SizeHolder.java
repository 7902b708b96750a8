package com.eltavia.everyday.reader.holder;

/**
 * Stores any int size; negatives are not rejected here.
 */
public class SizeHolder {
    public int size;

    public SizeHolder(int sizeVal) {
        this.size = sizeVal;
    }
}
