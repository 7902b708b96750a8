/*
 * Feeds a RecyclerView from a list of CollBookBean items, where each item is either a book or a
 * slot for a native ad. Every row inflates the same layout, which holds a book block and an ad
 * frame. onBindViewHolder routes to bindItem, which reads the item's ad type, shows one block and
 * hides the other. Book rows get text, a cover image, up to two tags and a click callback that
 * reports the row position to the listener set through setItemClickListener. The list is held by
 * reference, so setBooks, addBooks and getBooks all work on the caller's own list.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
 * 本书店 垂直列表Item适配界面
 */
public class BookShopAdVerticalAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * May be null, in which case getItemCount reports no rows; addBooks needs it non-null.
     */
    private List<CollBookBean> books;
    private ItemClickListener itemClickListener;
    private LayoutInflater inflater;

    /**
     * viewType is passed along but does not pick a layout, so every row shares one layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * The cast holds because createItemViewHolder is the only place holders are made here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BookShopAdVerticalAdapter.ViewHolder) holder, position);
    }

    public BookShopAdVerticalAdapter(Context context, List<CollBookBean> books) {
        this.context = context;
        this.books = books;
        // Built once from context and reused for every row inflation.
        this.inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Keeps the given list itself, not a copy, and redraws all rows.
     */
    public void setBooks(List<CollBookBean> books) {
        this.books = books;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list, so that list must be non-null and modifiable.
     */
    public void addBooks(List<CollBookBean> books) {
        this.books.addAll(books);
        notifyDataSetChanged();
    }

    public List<CollBookBean> getBooks() {
        return books;
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; passing parent still
     * lets the layout params from the XML apply.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_book_shop_vertical_ad, parent, false);
        return new BookShopAdVerticalAdapter.ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, final int position) {
        if (books.get(position) == null) {    //数据错误放弃进行加载数据
            return;
        }
        // A null, empty or "no_ad" ad type means a book row. Null is tested first so that isEmpty
        // cannot throw. Any other value is matched against fb_ad and admob_ad below.
        if (books.get(position).getAdType() == null || "no_ad".equals(books.get(position).getAdType())
                || books.get(position).getAdType().isEmpty()) {

            // Both blocks' visibility is set on every path because holders are reused for rows of
            // the other kind.
            holder.rlBookLayout.setVisibility(View.VISIBLE);
            holder.flAdLayout.setVisibility(View.GONE);

            holder.bookShopVerticalTvTitle.setText(books.get(position).getBookName());
            holder.bookShopVerticalTvInfor.setText(books.get(position).getBookIntro());
            holder.bookShopVerticalTvAuthor.setText(books.get(position).getAuthorName());
            ImageUtils.loadCover(context, books.get(position).getBookCover(), holder.bookShopVerticalIvPortrait);
            // Tags arrive as one string split on a literal pipe, which the regex escapes.
            // "Romance|Fantasy" gives two labels, and "Romance" or "Romance|" gives one, since
            // split drops trailing empty parts. A null label, "" or "|Fantasy" hides both, because
            // an empty first tag hides the second too. Tags past the second are ignored.
            String[] tags = new String[0];
            if (books.get(position).getBookLabel() != null)
                tags = books.get(position).getBookLabel().split("\\|");
            if (tags.length > 1 && !TextUtils.isEmpty(tags[0])) {
                holder.tvLabel2.setVisibility(View.VISIBLE);
                holder.tvLabel1.setVisibility(View.VISIBLE);
                holder.tvLabel1.setText(tags[0]);
                holder.tvLabel2.setText(tags[1]);
            } else if (tags.length > 0 && !TextUtils.isEmpty(tags[0])) {
                holder.tvLabel2.setVisibility(View.GONE);
                holder.tvLabel1.setVisibility(View.VISIBLE);
                holder.tvLabel1.setText(tags[0]);
            } else {
                holder.tvLabel2.setVisibility(View.GONE);
                holder.tvLabel1.setVisibility(View.GONE);
            }
            // position is captured at bind time, so a click reports the position the row had when
            // bound. The listener field is read on click, so a listener set after binding still
            // takes effect.
            holder.rlBookLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });

        } else if ("fb_ad".equals(books.get(position).getAdType())) {
            // Facebook ad row: only the frame and its Facebook container are made visible; no ad
            // content is filled here.
            holder.rlBookLayout.setVisibility(View.GONE);
            holder.flAdLayout.setVisibility(View.VISIBLE);

            holder.adNativeAdContainer.setVisibility(View.VISIBLE);
            holder.mUnifiedNativeAdView.setVisibility(View.GONE);
        } else if ("admob_ad".equals(books.get(position).getAdType())) {
            // AdMob row: the mirror of the branch above, showing the unified native ad view
            // instead.
            holder.rlBookLayout.setVisibility(View.GONE);
            holder.flAdLayout.setVisibility(View.VISIBLE);

            holder.adNativeAdContainer.setVisibility(View.GONE);
            holder.mUnifiedNativeAdView.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return books == null ? 0 : books.size();
    }

    /**
     * Holds every view of the shared row layout. ButterKnife.bind fills the fields through the
     * matching ViewBinding class, which fails at construction if any id is missing from the
     * inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.book_shop_vertical_iv_portrait)
        OvalImageView bookShopVerticalIvPortrait;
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

        //fb ad
        @BindView(R.id.native_ad_media)
        MediaView nativeAdMedia;
        @BindView(R.id.ad_iv_icon)
        RoundImageView adIvIcon;
        @BindView(R.id.ad_tv_title)
        TextView adTvTitle;
        @BindView(R.id.ad_tv_content)
        TextView adTvContent;
        @BindView(R.id.ad_ll_choices_container)
        LinearLayout adLlChoicesContainer;
        @BindView(R.id.ad_btn_call_to_action)
        Button adBtnCallToAction;
        @BindView(R.id.ad_native_ad_container)
        NativeAdLayout adNativeAdContainer;

        //admob native ad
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
        @BindView(R.id.fl_ad_layout)
        FrameLayout flAdLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
