/*
 * Names two text encodings, UTF8 and GBK, as enum constants.
 */
package com.eltavia.everyday.reader.utils;

public enum Charset {
    UTF8, GBK
}
