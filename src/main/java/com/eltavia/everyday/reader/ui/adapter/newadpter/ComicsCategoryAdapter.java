/*
 * Shows comic chapters in a RecyclerView, one row per entry with its name, a price label that
 * disappears for readable chapters, and a click that reports the row position to a listener. The
 * chapter list is shared by reference: setChapters swaps it, addChapters appends to it in place,
 * and getChapters returns that same list, with every change followed by a full refresh. The
 * RecyclerView create and bind callbacks only forward to createHolder and bindHolder.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.callback.ItemClickListener;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsChapterBean;

import java.util.List;

public class ComicsCategoryAdapter extends RecyclerView.Adapter<ComicsCategoryAdapter.ViewHolder> {
    private Context context;
    private List<ComicsChapterBean> chapters;
    private ItemClickListener listener;
    private LayoutInflater inflater;

    public ComicsCategoryAdapter(Context context, List<ComicsChapterBean> list) {
        this.context = context;
        chapters = list;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setChapters(List<ComicsChapterBean> chapters) {
        this.chapters = chapters;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list object itself, so it throws if no list was set and needs a
     * list that accepts addAll.
     */
    public void addChapters(List<ComicsChapterBean> list) {
        chapters.addAll(list);
        notifyDataSetChanged();
    }

    public List<ComicsChapterBean> getChapters() {
        return chapters;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies its layout params while leaving
        // RecyclerView to add the row itself.
        View root = inflater.inflate(R.layout.item_comics_category, parent, false);
        return new ViewHolder(root);
    }

    public void bindHolder(ViewHolder holder, final int position) {
        // A null entry returns early, so the holder keeps whatever text and click handler it had
        // from its last bind.
        if (chapters.get(position) == null) {
            return;
        }
        holder.mTvChapter.setText(chapters.get(position).getName());
        // The listener field is read at click time, so a listener set after binding still gets
        // clicks; the position is the one captured at bind time.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        // The price is turned into text by string concatenation, e.g. a price of 30 shows as "30".
        holder.mIvLock.setText("" + chapters.get(position).getPrice());
        // GONE rather than INVISIBLE, so a readable chapter's row takes no space for the label.
        if (chapters.get(position).getReadAble()) {
            holder.mIvLock.setVisibility(View.GONE);
        } else {
            holder.mIvLock.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return null == chapters ? 0 : chapters.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_tv_chapter)
        TextView mTvChapter;
        @BindView(R.id.category_iv_lock)
        TextView mIvLock;
        @BindView(R.id.layout)
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
