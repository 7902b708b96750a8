/*
 * Fills one book row of the shop's vertical list from a CollBookBean. The cover loads through
 * ImageUtils.loadCover, the title, intro and author are copied as text, and the bookLabel string
 * decides how many of the two label views show. attach must fill the view fields before bindData
 * runs, because bindData uses them without null checks.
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

public class BookShopVerticalHolder extends BaseItemViewDelegate<CollBookBean> {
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

    @Override
    protected int getLayoutId() {
        return R.layout.item_book_shop_vertical;
    }

    @Override
    public void attach() {
        bookShopVerticalIvPortrait = (OvalImageView) findView(R.id.book_shop_vertical_iv_portrait);
        bookShopVerticalTvTitle = (TextView) findView(R.id.book_shop_vertical_tv_title);
        bookShopVerticalTvInfor = (TextView) findView(R.id.book_shop_vertical_tv_infor);
        bookShopVerticalTvAuthor = (TextView) findView( R.id.book_shop_vertical_tv_author);
        bookShopVerticalTvStatus = (TextView) findView(R.id.book_shop_vertical_tv_status);
        bookShopVerticalTvVip = (TextView) findView( R.id.book_shop_vertical_tv_vip);
        tvLabel1 = (TextView) findView( R.id.tv_label_1);
        tvLabel2 = (TextView) findView( R.id.tv_label_2);
    }

    @Override
    public void bindData(CollBookBean Data, int position) {
        ImageUtils.loadCover(getContext(), Data.getBookCover(), bookShopVerticalIvPortrait);
        bookShopVerticalTvTitle.setText(Data.getBookName());
        bookShopVerticalTvInfor.setText(Data.getBookIntro());
        bookShopVerticalTvAuthor.setText(Data.getAuthorName());
        //判断标签的使用
        String s[] = {};
        if (Data.getBookLabel() != null) {
            s = Data.getBookLabel().split("\\|");
        }
        // Example: "Fantasy|Romance" shows both labels. "Fantasy" or "Fantasy|" shows only the
        // first, because split drops trailing empties. "" or "|Romance" has an empty first part
        // and hides both. Each branch sets both views' visibility, so nothing from an earlier bind
        // of the same views survives.
        if (s.length > 1 && !TextUtils.isEmpty(s[0])) {
            tvLabel2.setVisibility(View.VISIBLE);
            tvLabel1.setVisibility(View.VISIBLE);
            tvLabel1.setText(s[0]);
            tvLabel2.setText(s[1]);
        } else if (s.length > 0 && !TextUtils.isEmpty(s[0])) {
            tvLabel2.setVisibility(View.GONE);
            tvLabel1.setVisibility(View.VISIBLE);
            tvLabel1.setText(s[0]);
        } else {
            tvLabel2.setVisibility(View.GONE);
            tvLabel1.setVisibility(View.GONE);
        }


    }
}
