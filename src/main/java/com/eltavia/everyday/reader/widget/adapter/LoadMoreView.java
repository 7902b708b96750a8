/*
 * Centred text row used as a RecyclerView item, showing one of two string resources from the
 * adapter's Options depending on whether more pages remain.
 */
package com.eltavia.everyday.reader.widget.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Last row of a WholeAdapter list: "loading" while the next page is asked for, "no more" after
 * an empty page.
 */
public class LoadMoreView extends TextView {
    private final WholeAdapter.Options mOptions;

    public LoadMoreView(Context context, WholeAdapter.Options options) {
        super(context);
        mOptions = options;
        setGravity(Gravity.CENTER);
        // 12 dp of padding on each side, for example 36 px at density 3.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        // RecyclerView layout params so the row fills the list width when used as an item view.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setText(options.loadingTextId);
    }

    public void setNoMore(boolean noMore) {
        // Takes string resource ids and runs on each bind, so a recycled row shows the current
        // state.
        setText(noMore ? mOptions.noMoreTextId : mOptions.loadingTextId);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
