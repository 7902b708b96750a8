package com.eltavia.everyday.reader.widget.page;

/**
 * Reading backgrounds; the ordinal is what ReaderSettings saves and PageStyleAdapter indexes.
 * NIGHT is drawn in night mode and is not offered as a background.
 */
public enum PageStyle {
    BG_0(0xFF3A3026, 0xFFF5EFDC),
    BG_1(0xFF2F3B2A, 0xFFD8E8CF),
    BG_2(0xFF2A3440, 0xFFD6E4F0),
    BG_3(0xFF3C2D2D, 0xFFF3DCDC),
    BG_4(0xFF222222, 0xFFFFFFFF),
    NIGHT(0xFF8A8A8A, 0xFF121212);

    private final int fontColor;
    private final int bgColor;

    PageStyle(int fontColor, int bgColor) {
        this.fontColor = fontColor;
        this.bgColor = bgColor;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getBgColor() {
        return bgColor;
    }
}
