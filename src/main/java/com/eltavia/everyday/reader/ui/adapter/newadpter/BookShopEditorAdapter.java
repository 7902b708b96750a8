/*
 * Shows a book shop list in a RecyclerView in which each run of five positions has two vertical
 * rows followed by three grid cells; the vertical rows can stand in for a native ad.
 * getItemViewType returns the position itself, and onCreateViewHolder picks the layout from
 * viewType % 5, so each holder is created for one position and only ever rebound to that position.
 * Books come in through setData or appendData into a private list, and onBindViewHolder hands each
 * book to its holder's bind. Taps on a book are forwarded, with their position, to the listener
 * set by setOnItemClickListener.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.base.adapter.BaseListAdapter;
import com.eltavia.everyday.reader.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class BookShopEditorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter keeps its own list. Later changes to the list passed in are not seen, though the
     * book objects themselves are shared.
     */
    private List<CollBookBean> books = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Scratch reference reused by every grid holder's bind; nothing reads it back between binds.
     */
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * May stay null; both holders check it before forwarding a click.
     */
    protected BaseListAdapter.OnItemClickListener itemClickListener;

    public BookShopEditorAdapter(Context mContext) {
        this.context = mContext;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(BaseListAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the content: clearing first leaves exactly the given books. A null list throws
     * NullPointerException from addAll after the clear, which leaves the adapter empty and not yet
     * notified.
     */
    public void setData(List<CollBookBean> books) {
        this.books.clear();
        this.books.addAll(books);
        notifyDataSetChanged();
    }

    /**
     * Appends at once but posts notifyDataSetChanged as a message on the calling thread's Looper
     * instead of notifying directly. new Handler() needs that thread to have a Looper, and
     * getItemCount already counts the new books before the posted refresh runs.
     */
    public void appendData(List<CollBookBean> books) {
        this.books.addAll(books);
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
     * The cast holds because onCreateViewHolder only creates TypeAbstartViewHolder subclasses;
     * position indexes books directly.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TypeAbstartViewHolder) holder).bind(holder, books.get(position),position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The pattern repeats every five positions: remainders 0 and 1 get the vertical layout
        // with ad containers, and 2 to 4 get a grid cell. For example, position 7 gives 7 % 5 = 2,
        // a grid cell, and position 10 gives 0, a vertical row.
        switch (viewType % 5) {
            case 0:
            case 1:
                return new EditorVerticalHolder(inflater.inflate(R.layout.item_book_shop_vertical_ad, parent, false));
            case 2:
            case 3:
            case 4:
                return new EditorGridHolder(inflater.inflate(R.layout.item_book_shop_grid, parent, false));
        }
        // Reached only for a negative viewType, where Java's % gives a negative remainder;
        // getItemViewType never returns one.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every position its own view type, which lets
        // onCreateViewHolder choose the layout from viewType alone.
        return position;
    }

    /**
     * Common base, so onBindViewHolder can call bind without knowing which of the two layouts the
     * holder uses.
     */
    public abstract class TypeAbstartViewHolder extends RecyclerView.ViewHolder {
        public TypeAbstartViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * holder is the same object bind is called on; position is the adapter position at bind
         * time, and the click listener captures it.
         */
        public abstract void bind(RecyclerView.ViewHolder holder, CollBookBean book, int position);
    }

    /**
     * Vertical row that shows either a book or one of two native ad containers, chosen on each
     * bind from the book's ad type.
     */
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
        @BindView(R.id.rl_book_layout)
        RelativeLayout rlBookLayout;
        @BindView(R.id.ad_native_ad_container)
        NativeAdLayout adNativeAdContainer;
        @BindView(R.id.UnifiedNativeAdView)
        UnifiedNativeAdView mUnifiedNativeAdView;
        @BindView(R.id.fl_ad_layout)
        FrameLayout flAdLayout;

        /**
         * Looks the views up itself with findViewById, filling the same fields by the same ids as
         * the EditorVerticalHolder _ViewBinding class.
         */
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
            rlBookLayout = (RelativeLayout) itemView.findViewById(R.id.rl_book_layout);
            adNativeAdContainer = (NativeAdLayout) itemView.findViewById(R.id.ad_native_ad_container);
            mUnifiedNativeAdView = (UnifiedNativeAdView) itemView.findViewById(R.id.UnifiedNativeAdView);
            flAdLayout = (FrameLayout) itemView.findViewById(R.id.fl_ad_layout);
        }

        /**
         * A null, empty or "no_ad" ad type shows the book row. The null test comes first, so
         * isEmpty is never called on null.
         */
        @Override
        public void bind(RecyclerView.ViewHolder holder, CollBookBean book, int position) {
            //具体的绑定操作
            if (book.getAdType() == null || "no_ad".equals(book.getAdType()) || book.getAdType().isEmpty()) {
                // Both containers are set on every bind because a holder keeps the visibility left
                // by its previous bind.
                rlBookLayout.setVisibility(View.VISIBLE);
                flAdLayout.setVisibility(View.GONE);
                ImageUtils.loadCover(context, book.getBookCover(), bookShopVerticalIvPortrait);
                bookShopVerticalTvTitle.setText(book.getBookName());
                bookShopVerticalTvInfor.setText(book.getBookIntro());
                bookShopVerticalTvAuthor.setText(book.getAuthorName());
                // getIsVip() of 0 selects the free text; any other value, negative ones included,
                // selects the VIP text.
                if (book.getIsVip() == 0) {
                    bookShopVerticalTvVip.setText(context.getResources().getString(R.string.nb_fragment_book_shop_free_des));
                } else {
                    bookShopVerticalTvVip.setText(context.getResources().getString(R.string.nb_fragment_book_shop_vip_des));
                }

                // Starts empty so that a null label hides tvLabel1. The pipe is escaped because
                // split takes a regular expression. A non-null label always splits into at least
                // one element: "Romance|Drama" shows "Romance", and "" gives one empty string,
                // shown as blank text.
                String[] strArr = new String[0];
                if (book.getBookLabel() != null) {
                    strArr = book.getBookLabel().split("\\|");
                }
                if (strArr.length > 0) {
                    tvLabel1.setVisibility(View.VISIBLE);
                    tvLabel1.setText(strArr[0]);
                } else {
                    tvLabel1.setVisibility(View.GONE);
                }
                // Label2
                if (book.getBookStatus() != null && book.getBookStatus().length() > 0) {
                    // The second label shows the book status rather than a second split label; a
                    // null or empty status hides it.
                    tvLabel2.setText(book.getBookStatus());
                    tvLabel2.setVisibility(View.VISIBLE);
                } else {
                    tvLabel2.setVisibility(View.GONE);
                }


                //RecyclerView进行点击事件的绑定
                rlBookLayout.setOnClickListener(v -> onItemClicked(position, v));
            } else {
                // Ad rows only switch which container is visible and fill in no ad content here.
                // An ad type other than "fb_ad" or "admob_ad" changes nothing, so the visibility
                // from the last bind stays.
                if ("fb_ad".equals(book.getAdType())) {
                    rlBookLayout.setVisibility(View.GONE);
                    flAdLayout.setVisibility(View.VISIBLE);
                    adNativeAdContainer.setVisibility(View.VISIBLE);
                    mUnifiedNativeAdView.setVisibility(View.GONE);
                } else if ("admob_ad".equals(book.getAdType())) {
                    rlBookLayout.setVisibility(View.GONE);
                    flAdLayout.setVisibility(View.VISIBLE);
                    adNativeAdContainer.setVisibility(View.GONE);
                    mUnifiedNativeAdView.setVisibility(View.VISIBLE);
                }

            }
        }

        /**
         * Forwards the tap with the position captured at bind time; with no listener set, the tap
         * is ignored.
         */
        private void onItemClicked(int position, View v) {
            if (itemClickListener != null)
                itemClickListener.onItemClick(v, position);
        }
    }

    /**
     * Grid cell for remainders 2, 3 and 4 of each group of five; it shows the cover, name and
     * author.
     */
    public class EditorGridHolder extends TypeAbstartViewHolder {

        @BindView(R.id.book_shop_grid_layout)
        RelativeLayout bookShopGridLayout;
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
            bookShopGridLayout = (RelativeLayout) itemView.findViewById(R.id.book_shop_grid_layout);
            bookShopGridIvCover = (ImageView) itemView.findViewById(R.id.book_shop_grid_iv_cover);
            bookShopGridTvName = (TextView) itemView.findViewById(R.id.book_shop_grid_tv_name);
            bookShopGridTvNum = (TextView) itemView.findViewById(R.id.book_shop_grid_tv_num);

            bookShopGridTvLatelyUpdate = (TextView) itemView.findViewById(R.id.book_shop_grid_tv_lately_update);
            bookShopGridTvChapter = (TextView) itemView.findViewById(R.id.book_shop_grid_tv_chapter);
        }

        @Override
        public void bind(RecyclerView.ViewHolder holder, CollBookBean book, int position) {
            //具体的绑定操作
            ImageUtils.loadCover(context, book.getBookCover(), bookShopGridIvCover);
            bookShopGridTvName.setText(book.getBookName());
            // bookShopGridTvNum receives the author name.
            bookShopGridTvNum.setText(book.getAuthorName());

            //RecyclerView进行点击事件的绑定
            bookShopGridLayout.setOnClickListener(v -> onItemClicked(position, v));

            // Places the cell inside its parent by position: remainder 2 aligns it left, 4 aligns
            // it right, and 3 adds no rule. For example, position 7 goes left, 9 goes right, and 8
            // keeps the layout's own placement. addRule edits the params object taken from the
            // view, and setLayoutParams applies it and requests a new layout.
            switch (position % 5) {
                case 2:
                    layoutParams = (RelativeLayout.LayoutParams) bookShopGridLayout.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    bookShopGridLayout.setLayoutParams(layoutParams);
                    break;
                case 4:
                    layoutParams = (RelativeLayout.LayoutParams) bookShopGridLayout.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    bookShopGridLayout.setLayoutParams(layoutParams);
                    break;
            }


        }

        private void onItemClicked(int position, View v) {
            if (itemClickListener != null)
                itemClickListener.onItemClick(v, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
}
