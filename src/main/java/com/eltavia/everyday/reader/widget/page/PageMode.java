/*
 * Enumerates the five modes named SIMULATION, COVER, SLIDE, NONE and SCROLL.
 */
package com.eltavia.everyday.reader.widget.page;

public enum PageMode {
    SIMULATION, COVER, SLIDE, NONE, SCROLL
}
