package com.eltavia.everyday.reader.holder;

/**
 * Nothing enforces start <= end; the zero defaults are always overwritten.
 */
public class IntPair {
    public int end = 0;
    public int start = 0;

    public IntPair(int startVal, int endVal) {
        this.start = startVal;
        this.end = endVal;
    }
}
