/*
 * Shows one book as a vertical list row. attach looks up each view by id. bindData loads the cover
 * and writes the title, intro, author and status. The first part of the pipe-separated label
 * becomes a tag, which is hidden when that part is absent or empty.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.base.adapter.BaseItemViewDelegate;
import com.eltavia.everyday.reader.utils.ImageUtils;
import com.eltavia.everyday.reader.widget.OvalImageView;

public class ShopVipFreeVerticalHolder extends BaseItemViewDelegate<CollBookBean> {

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

    @Override
    public void attach() {
        // Fields are filled here through findView, apart from any binding object.
        bookShopVerticalIvPortrait = (OvalImageView) findView(R.id.book_shop_vertical_iv_portrait);
        bookShopVerticalTvTitle = (TextView) findView(R.id.book_shop_vertical_tv_title);
        bookShopVerticalTvInfor = (TextView) findView(R.id.book_shop_vertical_tv_infor);
        bookShopVerticalTvAuthor = (TextView) findView(R.id.book_shop_vertical_tv_author);
        bookShopVerticalTvStatus = (TextView) findView(R.id.book_shop_vertical_tv_status);
        bookShopVerticalTvVip = (TextView) findView(R.id.book_shop_vertical_tv_vip);
    }

    @Override
    public void bindData(CollBookBean bean, int position) {
        // The bean is used with no null check, so a null item throws here.
        ImageUtils.loadCover(getContext(), bean.getBookCover(), bookShopVerticalIvPortrait);
        bookShopVerticalTvTitle.setText(bean.getBookName());
        bookShopVerticalTvInfor.setText(bean.getBookIntro());
        bookShopVerticalTvAuthor.setText(bean.getAuthorName());
        bookShopVerticalTvStatus.setText(bean.getBookStatus());
        String[] infors = new String[]{};
        if (bean.getBookLabel() != null) {
            // Escaped because split reads a regular expression. "VIP|Free" splits into "VIP" and
            // "Free".
            infors = bean.getBookLabel().split("\\|");
        }
        // "VIP|Free" shows the tag "VIP". A null label, an empty label or "|Free" leaves no
        // non-empty first part, so the tag is hidden.
        if (infors.length > 0 && !TextUtils.isEmpty(infors[0])) {
            bookShopVerticalTvVip.setVisibility(View.VISIBLE);
            bookShopVerticalTvVip.setText(infors[0]);
        } else {
            // GONE frees the tag's space, so a row without a tag lays out as if it had none.
            bookShopVerticalTvVip.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_shop_vip_free_vertical;
    }
}
