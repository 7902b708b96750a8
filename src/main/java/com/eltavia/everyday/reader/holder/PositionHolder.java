package com.eltavia.everyday.reader.holder;

/**
 * Stores any int position unchecked; negative values are kept.
 */
public class PositionHolder {
    public int position;

    public PositionHolder(int positionVal) {
        this.position = positionVal;
    }
}
