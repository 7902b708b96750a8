/*
 * Binds a string to a horizontal type tag. bindData sets the plain look, default text color on
 * white, and highlight swaps to white text on the green tag shape. A highlighted view that is
 * bound again returns to the plain look.
 */
package com.eltavia.everyday.reader.ui.adapter.view;

import android.widget.TextView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.ui.base.adapter.BaseItemViewDelegate;

public class HorizonTagHolder extends BaseItemViewDelegate<String> {
    private TextView nameView;

    @Override
    public void attach() {
        nameView = findView(R.id.horizon_tag_tv_name);
    }

    @Override
    public void bindData(String item, final int index) {
        nameView.setText(item);

        nameView.setTextColor(getContext().getResources().getColor(R.color.nb_text_default_2));
        nameView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
    }

    public void highlight() {

        nameView.setTextColor(getContext().getResources().getColor(R.color.white));
        nameView.setBackground(getContext().getDrawable(R.drawable.shap_book_type_tag_green));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_horizon_type_tag;
    }
}
