/*
 * Shows a ranked list of book entries in a RecyclerView, where some entries take the place of
 * native ad slots. onCreateViewHolder inflates one row layout for every view type, and ButterKnife
 * binds that row's views into ViewHolder. onBindViewHolder casts the holder back and hands it to
 * bindViewHolder, which uses the entry's ad type to choose between the ad containers and the book
 * row. The books list is shared with callers: setBooks replaces it, addBooks appends to it in
 * place, and getBooks returns the same reference. Each change is followed by a full
 * notifyDataSetChanged.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridario.book.reader.free.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.eltavia.everyday.reader.callback.ItemClickListener;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.utils.ImageUtils;
import com.eltavia.everyday.reader.widget.OvalImageView;
import com.eltavia.everyday.reader.widget.RoundImageView;

import java.util.List;

/**
 * 搜索主页面适配器
 */

public class SearchHotAdapter extends RecyclerView.Adapter {
    /**
     * Backing data. It may be null, and then getItemCount reports zero. Single entries may also be
     * null, and those are left unbound.
     */
    private List<CollBookBean> books;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Optional. Clicks on a book row are ignored while it is null.
     */
    private ItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is passed along, but the same row layout is inflated for every type.
        return createHotViewHolder(parent, viewType);
    }

    public SearchHotAdapter(Context context, List<CollBookBean> books) {
        this.context = context;
        this.books = books;
        // The inflater is created once from the context and reused for every row.
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 单击监听
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        // Can be set or replaced at any time. The click listeners made during binding read this
        // field when clicked, so the newest listener is the one called.
        this.itemClickListener = itemClickListener;
    }

    public void setBooks(List<CollBookBean> books) {
        this.books = books;
        // Only the reference is stored. Later changes the caller makes to the passed list appear
        // here after the next notify.
        notifyDataSetChanged();
    }

    public void addBooks(List<CollBookBean> books) {
        // Appends to the current list object itself. books must therefore be non-null and
        // modifiable, and the list the caller originally passed grows too.
        this.books.addAll(books);
        notifyDataSetChanged();
    }

    public List<CollBookBean> getBooks() {
        return books;
    }

    @NonNull
    public SearchHotAdapter.ViewHolder createHotViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the view itself. parent is still passed
        // so the layout parameters from the XML take effect.
        View view = inflater.inflate(R.layout.item_search_hot_book, parent, false);
        return new SearchHotAdapter.ViewHolder(view);
    }

    @SuppressLint("NewApi")
    public void bindViewHolder(@NonNull final SearchHotAdapter.ViewHolder holder, final int position) {
        // A null entry returns early. A recycled holder then keeps whatever it showed before.
        if (books.get(position) == null) {
            return;
        }
        // An entry counts as an ad only when its ad type is non-null, non-empty and not "no_ad".
        // Any other value, including null, takes the book branch below.
        if (books.get(position).getAdType() != null && !"no_ad".equals(books.get(position).getAdType()) && (!books.get(position).getAdType().isEmpty())) {


            // "fb_ad" shows the ad area with the NativeAdLayout and hides the unified ad view, and
            // "admob_ad" does the opposite. Any other ad type leaves visibility as the recycled
            // holder had it.
            if ("fb_ad".equals(books.get(position).getAdType())) {
                holder.mHotRlLayout.setVisibility(View.GONE);
                holder.searchHotAdLayout.setVisibility(View.VISIBLE);
                holder.adNativeAdContainer.setVisibility(View.VISIBLE);
                holder.mUnifiedNativeAdView.setVisibility(View.GONE);

                // At position 0, the first-place rank styling is also applied to the book row,
                // which stays hidden while this entry is an ad.
                if (position == 0) {
                    holder.mHotTvNum.setTextColor(context.getResources().getColor(R.color.search_hot_1));
                    holder.mHotTvNum.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.search_icon_first), null, null);
                    holder.mHotRlLayout.setBackground(context.getResources().getDrawable(R.drawable.hotbook_1));
                }
            } else if ("admob_ad".equals(books.get(position).getAdType())) {
                holder.mHotRlLayout.setVisibility(View.GONE);
                holder.searchHotAdLayout.setVisibility(View.VISIBLE);
                holder.adNativeAdContainer.setVisibility(View.GONE);
                holder.mUnifiedNativeAdView.setVisibility(View.VISIBLE);

                if (position == 0) {
                    holder.mHotTvNum.setTextColor(context.getResources().getColor(R.color.search_hot_1));
                    holder.mHotTvNum.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.search_icon_first), null, null);
                    holder.mHotRlLayout.setBackground(context.getResources().getDrawable(R.drawable.hotbook_1));
                }
            }
        } else {
            // In the book branch the ad area is hidden and the book row shown. This undoes
            // whatever an earlier ad bind set on a recycled holder.
            holder.mHotRlLayout.setVisibility(View.VISIBLE);
            holder.searchHotAdLayout.setVisibility(View.GONE);

            ImageUtils.loadCover(context, books.get(position).getBookCover(), holder.mHotIvPortrait);
            // The rank shown starts at one. Integer addition happens before string concatenation,
            // so position 0 gives "1" and position 9 gives "10".
            holder.mHotTvNum.setText(position + 1 + "");

            // The top three ranks each get their own colour, icon and background. From position 3
            // on, the colour changes and the icon and background go back to their defaults.
            if (position == 0) {
                holder.mHotTvNum.setTextColor(context.getResources().getColor(R.color.search_hot_1));
                holder.mHotTvNum.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.search_icon_first), null, null);
                holder.mHotRlLayout.setBackground(context.getResources().getDrawable(R.drawable.hotbook_1));
            } else if (position == 1) {
                holder.mHotTvNum.setTextColor(context.getResources().getColor(R.color.search_hot_2));
                holder.mHotTvNum.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.search_icon_second), null, null);
                holder.mHotRlLayout.setBackground(context.getResources().getDrawable(R.drawable.hotbook_2));
            } else if (position == 2) {
                holder.mHotTvNum.setTextColor(context.getResources().getColor(R.color.search_hot_3));
                holder.mHotTvNum.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.search_icon_third), null, null);
                holder.mHotRlLayout.setBackground(context.getResources().getDrawable(R.drawable.hotbook_3));
            } else {
                // From position 3 on, the top icon is cleared and the background saved when the
                // holder was created is restored. This stops a holder recycled from a top-three
                // row from keeping that styling.
                holder.mHotTvNum.setTextColor(context.getResources().getColor(R.color.search_hot_4));
                holder.mHotTvNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.mHotRlLayout.setBackground(holder.mDefaultBackground);
            }
            holder.mHotTvName.setText(books.get(position).getBookName());
            // A null intro shows as empty text.
            holder.mHotTvInfor.setText(books.get(position).getBookIntro() != null ? books.get(position).getBookIntro() : "");

            // A new listener is created on each bind. It captures position as it was at bind time,
            // and that is the value passed to onItemClick.
            holder.mHotRlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows.
        return books == null ? 0 : books.size();
    }

    /**
     * Holds the book row views and the views of two native ad containers, all from one row layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_hot_tv_num)
        TextView mHotTvNum;
        @BindView(R.id.search_hot_rl_num)
        RelativeLayout mHotRlNum;
        @BindView(R.id.search_hot_iv_portrait)
        OvalImageView mHotIvPortrait;
        @BindView(R.id.search_hot_tv_name)
        TextView mHotTvName;
        @BindView(R.id.search_hot_tv_infor)
        TextView mHotTvInfor;
        @BindView(R.id.search_hot_rl_layout)
        RelativeLayout mHotRlLayout;
        @BindView(R.id.native_ad_media)
        MediaView nativeAdMedia;
        @BindView(R.id.ad_iv_icon)
        RoundImageView adIvIcon;
        @BindView(R.id.ad_tv_title)
        TextView adTvTitle;
        @BindView(R.id.ad_tv_content)
        TextView adTvContent;
        @BindView(R.id.ad_btn_call_to_action)
        Button adBtnCallToAction;
        @BindView(R.id.ad_ll_choices_container)
        LinearLayout adLlChoicesContainer;
        @BindView(R.id.ad_native_ad_container)
        NativeAdLayout adNativeAdContainer;
        @BindView(R.id.admob_ad_iv_icon)
        RoundImageView admobAdIvIcon;
        @BindView(R.id.ad_headline)
        TextView adHeadline;
        @BindView(R.id.ad_body)
        TextView adBody;
        @BindView(R.id.admob_ad_btn_call_to_action)
        Button admobAdBtnCallToAction;
        @BindView(R.id.UnifiedNativeAdView)
        UnifiedNativeAdView mUnifiedNativeAdView;
        @BindView(R.id.search_hot_ad_layout)
        RelativeLayout searchHotAdLayout;
        @BindView(R.id.layout)
        RelativeLayout layout;
        /**
         * The book row's background as inflated from the layout, saved before any bind changes it.
         */
        Drawable mDefaultBackground;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Must come after ButterKnife.bind, because mHotRlLayout is null until then.
            mDefaultBackground = mHotRlLayout.getBackground();
        }
    }
}
