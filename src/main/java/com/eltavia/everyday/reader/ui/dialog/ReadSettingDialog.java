/*
 * Shows a dialog at the bottom of the screen whose controls change the reader's brightness, text
 * size, page mode and page background. Every control starts from the values in ReaderSettings.
 * Brightness and the auto and default flags are saved to ReaderSettings directly, while text size,
 * page mode and background are passed to the PageLoader. Changing the brightness or text size by
 * hand unchecks the matching auto or default box.
 */
package com.eltavia.everyday.reader.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavia.everyday.reader.model.db.ReaderSettings;
import com.eltavia.everyday.reader.ui.adapter.PageStyleAdapter;
import com.eltavia.everyday.reader.utils.BrightnessUtils;
import com.eltavia.everyday.reader.widget.page.PageLoader;
import com.eltavia.everyday.reader.widget.page.PageMode;
import com.eltavia.everyday.reader.widget.page.PageStyle;
import com.pridario.book.reader.free.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Reader settings at the bottom of the screen: brightness, font size, page mode and background.
 */
public class ReadSettingDialog extends Dialog {
    private final Activity mActivity;
    private final PageLoader mPageLoader;
    /**
     * This shared settings store supplies the initial values and is written by the brightness,
     * auto and default-size controls.
     */
    private final ReaderSettings mSettings = ReaderSettings.getInstance();
    private SeekBar mSbBrightness;
    private CheckBox mCbBrightnessAuto;
    private CheckBox mCbFontDefault;
    private TextView mTvFont;

    public ReadSettingDialog(Activity activity, PageLoader pageLoader) {
        super(activity);
        mActivity = activity;
        mPageLoader = pageLoader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call has to come before setContentView, because window features cannot be requested
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_read_setting);
        Window window = getWindow();
        // Bottom gravity, full width and wrapped height make the dialog a strip along the lower
        // edge of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mSbBrightness = findViewById(R.id.read_setting_sb_brightness);
        mCbBrightnessAuto = findViewById(R.id.read_setting_cb_brightness_auto);
        // Initial values are set before the listeners are attached, so opening the dialog fires no
        // listener and overwrites no setting.
        mSbBrightness.setProgress(mSettings.getBrightness());
        mCbBrightnessAuto.setChecked(mSettings.isBrightnessAuto());
        mSbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user are applied; progress changes made in code are ignored.
                if (fromUser) {
                    // Unchecking auto also fires the checkbox listener, which saves the off state
                    // and applies the slider's brightness.
                    mCbBrightnessAuto.setChecked(false);
                    BrightnessUtils.setBrightness(mActivity, progress);
                    mSettings.setBrightness(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mCbBrightnessAuto.setOnCheckedChangeListener((v, checked) -> {
            mSettings.setBrightnessAuto(checked);
            // Checking hands brightness back to the system default; unchecking reapplies the
            // slider value.
            if (checked) {
                BrightnessUtils.setDefaultBrightness(mActivity);
            } else {
                BrightnessUtils.setBrightness(mActivity, mSbBrightness.getProgress());
            }
        });

        mTvFont = findViewById(R.id.read_setting_tv_font);
        mCbFontDefault = findViewById(R.id.read_setting_cb_font_default);
        mTvFont.setText(String.valueOf(mSettings.getTextSize()));
        mCbFontDefault.setChecked(mSettings.isDefaultTextSize());
        findViewById(R.id.read_setting_tv_font_minus).setOnClickListener(v -> changeTextSize(-1));
        findViewById(R.id.read_setting_tv_font_plus).setOnClickListener(v -> changeTextSize(1));
        mCbFontDefault.setOnCheckedChangeListener((v, checked) -> {
            mSettings.setDefaultTextSize(checked);
            // Unchecking keeps the current size; only checking switches to the default size.
            if (checked) {
                setTextSize(mSettings.getDefaultTextSize());
            }
        });

        RadioGroup rgPageMode = findViewById(R.id.read_setting_rg_page_mode);
        ((RadioButton) rgPageMode.getChildAt(mSettings.getPageMode().ordinal())).setChecked(true);
        // The checked button's index among the group's children is used as the PageMode ordinal,
        // and the initial check uses the same mapping, so the buttons must be laid out in PageMode
        // order.
        rgPageMode.setOnCheckedChangeListener((group, checkedId) -> mPageLoader.setPageMode(
                PageMode.values()[group.indexOfChild(group.findViewById(checkedId))]));

        List<Drawable> backgrounds = new ArrayList<>();
        // Builds one colour swatch for every style except NIGHT, in declaration order.
        for (PageStyle style : PageStyle.values()) {
            if (style != PageStyle.NIGHT) {
                backgrounds.add(new ColorDrawable(style.getBgColor()));
            }
        }
        PageStyleAdapter styleAdapter = new PageStyleAdapter();
        styleAdapter.setPageStyle(mSettings.getPageStyle());
        styleAdapter.refreshItems(backgrounds);
        // The clicked swatch's position is used directly as an index into PageStyle.values().
        styleAdapter.setOnItemClickListener((v, pos) -> mPageLoader.setPageStyle(PageStyle.values()[pos]));
        RecyclerView rvBg = findViewById(R.id.read_setting_rv_bg);
        rvBg.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvBg.setAdapter(styleAdapter);
    }

    private void changeTextSize(int delta) {
        // Steps from the size saved in ReaderSettings. For example, 10 with delta -1 gives 9,
        // which is below the floor of 10, so nothing changes; 10 with +1 gives 11.
        int size = mSettings.getTextSize() + delta;
        if (size < 10) {
            return;
        }
        // A manual change leaves default mode; the checkbox listener saves that flag, and the size
        // set on the next line stands.
        mCbFontDefault.setChecked(false);
        setTextSize(size);
    }

    private void setTextSize(int size) {
        mTvFont.setText(String.valueOf(size));
        mPageLoader.setTextSize(size);
    }

    /** Whether the reader follows the system brightness (the auto option). */
    public boolean isFollowSystemBrightness() {
        // Reads the stored auto flag, which the auto-brightness box keeps in step whenever it is
        // toggled.
        return mSettings.isBrightnessAuto();
    }
}
