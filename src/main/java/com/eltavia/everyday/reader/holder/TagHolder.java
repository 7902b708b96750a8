package com.eltavia.everyday.reader.holder;

/**
 * Stores the tag reference directly; null is accepted as is.
 */
public class TagHolder {
    public String tag;

    public TagHolder(String tagStr) {
        this.tag = tagStr;
    }
}
