/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.eltavia.everyday.reader.ui.adapter;

public class Placeholder {
}
