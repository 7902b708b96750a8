package com.eltavia.everyday.reader.holder;

/**
 * Stores the key string directly, with no null check.
 */
public class KeyHolder {
    public String key;

    public KeyHolder(String keyStr) {
        this.key = keyStr;
    }
}
