package com.eltavia.everyday.reader.holder;

/**
 * The zero default is always replaced by the constructor argument.
 */
public class CountHolder {
    public int count = 0;

    public CountHolder(int countVal) {
        this.count = countVal;
    }
}
