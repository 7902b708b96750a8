/*
 * Binds a TxtChapter to a chapter-list row, using the same item_category layout as
 * CategoryChapterHolder. The title color shows whether BookTextReader.exists2 returns true for the
 * chapter's source, book id and chapter id. A lock icon shows for chapters that are not readable,
 * and highlight sets the theme color and selection after bindData.
 */
package com.eltavia.everyday.reader.ui.adapter.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.ui.base.adapter.BaseItemViewDelegate;
import com.eltavia.everyday.reader.utils.BookTextReader;
import com.eltavia.everyday.reader.widget.page.TxtChapter;

public class TxtChapterHolder extends BaseItemViewDelegate<TxtChapter> {
    private TextView titleView;
    private TextView lockView;

    @Override
    public void attach() {
        titleView = findView(R.id.category_tv_chapter);
        lockView = findView(R.id.category_iv_lock);
    }

    @Override
    public void bindData(TxtChapter item, final int index) {

        // A null book id skips the exists2 call and takes the second color, nb_text_common_l2.
        if (item.getBookId()!=null&&BookTextReader.exists2(item.getBookSource(),item.getBookId(), item.getChapterId())) {
            Drawable drawable =
                    ContextCompat.getDrawable(getContext(), R.drawable.selector_category_load);
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.nb_text_default));
        } else {
            Drawable drawable = ContextCompat.getDrawable(getContext(),
                    R.drawable.selector_category_unload);
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.nb_text_common_l2));
        }
        // Selection is reset on every bind, so only a later highlight call marks a row.
        titleView.setSelected(false);
        titleView.setText(item.getTitle());
        if (item.isReadAble()) {
            lockView.setVisibility(View.GONE);
        } else {
            lockView.setVisibility(View.VISIBLE);
        }

    }

    public void highlight() {
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.nb_bg_theme));
        titleView.setSelected(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_category;
    }
}
