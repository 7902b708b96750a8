package com.eltavia.everyday.reader.widget.page;

import java.util.ArrayList;
import java.util.List;

/**
 * One screen of a chapter: its lines, of which the first titleLines are the chapter title.
 */
class TxtPage {
    final List<String> lines = new ArrayList<>();
    int titleLines;
}
