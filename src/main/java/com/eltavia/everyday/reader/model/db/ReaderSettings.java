/*
 * Reads and writes each reader setting under its own SharedPrefs key, with a fixed fallback when
 * nothing was saved, through one lazily made instance. Enum settings are stored as ordinals, and
 * text size has a separate flag that, when set, overrides any saved size.
 */
package com.eltavia.everyday.reader.model.db;

import com.eltavia.everyday.reader.utils.ScreenUtils;
import com.eltavia.everyday.reader.utils.SharedPrefs;
import com.eltavia.everyday.reader.widget.page.PageMode;
import com.eltavia.everyday.reader.widget.page.PageStyle;

/**
 * Reader preferences over SharedPrefs, under the shared_read_ key prefix.
 */
public class ReaderSettings {
    /**
     * These strings are the stored keys; changing one leaves values saved under the old key
     * unread.
     */
    private static final String TEXT_SIZE = "shared_read_text_size";
    private static final String TEXT_DEFAULT = "shared_read_text_default";
    private static final String PAGE_MODE = "shared_read_mode";
    private static final String PAGE_STYLE = "shared_read_bg";
    private static final String NIGHT_MODE = "shared_read_night_mode";
    private static final String BRIGHTNESS = "shared_read_brightness";
    private static final String BRIGHTNESS_AUTO = "shared_read_is_brightness_auto";
    private static final String VOLUME_TURN_PAGE = "shared_read_volume_turn_page";
    private static final String FULL_SCREEN = "shared_read_full_screen";

    /**
     * volatile pairs with the double-checked lock below so other threads never see a half-built
     * instance.
     */
    private static volatile ReaderSettings instance;
    private final SharedPrefs prefs = SharedPrefs.getInstance();

    public static ReaderSettings getInstance() {
        if (instance == null) {
            synchronized (ReaderSettings.class) {
                if (instance == null) {
                    instance = new ReaderSettings();
                }
            }
        }
        return instance;
    }

    public int getDefaultTextSize() {
        // Computed on every call through ScreenUtils.spToPx rather than cached.
        return ScreenUtils.spToPx(18);
    }

    public int getTextSize() {
        // Example: with the default flag true and 40 saved, the default is returned; with the flag
        // false and nothing saved, prefs falls back to the default too.
        return isDefaultTextSize() ? getDefaultTextSize() : prefs.getInt(TEXT_SIZE, getDefaultTextSize());
    }

    public void setTextSize(int textSize) {
        prefs.putInt(TEXT_SIZE, textSize);
    }

    public boolean isDefaultTextSize() {
        return prefs.getBoolean(TEXT_DEFAULT, false);
    }

    public void setDefaultTextSize(boolean isDefault) {
        prefs.putBoolean(TEXT_DEFAULT, isDefault);
    }

    public PageMode getPageMode() {
        // Saved as an ordinal, so reordering PageMode constants changes what a saved value means,
        // and a saved ordinal at or beyond values().length throws ArrayIndexOutOfBoundsException.
        return PageMode.values()[prefs.getInt(PAGE_MODE, PageMode.SIMULATION.ordinal())];
    }

    public void setPageMode(PageMode mode) {
        prefs.putInt(PAGE_MODE, mode.ordinal());
    }

    public PageStyle getPageStyle() {
        // Same ordinal scheme as getPageMode, falling back to BG_0.
        return PageStyle.values()[prefs.getInt(PAGE_STYLE, PageStyle.BG_0.ordinal())];
    }

    public void setPageStyle(PageStyle style) {
        prefs.putInt(PAGE_STYLE, style.ordinal());
    }

    public boolean isNightMode() {
        return prefs.getBoolean(NIGHT_MODE, false);
    }

    public void setNightMode(boolean nightMode) {
        prefs.putBoolean(NIGHT_MODE, nightMode);
    }

    /** 0 - 255 */
    public int getBrightness() {
        // Falls back to 128 when nothing was saved; the setter stores any int without clamping it
        // to the 0 - 255 range.
        return prefs.getInt(BRIGHTNESS, 128);
    }

    public void setBrightness(int brightness) {
        prefs.putInt(BRIGHTNESS, brightness);
    }

    public boolean isBrightnessAuto() {
        return prefs.getBoolean(BRIGHTNESS_AUTO, false);
    }

    public void setBrightnessAuto(boolean auto) {
        prefs.putBoolean(BRIGHTNESS_AUTO, auto);
    }

    public boolean isVolumeTurnPage() {
        return prefs.getBoolean(VOLUME_TURN_PAGE, false);
    }

    public boolean isFullScreen() {
        return prefs.getBoolean(FULL_SCREEN, false);
    }

    /** The comics reader's name for the full-screen setting. */
    public boolean isNavBarShown() {
        return isFullScreen();
    }
}
