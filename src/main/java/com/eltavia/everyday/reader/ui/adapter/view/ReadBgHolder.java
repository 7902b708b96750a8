/*
 * Binds a background Drawable to a circular swatch. bindData shows the drawable over the white
 * style shape, and setSelectedBackground replaces that shape with the red-cornered one. Binding
 * again restores the white shape.
 */
package com.eltavia.everyday.reader.ui.adapter.view;

import android.graphics.drawable.Drawable;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.ui.base.adapter.BaseItemViewDelegate;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReadBgHolder extends BaseItemViewDelegate<Drawable> {
    private CircleImageView backgroundView;

    @Override
    public void attach() {
        backgroundView = findView(R.id.read_bg_view);
    }

    @Override
    public void bindData(Drawable item, int index) {
        backgroundView.setImageDrawable(item);
        backgroundView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_setting_style_white));
    }

    public void setSelectedBackground() {
        backgroundView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_setting_style_corner_red));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_read_bg;
    }
}
