/*
 * Lists shelf books in a RecyclerView for selection, each row showing a cover, the name and a
 * checkbox whose state lives in each book's isRechargeNext flag. Tapping the checkbox or the row
 * flips that flag on the book in the shared list and reports the position and new checked state to
 * the CheckCallback, so the list passed in or read back through getBooks carries the selection.
 * The cover comes from a local image file when the book has one, otherwise from its cover URL.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.callback.CheckCallback;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.utils.ImageUtils;
import com.eltavia.everyday.reader.widget.OvalImageView;

import java.util.List;

public class ManagerShelfAdapter extends RecyclerView.Adapter<ManagerShelfAdapter.ViewHolder> {
    private Context context;
    private List<CollBookBean> books;
    private CheckCallback listener;
    private LayoutInflater inflater;

    public ManagerShelfAdapter(Context context, List<CollBookBean> list) {
        this.context = context;
        books = list;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(CheckCallback listener) {
        this.listener = listener;
    }

    public void setBooks(List<CollBookBean> books) {
        this.books = books;
        notifyDataSetChanged();
    }

    public List<CollBookBean> getBooks() {
        return books;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_manager_shelf, parent, false);
        return new ViewHolder(root);
    }

    public void bindHolder(final ViewHolder holder, final int position) {
        // A null entry returns early, leaving the holder's old content and click handlers in
        // place.
        if (books.get(position) == null) {
            return;
        }

        // A non-null, non-empty local image path takes priority; otherwise the remote cover branch
        // runs.
        if (books.get(position).getImageFile() != null && !books.get(position).getImageFile().equals("") && !books.get(position).getImageFile().isEmpty()) {
            ImageUtils.loadLocalCover(this.context, books.get(position).getImageFile(), holder.mIvCover);
        }else{
            ImageUtils.cacheBookCover(this.context,books.get(position),books.get(position).getBookCover());
            ImageUtils.loadCover(this.context, books.get(position).getBookCover(), holder.mIvCover);
        }

        holder.mTvName.setText(books.get(position).getBookName());
        // Set on every bind so a recycled row shows this book's own flag, not the previous one's.
        if (books.get(position).getIsRechargeNext()) {
            holder.mCbSelected.setChecked(true);
        } else {
            holder.mCbSelected.setChecked(false);
        }
        // A CheckBox toggles itself before its click listener runs, so isChecked() already holds
        // the new state and the flag only copies it.
        holder.mCbSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.mCbSelected.isChecked()) {
                    books.get(position).setIsRechargeNext(true);
                } else {
                    books.get(position).setIsRechargeNext(false);
                }
                if (listener != null) {
                    listener.onCheckedChange(position, holder.mCbSelected.isChecked());
                }
            }
        });
        // Tapping the row does not toggle the checkbox, so the flag is flipped by hand and the box
        // set to match; e.g. a flag of true becomes false, the box is unchecked and the callback
        // gets (position, false).
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position was captured at bind; setBooks rebinds every row, so rows get fresh
                // positions after a swap.
                if (books.get(position).getIsRechargeNext()) {
                    holder.mCbSelected.setChecked(false);
                    books.get(position).setIsRechargeNext(false);
                } else {
                    holder.mCbSelected.setChecked(true);
                    books.get(position).setIsRechargeNext(true);
                }

                if (listener != null) {
                    listener.onCheckedChange(position, holder.mCbSelected.isChecked());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return null == books ? 0 : books.size();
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
        @BindView(R.id.manager_shelf_iv_cover)
        OvalImageView mIvCover;
        @BindView(R.id.manager_shelf_cb_selected)
        CheckBox mCbSelected;
        @BindView(R.id.manager_shelf_tv_name)
        TextView mTvName;
        @BindView(R.id.manager_shelf_tv_lately_update)
        TextView mTvLatelyUpdate;
        @BindView(R.id.manager_shelf_tv_chapter)
        TextView mTvChapter;
        @BindView(R.id.manager_shelf_iv_top)
        ImageView mIvTop;
        @BindView(R.id.manager_shelf_layout)
        RelativeLayout mLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
