package com.eltavia.everyday.reader.holder;

/**
 * Public mutable holder; the string is stored without checks, null allowed.
 */
public class TextHolder {
    public String text;

    public TextHolder(String textStr) {
        this.text = textStr;
    }
}
