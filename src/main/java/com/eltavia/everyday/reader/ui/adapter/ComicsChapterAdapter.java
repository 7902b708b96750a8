/*
 * Shows a list of comic chapters, each row holding a title and a price label that is hidden when
 * the chapter is readable, and highlights one selected row. The base item adapter builds and binds
 * each row. getView then reads the row's ComicsChapterViewHolder from the view tag and calls
 * highlight only when the position equals selectedPosition. bindData always restores the default
 * title colour and unselected state, so a reused row loses an earlier highlight unless highlight
 * runs again.
 */
package com.eltavia.everyday.reader.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsChapterBean;
import com.eltavia.everyday.reader.ui.base.BaseItemAdapter;
import com.eltavia.everyday.reader.ui.base.adapter.BaseItemViewDelegate;
import com.eltavia.everyday.reader.ui.base.adapter.ItemViewDelegate;

public class ComicsChapterAdapter extends BaseItemAdapter<ComicsChapterBean> {
    /**
     * Index of the highlighted row; it starts at 0, so the first chapter is highlighted before any
     * call to setSelectedPosition.
     */
    private int selectedPosition = 0;//default select position

    @Override
    protected ItemViewDelegate<ComicsChapterBean> createViewHolder(int viewType) {
        return new ComicsChapterViewHolder();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The cast relies on the tag holding this adapter's view holder; any other tag would throw
        // ClassCastException.
        ComicsChapterViewHolder tag = (ComicsChapterViewHolder) view.getTag();
        if (position == selectedPosition) {
            tag.highlight();
        }
        return view;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Redraws every row, so the previously selected row falls back to its default look and the
        // new one is highlighted.
        notifyDataSetChanged();
    }

    public class ComicsChapterViewHolder extends BaseItemViewDelegate<ComicsChapterBean> {
        private TextView titleView;
        private TextView lockView;

        @Override
        protected int getLayoutId() {
            return R.layout.item_comics_category;
        }

        @Override
        public void attach() {
            titleView = (TextView) findView(R.id.category_tv_chapter);
            lockView = (TextView) findView(R.id.category_iv_lock);
        }

        @Override
        public void bindData(ComicsChapterBean data, int position) {
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.nb_text_default));
            // The price is shown as plain text through string concatenation, so a price of 30
            // becomes "30".
            lockView.setText(data.getPrice() + "");
            titleView.setSelected(false);
            titleView.setText(data.getName());
            if (data.getReadAble()) {
                lockView.setVisibility(View.GONE);
            } else {
                lockView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * current item highlight
         */
        public void highlight() {
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.nb_bg_theme));
            titleView.setSelected(true);
        }

    }
}
