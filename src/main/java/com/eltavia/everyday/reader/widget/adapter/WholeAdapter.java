/*
 * Extends the base list adapter with positions past the data: each registered footer in order,
 * then one load-more row while a listener is set and the list is non-empty. View types encode the
 * footer index above TYPE_FOOTER, so create and bind find the footer from the type alone. Two
 * flags gate paging: isLoadingMore blocks repeat requests while a page is pending, and isNoMore
 * blocks them after an empty page. refreshItems and addItems reset both flags.
 */
package com.eltavia.everyday.reader.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavia.everyday.reader.ui.base.adapter.BaseListAdapter;
import com.pridario.book.reader.free.R;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseListAdapter with footer views and a load-more row after the last item. The load-more
 * listener fires when that row is bound (the list is scrolled to its end), once per page: the
 * next addItems re-arms it, an empty page ends it.
 */
public abstract class WholeAdapter<T> extends BaseListAdapter<T> {
    /**
     * Footer types are TYPE_FOOTER plus the index, so up to 10000 footers stay below
     * TYPE_LOAD_MORE.
     */
    private static final int TYPE_FOOTER = 10000;
    private static final int TYPE_LOAD_MORE = 20000;

    private final List<ItemView> mFooterList = new ArrayList<>();
    private final Options mOptions;
    private LoadMoreView.OnLoadMoreListener mLoadMoreListener;
    private boolean isLoadingMore;
    private boolean isNoMore;

    /**
     * Uses default Options; neither constructor keeps the context.
     */
    public WholeAdapter() {
        this(null, new Options());
    }

    public WholeAdapter(Context context, Options options) {
        mOptions = options;
    }

    public void addFooterView(ItemView view) {
        mFooterList.add(view);
    }

    public void setOnLoadMoreListener(LoadMoreView.OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    private boolean hasLoadMore() {
        // An empty list gets no load-more row, so paging cannot start before a first page exists.
        return mLoadMoreListener != null && !mList.isEmpty();
    }

    @Override
    public int getItemCount() {
        return mList.size() + mFooterList.size() + (hasLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Data rows are all type 0. Example with 5 items and 2 footers: positions 0 to 4 give 0, 5
        // and 6 give 10000 and 10001, and 7 gives TYPE_LOAD_MORE.
        int footer = position - mList.size();
        if (footer < 0) return 0;
        return footer < mFooterList.size() ? TYPE_FOOTER + footer : TYPE_LOAD_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            return new RecyclerView.ViewHolder(new LoadMoreView(parent.getContext(), mOptions)) {};
        }
        // Checked after TYPE_LOAD_MORE because that value is also at least TYPE_FOOTER.
        if (viewType >= TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(mFooterList.get(viewType - TYPE_FOOTER).onCreateView(parent)) {};
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_LOAD_MORE) {
            if (!isLoadingMore && !isNoMore) {
                // The flag is set before the call, so rebinding the row while the page is pending
                // does not ask again.
                isLoadingMore = true;
                mLoadMoreListener.onLoadMore();
            }
            ((LoadMoreView) holder.itemView).setNoMore(isNoMore);
        } else if (type >= TYPE_FOOTER) {
            mFooterList.get(type - TYPE_FOOTER).onBindView(holder.itemView);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void refreshItems(List<T> list) {
        // A full refresh allows paging again, even after an earlier empty page.
        isLoadingMore = false;
        isNoMore = false;
        super.refreshItems(list);
    }

    @Override
    public void addItems(List<T> list) {
        isLoadingMore = false;
        // An empty page marks the end; the row remains and shows the no-more text.
        isNoMore = list.isEmpty();
        super.addItems(list);
    }

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View view);
    }

    /**
     * String resource ids for the load-more row; the row reads them on creation and on each bind.
     */
    public static class Options {
        public int loadingTextId = R.string.load_more_loading;
        public int noMoreTextId = R.string.load_more_no_more;
    }
}
