package com.eltavia.everyday.reader.holder;

/**
 * Stores the given level unchanged; no range is enforced here.
 */
public class LevelHolder {
    public int level;

    public LevelHolder(int levelVal) {
        this.level = levelVal;
    }
}
