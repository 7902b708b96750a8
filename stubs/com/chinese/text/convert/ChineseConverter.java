// Stand-in for the ChineseConverter library: converts between simplified and traditional Chinese with
// opencc4j's OpenCC dictionaries. Mode 0 gives simplified text, mode 1 traditional.
package com.chinese.text.convert;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

public class ChineseConverter {
    public static String convert(String text, int mode) {
        return mode == 1 ? ZhConverterUtil.toTraditional(text) : ZhConverterUtil.toSimple(text);
    }
}
