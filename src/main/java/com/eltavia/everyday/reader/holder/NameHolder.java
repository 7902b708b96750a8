package com.eltavia.everyday.reader.holder;

/**
 * Holds the name reference directly; null and empty are stored unchanged.
 */
public class NameHolder {
    public String name;

    public NameHolder(String nameVal) {
        this.name = nameVal;
    }
}
