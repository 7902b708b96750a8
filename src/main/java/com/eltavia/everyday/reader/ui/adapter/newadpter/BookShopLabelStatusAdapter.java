/*
 * Shows a list of CollBookBean items in a RecyclerView. Positions 0, 4, 8 and so on are drawn as
 * wide vertical cards, and every other position as a grid cell. setBooks swaps the backing list
 * and addBooks appends to it; both end in a full refresh. onBindViewHolder hands the book at a
 * position to its holder's bind, which fills the views and sets a click handler that forwards the
 * book to the ItemClickListener given to setListener.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class BookShopLabelStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before any data arrives. setBooks replaces this
     * reference with the caller's list, and addBooks then appends into that same list object.
     */
    private List<CollBookBean> books = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;


    /**
     * May stay null; both holders check it before forwarding a click, so taps without a listener
     * do nothing.
     */
    protected ItemClickListener listener;

    public BookShopLabelStatusAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setBooks(List<CollBookBean> books) {
        this.books = books;
        notifyDataSetChanged();
    }

    public void addBooks(List<CollBookBean> books) {
        this.books.addAll(books);
        // The refresh is posted to a Handler on the calling thread's Looper, so the rows update on
        // a later message while the list already holds the new books.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every holder from onCreateViewHolder extends TypeAbstartViewHolder, so the cast holds.
        // The holder is also passed along so bind can attach the click listener to its itemView.
        TypeAbstartViewHolder viewHolder = (TypeAbstartViewHolder) holder;
        viewHolder.bind(holder, books.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // The view type equals the position. For example, position 5 gives 5 % 4 = 1 and a grid
        // cell, while position 8 gives 0 and a vertical card.
        switch (viewType % 4) {
            case 0:
                View editorVerticalView = inflater.inflate(R.layout.item_book_shop_vertical, parent, false);
                viewHolder = new EditorVerticalHolder(editorVerticalView);
                break;
            case 1:
            case 2:
            case 3:
                View editorGridView = inflater.inflate(R.layout.item_book_shop_grid, parent, false);
                viewHolder = new EditorGridHolder(editorGridView);
                break;
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {

        // Each row becomes its own view type, which onCreateViewHolder reduces modulo 4.
        // RecyclerView reuses holders only within one view type, so a holder is recycled only for
        // the same position.
        return position;
    }

    /**************************************垂直**************************************/
    public class EditorVerticalHolder extends TypeAbstartViewHolder {
        @BindView(R.id.book_shop_vertical_iv_portrait)
        ImageView bookShopVerticalIvPortrait;
        @BindView(R.id.book_shop_vertical_tv_title)
        TextView bookShopVerticalTvTitle;
        @BindView(R.id.book_shop_vertical_tv_infor)
        TextView bookShopVerticalTvInfor;
        @BindView(R.id.book_shop_vertical_tv_author)
        TextView bookShopVerticalTvAuthor;
        @BindView(R.id.book_shop_vertical_tv_status)
        TextView bookShopVerticalTvStatus;
        @BindView(R.id.book_shop_vertical_tv_vip)
        TextView bookShopVerticalTvVip;

        @BindView(R.id.tv_label_1)
        TextView tvLabel1;
        @BindView(R.id.tv_label_2)
        TextView tvLabel2;

        public EditorVerticalHolder(View itemView) {
            super(itemView);

            bookShopVerticalIvPortrait = (ImageView) itemView.findViewById(R.id.book_shop_vertical_iv_portrait);
            bookShopVerticalTvTitle = (TextView) itemView.findViewById(R.id.book_shop_vertical_tv_title);
            bookShopVerticalTvInfor = (TextView) itemView.findViewById(R.id.book_shop_vertical_tv_infor);
            bookShopVerticalTvAuthor = (TextView) itemView.findViewById(R.id.book_shop_vertical_tv_author);
            bookShopVerticalTvStatus = (TextView) itemView.findViewById(R.id.book_shop_vertical_tv_status);
            bookShopVerticalTvVip = (TextView) itemView.findViewById(R.id.book_shop_vertical_tv_vip);

            tvLabel1 = (TextView) itemView.findViewById(R.id.tv_label_1);
            tvLabel2 = (TextView) itemView.findViewById(R.id.tv_label_2);

        }

        @Override
        public void bind(final RecyclerView.ViewHolder holder, final CollBookBean book, int position) {
            ImageUtils.loadCover(context, book.getBookCover(), bookShopVerticalIvPortrait);
            bookShopVerticalTvTitle.setText(book.getBookName());
            bookShopVerticalTvInfor.setText(book.getBookIntro());
            bookShopVerticalTvAuthor.setText(book.getAuthorName());

            // Only an isVip value of 0 shows the free text; any other value shows the VIP text.
            if (book.getIsVip() == 0) {
                bookShopVerticalTvVip.setText(context.getResources().getString(R.string.nb_fragment_book_shop_free_des));


            } else {
                bookShopVerticalTvVip.setText(context.getResources().getString(R.string.nb_fragment_book_shop_vip_des));
            }

            // The '|' is escaped because split takes a regex. 'Fantasy|Romance' shows only
            // 'Fantasy'. An empty label gives [""] and '|Romance' gives an empty first part, so
            // tvLabel1 is hidden in both cases.
            String[] split = new String[0];
            if (book.getBookLabel() != null) {
                split = book.getBookLabel().split("\\|");
            }
            if (split.length > 0 && !TextUtils.isEmpty(split[0])) {
                tvLabel1.setVisibility(View.VISIBLE);
                tvLabel1.setText(split[0]);
            } else {
                tvLabel1.setVisibility(View.GONE);
            }
            // tvLabel2 shows the book status rather than a second label, and is hidden when the
            // status is null or empty.
            if (book.getBookStatus() != null && book.getBookStatus().length() > 0) {
                tvLabel2.setText(book.getBookStatus());
                tvLabel2.setVisibility(View.VISIBLE);
            } else {
                tvLabel2.setVisibility(View.GONE);
            }

            // The click listener is reset on every bind, so a recycled row reports the book it
            // currently shows.
            if (holder != null) {
                holder.itemView.setOnClickListener(view -> handleClick(book, view));
            }
        }

        /**
         * The adapter's listener is read at click time, so a listener set after binding still
         * receives clicks.
         */
        private void handleClick(CollBookBean book, View v) {
            if (listener != null) {
                listener.onItemClick(v, book);
            }
        }


    }

    /******************************栅格*****************************************/
    public class EditorGridHolder extends TypeAbstartViewHolder {
        @BindView(R.id.book_shop_grid_iv_cover)
        ImageView bookShopGridIvCover;
        @BindView(R.id.book_shop_grid_tv_name)
        TextView bookShopGridTvName;
        @BindView(R.id.book_shop_grid_tv_num)
        TextView bookShopGridTvNum;
        @BindView(R.id.book_shop_grid_tv_lately_update)
        TextView bookShopGridTvLatelyUpdate;
        @BindView(R.id.book_shop_grid_tv_chapter)
        TextView bookShopGridTvChapter;

        public EditorGridHolder(View itemView) {
            super(itemView);
            bookShopGridIvCover = (ImageView) itemView.findViewById(R.id.book_shop_grid_iv_cover);
            bookShopGridTvName = (TextView) itemView.findViewById(R.id.book_shop_grid_tv_name);
            bookShopGridTvNum = (TextView) itemView.findViewById(R.id.book_shop_grid_tv_num);
            bookShopGridTvLatelyUpdate = (TextView) itemView.findViewById(R.id.book_shop_grid_tv_lately_update);
            bookShopGridTvChapter = (TextView) itemView.findViewById(R.id.book_shop_grid_tv_chapter);

        }

        @Override
        public void bind(final RecyclerView.ViewHolder holder, final CollBookBean book, int position) {
            ImageUtils.loadCover(context, book.getBookCover(), bookShopGridIvCover);
            bookShopGridTvName.setText(book.getBookName());
            // The number view is filled with the author's name.
            bookShopGridTvNum.setText(book.getAuthorName());
            if (holder != null) {
                holder.itemView.setOnClickListener(view -> handleClick(book, view));
            }
        }

        private void handleClick(CollBookBean book, View v) {
            if (listener != null) {
                listener.onItemClick(v, book);
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, CollBookBean book);
    }

    /**
     * Lets onBindViewHolder call bind without knowing which of the two row kinds it holds.
     */
    public abstract class TypeAbstartViewHolder extends RecyclerView.ViewHolder {
        public TypeAbstartViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(final RecyclerView.ViewHolder holder, final CollBookBean book, int position);
    }


}
