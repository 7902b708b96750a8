/*
 * Item delegate for a vertical book shop row. getLayoutId supplies the layout, attach finds the
 * six views with findView, and bindData fills the cover, title, intro, author, status and free or
 * VIP text from a book. bindData uses the fields that attach sets, so attach must run first.
 * Unlike the adapter's EditorVerticalHolder, it has no labels or ad containers and shows the
 * status in its own view.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.widget.TextView;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.base.adapter.BaseItemViewDelegate;
import com.eltavia.everyday.reader.utils.ImageUtils;
import com.eltavia.everyday.reader.widget.OvalImageView;

public class BookShopEditorHolder extends BaseItemViewDelegate<CollBookBean> {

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

    /**
     * Lookups use the same ids as the annotations on the fields.
     */
    @Override
    public void attach() {
        //在此进行绑定操作
        bookShopVerticalIvPortrait = (OvalImageView) findView(R.id.book_shop_vertical_iv_portrait);
        bookShopVerticalTvTitle = (TextView) findView(R.id.book_shop_vertical_tv_title);
        bookShopVerticalTvInfor = (TextView) findView(R.id.book_shop_vertical_tv_infor);
        bookShopVerticalTvAuthor = (TextView) findView(R.id.book_shop_vertical_tv_author);
        bookShopVerticalTvStatus = (TextView) findView(R.id.book_shop_vertical_tv_status);
        bookShopVerticalTvVip = (TextView) findView(R.id.book_shop_vertical_tv_vip);
    }

    @Override
    public void bindData(CollBookBean book, int position) {
        ImageUtils.loadCover(getContext(), book.getBookCover(), bookShopVerticalIvPortrait);
        bookShopVerticalTvTitle.setText(book.getBookName());
        bookShopVerticalTvInfor.setText(book.getBookIntro());
        bookShopVerticalTvAuthor.setText(book.getAuthorName());
        bookShopVerticalTvStatus.setText(book.getBookStatus());
        // getIsVip() of 0 selects the free text; every other value, such as 1 or -1, selects the
        // VIP text.
        if (book.getIsVip() == 0) {
            bookShopVerticalTvVip.setText(getContext().getResources().getString(R.string.nb_fragment_book_shop_free_des));
        } else {
            bookShopVerticalTvVip.setText(getContext().getResources().getString(R.string.nb_fragment_book_shop_vip_des));
        }
    }

    /**
     * Uses item_book_shop_vertical, a different layout from the item_book_shop_vertical_ad that
     * the adapter inflates for its vertical rows.
     */
    @Override
    protected int getLayoutId() {
        //返回RecyclerView每个子项对应的布局
        return R.layout.item_book_shop_vertical;
    }
}
