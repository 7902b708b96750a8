package com.eltavia.everyday.reader.holder;

/**
 * Stores any int unchecked, including negative values.
 */
public class IndexHolder {
    public int index;

    public IndexHolder(int indexVal) {
        this.index = indexVal;
    }
}
