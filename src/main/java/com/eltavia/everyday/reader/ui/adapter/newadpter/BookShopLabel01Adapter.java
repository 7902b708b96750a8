/*
 * Shows a list of CollBookBean items in a RecyclerView with two row layouts: a detailed vertical
 * card at positions 0, 4, 8 and so on, and a compact grid cell at every other position. The caller
 * sets or extends the list; each position reports itself as its own view type, onCreateViewHolder
 * picks the layout from that type, and onBindViewHolder hands the bean to the holder's bindData.
 * Each bind also attaches a click listener that passes the view and bean to the optional
 * OnItemClickListener.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.content.Context;
import android.os.Handler;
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

public class BookShopLabel01Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so getItemCount is 0 before setBooks; after setBooks this is the caller's own
     * list, which addBooks appends to, so that list must support addAll.
     */
    private List<CollBookBean> books = new ArrayList<>();

    private Context context;
    private LayoutInflater inflater;
    /**
     * Optional; while it is null, clicks are dropped in dispatchClick.
     */
    protected OnItemClickListener listener;

    public BookShopLabel01Adapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the given list itself, not a copy, and redraws every row.
     */
    public void setBooks(List<CollBookBean> books) {
        this.books = books;
        notifyDataSetChanged();
    }

    public void addBooks(List<CollBookBean> results) {
        books.addAll(results);
        // The list grows at once, but notifyDataSetChanged runs later as a message on the calling
        // thread's looper, which new Handler() requires that thread to have.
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


    /**
     * Every holder made by onCreateViewHolder extends TypeAbstartViewHolder, so the cast holds;
     * the holder also passes itself as bindData's first argument.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TypeAbstartViewHolder) holder).bindData(holder, books.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The view type is the position: every fourth item uses the vertical layout, the others the grid layout.
        switch (viewType % 4) {
            // Example: position 5 gives type 5, and 5 % 4 = 1 picks the grid cell; position 8
            // gives 0 and picks the vertical card.
            case 0:
                holder = new EditorVerticalHolder(inflater.inflate(R.layout.item_book_shop_vertical, parent, false));
                break;
            case 1:
            case 2:
            case 3:
                holder = new EditorGridHolder(inflater.inflate(R.layout.item_book_shop_grid, parent, false));
        }
        // For any non-negative type one case matches, so the result is not null.
        return holder;
    }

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

        /**
         * The views are found directly with findViewById, so the fields are filled even if the
         * separate binding class is never applied.
         */
        public EditorGridHolder(View itemView) {
            super(itemView);


            bookShopGridIvCover = (ImageView) itemView.findViewById(R.id.book_shop_grid_iv_cover);
            bookShopGridTvName = (TextView) itemView.findViewById(R.id.book_shop_grid_tv_name);
            bookShopGridTvNum = (TextView) itemView.findViewById(R.id.book_shop_grid_tv_num);
            bookShopGridTvLatelyUpdate = (TextView) itemView.findViewById(R.id.book_shop_grid_tv_lately_update);
            bookShopGridTvChapter = (TextView) itemView.findViewById(R.id.book_shop_grid_tv_chapter);
        }

        @Override
        public void bindData(RecyclerView.ViewHolder holder, final CollBookBean collBookBean, int position) {
            // Sets cover, title and author; the author name goes into bookShopGridTvNum.
            ImageUtils.loadCover(context, collBookBean.getBookCover(), bookShopGridIvCover);
            bookShopGridTvName.setText(collBookBean.getBookName());
            bookShopGridTvNum.setText(collBookBean.getAuthorName());
            // Set again on every bind so that a recycled row reports the bean it shows now, not an
            // earlier one.
            if (holder != null)
                holder.itemView.setOnClickListener(v -> dispatchClick(collBookBean, v));
        }
    }

    /**
     * Both holder types route clicks through here.
     */
    private void dispatchClick(CollBookBean collBookBean, View v) {
        if (listener != null) {
            listener.onItemClick(v, collBookBean);
        }
    }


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
        public void bindData(RecyclerView.ViewHolder holder, final CollBookBean collBookBean, int position) {
            ImageUtils.loadCover(context, collBookBean.getBookCover(), bookShopVerticalIvPortrait);
            bookShopVerticalTvTitle.setText(collBookBean.getBookName());
            bookShopVerticalTvInfor.setText(collBookBean.getBookIntro());
            bookShopVerticalTvAuthor.setText(collBookBean.getAuthorName());
            bookShopVerticalTvStatus.setText(collBookBean.getBookStatus());

            // Any non-zero isVip value, not just 1, selects the VIP text.
            if (collBookBean.getIsVip() == 0) {
                bookShopVerticalTvVip.setText(context.getResources().getString(R.string.nb_fragment_book_shop_free_des));
            } else {
                bookShopVerticalTvVip.setText(context.getResources().getString(R.string.nb_fragment_book_shop_vip_des));
            }

            // Labels are separated by '|', escaped because a bare | means alternation in a regex.
            // For "A|B|C" tvLabel1 shows A, tvLabel2 shows B and C is dropped; "A" shows only
            // tvLabel1; a null label hides both.
            String[] label = new String[0];
            if (collBookBean.getBookLabel() != null) {
                label = collBookBean.getBookLabel().split("\\|");
            }
            if (label.length > 1) {
                tvLabel2.setVisibility(View.VISIBLE);
                tvLabel1.setVisibility(View.VISIBLE);
                tvLabel1.setText(label[0]);
                tvLabel2.setText(label[1]);
            } else if (label.length > 0) {
                tvLabel2.setVisibility(View.GONE);
                tvLabel1.setVisibility(View.VISIBLE);
                tvLabel1.setText(label[0]);
            } else {
                tvLabel2.setVisibility(View.GONE);
                tvLabel1.setVisibility(View.GONE);
            }

            if (holder != null)
                holder.itemView.setOnClickListener(v -> dispatchClick(collBookBean, v));
        }
    }

    /**
     * Returning the position makes each position its own view type, so RecyclerView reuses a
     * holder only for the same position, and onCreateViewHolder reduces the type modulo 4.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Common base that lets onBindViewHolder call bindData without knowing which layout a holder
     * uses.
     */
    abstract public class TypeAbstartViewHolder extends RecyclerView.ViewHolder {

        public TypeAbstartViewHolder(View itemView) {
            super(itemView);

        }

        public abstract void bindData(RecyclerView.ViewHolder holder, CollBookBean collBookBean, int position);
    }

    /**
     * Receives the clicked row view and the bean last bound to it.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, CollBookBean bean);
    }


}
