/*
 * A RecyclerView adapter listing books the user has read, one item_readed_books_brief row per
 * ReadedBooksBean. onCreateViewHolder delegates to createHolder, which inflates the row and lets
 * ButterKnife fill the holder's fields. onBindViewHolder delegates to bindHolder, which shows the
 * cover, title, author, intro and up to two labels. It also wires the delete button and the info
 * area to the listeners set by the caller. The list passed to the constructor or to setBooks is
 * kept as-is, so removals made by the delete button change the caller's list as well.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.callback.ItemClickListener;
import com.eltavia.everyday.reader.callback.ItemTouchCallback2;
import com.eltavia.everyday.reader.callback.PositionListener;
import com.eltavia.everyday.reader.model.beans.newbean.ReadedBooksBean;
import com.eltavia.everyday.reader.utils.ImageUtils;
import com.eltavia.everyday.reader.widget.OvalImageView;

import java.util.ArrayList;
import java.util.List;

public class ReadedBooksAdapter extends RecyclerView.Adapter implements ItemTouchCallback2 {
    private Context context;
    private LayoutInflater inflater;
    /**
     * This initial list is replaced by whatever list the constructor or setBooks receives.
     * getBooks returns that same instance, and the delete button removes items from it.
     */
    private List<ReadedBooksBean> books = new ArrayList<>();

    private PositionListener deleteListener;//删除按钮的点击动作
    private ItemClickListener itemClickListener;//书籍简介的点击动作

    /**
     * The cast holds because createHolder only ever builds RecyclerViewHolder instances.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((RecyclerViewHolder) viewHolder, i);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public ReadedBooksAdapter(Context context, List<ReadedBooksBean> books) {
        this.context = context;
        this.books = books;
    }

    public void setDeleteListener(PositionListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the list reference outright and redraws every row, since there is no diff of the
     * old and new lists.
     */
    public void setBooks(List<ReadedBooksBean> books) {
        this.books = books;
        notifyDataSetChanged();
    }

    @NonNull
    public RecyclerViewHolder createHolder(@NonNull ViewGroup viewGroup, int i) {

        // Passing the parent with attachToRoot false gives the row its layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView itself.
        return new RecyclerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_readed_books_brief, viewGroup, false));
    }

    public List<ReadedBooksBean> getBooks() {
        return books;
    }

    public void bindHolder(@NonNull RecyclerViewHolder holder, int position) {
        ReadedBooksBean book = books.get(position);
        holder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read again at click time because earlier deletions shift rows.
                // NO_POSITION means the holder is being removed or its layout is pending, so the
                // click is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (deleteListener != null) {
                    // The listener receives the position captured when this row was bound, while
                    // the removal below uses the current adapter position.
                    deleteListener.onPositionChanged(position);
                }
                // notifyDataSetChanged after notifyItemRemoved rebinds every row, so each row's
                // click listeners capture its new position.
                books.remove(adapterPosition);
                notifyItemRemoved(adapterPosition);
                notifyDataSetChanged();
            }
        });
        ImageUtils.loadCover(context, book.getBookCover(), holder.mIvPortrait);
        holder.mTvTitle.setText(book.getBookName());
        holder.mTvAuthor.setText(book.getAuthorName());
        // Null and empty intros both clear the text, so a row reused for another book never keeps
        // the previous book's intro.
        if (book.getBookIntro() != null && !book.getBookIntro().equals("")) {

            String intro = book.getBookIntro();
            // Every occurrence of the characters given to the two replace calls is stripped before
            // the intro is shown.
            intro = intro.replace(" ", "");
            intro = intro.replace(" ", "");
            holder.mTvBrief.setText(intro);
        } else {
            holder.mTvBrief.setText("");
        }

        // getBookLabel is split on a literal "|", which is escaped because it means alternation in
        // a regex. For example, "Fantasy|Romance|Epic" shows Fantasy and Romance, and "Fantasy" or
        // "Fantasy|" shows only Fantasy, since split drops trailing empty strings. "|Romance"
        // hides both labels because the first part is empty, and null hides both as well.
        String[] tagArray = {};
        if (book.getBookLabel() != null) {
            tagArray = book.getBookLabel().split("\\|");
        }
        if (tagArray.length > 1 && !TextUtils.isEmpty(tagArray[0])) {
            holder.tvLabel2.setVisibility(View.VISIBLE);
            holder.tvLabel1.setVisibility(View.VISIBLE);
            holder.tvLabel1.setText(tagArray[0]);
            holder.tvLabel2.setText(tagArray[1]);
        } else if (tagArray.length > 0 && !TextUtils.isEmpty(tagArray[0])) {
            holder.tvLabel1.setVisibility(View.VISIBLE);
            holder.tvLabel1.setText(tagArray[0]);

            holder.tvLabel2.setVisibility(View.GONE);
        } else {
            holder.tvLabel2.setVisibility(View.GONE);
            holder.tvLabel1.setVisibility(View.GONE);

        }
        // Like the delete button, the info-area click reports the position captured at bind time.
        holder.mRlInfor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    /**
     * Part of ItemTouchCallback2. Nothing is reset when a touch gesture on a row ends.
     */
    @Override
    public void onItemClear(RecyclerView.ViewHolder viewHolder) {

    }

    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.readed_books_brief_iv_portrait)
        OvalImageView mIvPortrait;
        @BindView(R.id.readed_books_brief_tv_title)
        TextView mTvTitle;
        @BindView(R.id.readed_books_brief_tv_brief)
        TextView mTvBrief;
        @BindView(R.id.readed_books_brief_tv_author)
        TextView mTvAuthor;
        @BindView(R.id.readed_books_brief_tv_msg)
        TextView mTvMsg;
        @BindView(R.id.readed_books_brief_btn_delete)
        TextView mBtnDelete;
        @BindView(R.id.readed_books_brief_rl_infor)
        RelativeLayout mRlInfor;
        @BindView(R.id.tv_label_1)
        TextView tvLabel1;
        @BindView(R.id.tv_label_2)
        TextView tvLabel2;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            // Sets the nine fields through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns false for every position, so no row can be dragged to a new place.
     */
    @Override
    public boolean isItemMovable(int position) {
        return false;
    }
}
