/*
 * Backs a RecyclerView with an in-memory list, letting the subclass supply an ItemViewDelegate per
 * view type to build and bind rows. Click and long-click handlers are set on each bind and look up
 * the holder's current position when they fire. A click runs the onItemClick hook first and then
 * any listener set from outside. Every mutator changes the list and then redraws everything with
 * notifyDataSetChanged.
 */
package com.eltavia.everyday.reader.ui.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are ItemViewDelegates held by BaseViewHolder.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final List<T> mList = new ArrayList<>();
    protected OnItemClickListener mClickListener;
    protected OnItemLongClickListener mLongClickListener;

    protected abstract ItemViewDelegate<T> createViewHolder(int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewDelegate<T> delegate = createViewHolder(viewType);
        // The delegate travels with its holder, so onBindViewHolder reaches it through the holder
        // instead of creating a new one.
        return new BaseViewHolder<>(delegate.createView(parent), delegate);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder<T>) holder).delegate.bindData(getItem(position), position);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because the bind-time position goes stale after
            // inserts or removals; NO_POSITION means the row is being removed, and the click is
            // dropped.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            onItemClick(v, pos);
            if (mClickListener != null) mClickListener.onItemClick(v, pos);
        });
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // Returns false, leaving the event unconsumed, when no listener is set or the row has
            // no position.
            return mLongClickListener != null && pos != RecyclerView.NO_POSITION
                    && mLongClickListener.onItemLongClick(v, pos);
        });
    }

    protected void onItemClick(View v, int pos) {
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public List<T> getItems() {
        return mList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mLongClickListener = listener;
    }

    /**
     * Clears before copying, so passing the list returned by getItems empties the adapter.
     */
    public void refreshItems(List<T> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addItems(List<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        // Removes the first element equal to item; an absent item leaves the list unchanged but
        // still triggers a redraw.
        mList.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int pos);
    }
}
