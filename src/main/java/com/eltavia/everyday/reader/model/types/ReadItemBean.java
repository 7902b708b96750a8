package com.eltavia.everyday.reader.model.types;

/**
 * An item of the reader's list.
 */
public class ReadItemBean {
}
