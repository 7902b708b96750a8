/*
 * Binds one keyword string as the text of the single TextView in item_keyword, after attach has
 * looked that view up.
 */
package com.eltavia.everyday.reader.ui.adapter.view;

import android.widget.TextView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.ui.base.adapter.BaseItemViewDelegate;

public class KeywordHolder extends BaseItemViewDelegate<String> {
    private TextView nameView;

    @Override
    public void attach() {
        nameView = findView(R.id.keyword_tv_name);
    }

    @Override
    public void bindData(String item, final int index) {
        nameView.setText(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_keyword;
    }
}
