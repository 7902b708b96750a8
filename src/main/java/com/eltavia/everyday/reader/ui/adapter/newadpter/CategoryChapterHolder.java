/*
 * Binds one BookChapterBean to a chapter-list row, showing its name, and its price on the lock
 * view, which is hidden once the chapter is readable. ChapterListAdapter calls highlight after
 * bindData to mark the selected row.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.model.beans.BookChapterBean;
import com.eltavia.everyday.reader.ui.base.adapter.BaseItemViewDelegate;

public class CategoryChapterHolder extends BaseItemViewDelegate<BookChapterBean> {
    private TextView titleView;
    private TextView lockView;

    @Override
    public void attach() {
        titleView = findView(R.id.category_tv_chapter);
        lockView = findView(R.id.category_iv_lock);
    }

    @Override
    public void bindData(BookChapterBean item, final int index) {
        // Reset here because highlight changes selection and color, and a row bound again for
        // another chapter must not keep them.
        titleView.setSelected(false);//书架每章的标题
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.nb_text_default));
        titleView.setText(item.getChapterName());//标题
        lockView.setText(item.getPrice() + "");//价格
        if (item.getReadAble()) {
            lockView.setVisibility(View.GONE);
        } else {
            lockView.setVisibility(View.VISIBLE);
        }

    }

    public void highlight() {
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.light_red));
        titleView.setSelected(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_category;
    }
}
