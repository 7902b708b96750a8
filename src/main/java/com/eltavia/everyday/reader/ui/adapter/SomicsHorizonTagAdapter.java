/*
 * Shows a horizontal list of text tags in a RecyclerView and marks one tag as selected with white
 * text on a green background. Each bind first paints the tag in the default grey on white in
 * bindData. onBindViewHolder then applies highlight only to the row at selectedPosition. Tapping a
 * tag or calling selectPosition moves the selection and redraws every row.
 */
package com.eltavia.everyday.reader.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.ui.base.adapter.BaseItemViewDelegate;
import com.eltavia.everyday.reader.ui.base.adapter.BaseListAdapter;
import com.eltavia.everyday.reader.ui.base.adapter.BaseViewHolder;
import com.eltavia.everyday.reader.ui.base.adapter.ItemViewDelegate;

/**
 * category tag adapter
 */

public class SomicsHorizonTagAdapter extends BaseListAdapter<String> {

    /**
     * Starts at 0, so the first tag is highlighted until another one is chosen.
     */
    private int selectedPosition = 0;//default select position

    @Override
    protected ItemViewDelegate<String> createViewHolder(int viewType) {
        return new TagViewHolder();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Reaches the TagViewHolder through the BaseViewHolder's delegate field; the cast assumes
        // every holder was built by createViewHolder above.
        TagViewHolder tagViewHolder = (TagViewHolder) (((BaseViewHolder) holder).delegate);
        if (position == selectedPosition) {
            tagViewHolder.highlight();
        }
    }

    public void selectPosition(int position) {
        setSelectedPosition(position);
    }


    @Override
    protected void onItemClick(View view, int position) {
        // The base click handling runs first, and then the tapped tag becomes the selection.
        super.onItemClick(view, position);
        setSelectedPosition(position);
    }

    /**
     * Shared by taps and selectPosition, so both paths update the index and refresh every row the
     * same way.
     */
    private void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public class TagViewHolder extends BaseItemViewDelegate<String> {

        private TextView nameView;

        @Override
        protected int getLayoutId() {
            return R.layout.item_somics_horizon_type_tag;
        }

        @Override
        public void attach() {
            nameView = (TextView) findView(R.id.horizon_tag_tv_name);
        }

        @Override
        public void bindData(String data, int position) {
            nameView.setText(data);
            //first reset other is gray color
            nameView.setTextColor(getContext().getResources().getColor(R.color.nb_text_default_2));
            // Resetting the background matters because highlight replaces it with a drawable;
            // without this, a reused row would keep the green shape.
            nameView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }

        /**
         * current item highlight
         */
        public void highlight() {
            nameView.setTextColor(getContext().getResources().getColor(R.color.white));
            nameView.setBackground(getContext().getDrawable(R.drawable.shap_book_type_tag_green));
        }

    }
}
