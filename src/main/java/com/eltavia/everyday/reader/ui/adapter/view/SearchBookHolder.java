/*
 * Binds a CollBookBean to a vertical search-result row: cover, title, intro, author, a VIP badge
 * and up to two labels. attach looks up all seven annotated views itself, so bindData works
 * whether or not the binding class has run. The intro is shown as given, without the space
 * stripping BookBriefHolder applies.
 */
package com.eltavia.everyday.reader.ui.adapter.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.base.adapter.BaseItemViewDelegate;
import com.eltavia.everyday.reader.utils.ImageUtils;

public class SearchBookHolder extends BaseItemViewDelegate<CollBookBean> {

    @BindView(R.id.book_shop_vertical_iv_portrait)
    ImageView bookShopVerticalIvPortrait;
    @BindView(R.id.book_shop_vertical_tv_title)
    TextView bookShopVerticalTvTitle;
    @BindView(R.id.book_shop_vertical_tv_infor)
    TextView bookShopVerticalTvInfor;
    @BindView(R.id.book_shop_vertical_tv_author)
    TextView bookShopVerticalTvAuthor;
    @BindView(R.id.book_shop_vertical_tv_vip)
    TextView mTvVip;
    @BindView(R.id.tv_label_1)
    TextView tvLabel1;
    @BindView(R.id.tv_label_2)
    TextView tvLabel2;
    private ImageView portraitView;
    private TextView titleView;
    private TextView briefView;

    @Override
    public void attach() {
        bookShopVerticalIvPortrait = findView(R.id.book_shop_vertical_iv_portrait);
        bookShopVerticalTvTitle = findView(R.id.book_shop_vertical_tv_title);
        bookShopVerticalTvInfor = findView(R.id.book_shop_vertical_tv_infor);
        bookShopVerticalTvAuthor = findView(R.id.book_shop_vertical_tv_author);
        mTvVip = findView(R.id.book_shop_vertical_tv_vip);
        tvLabel1 = findView(R.id.tv_label_1);
        tvLabel2 = findView(R.id.tv_label_2);
    }

    @Override
    public void bindData(CollBookBean item, int index) {
        // A null item touches nothing, so the row keeps whatever it showed before, labels and VIP
        // badge included.
        if (item != null) {
            //设置图片
            ImageUtils.loadCover(getContext(), item.getBookCover(), bookShopVerticalIvPortrait);
            //设置书名
            bookShopVerticalTvTitle.setText(item.getBookName());
            //设置简介
            bookShopVerticalTvInfor.setText(item.getBookIntro());
            //设置作者
            bookShopVerticalTvAuthor.setText(item.getAuthorName());
            // Only an isVip value of 1 shows the badge. 0 or any other value hides it.
            if (item.getIsVip() == 1) {
                mTvVip.setVisibility(View.VISIBLE);
            } else {
                mTvVip.setVisibility(View.GONE);
            }

            // Labels come from splitting on a literal pipe, with trailing empty pieces dropped.
            // "A|B" fills both labels, "A" or "A|" fills only tvLabel1, and a null, empty or "|B"
            // label hides both.
            String[] strings = new String[0];
            if (item.getBookLabel() != null) {
                strings = item.getBookLabel().split("\\|");
            }
            // Each branch sets the visibility of both labels, so a row bound earlier for another
            // book shows no stale label.
            if (strings.length > 1 && !TextUtils.isEmpty(strings[0])) {
                tvLabel2.setVisibility(View.VISIBLE);
                tvLabel1.setVisibility(View.VISIBLE);
                tvLabel1.setText(strings[0]);
                tvLabel2.setText(strings[1]);
            } else if (strings.length > 0 && !TextUtils.isEmpty(strings[0])) {
                tvLabel2.setVisibility(View.GONE);
                tvLabel1.setVisibility(View.VISIBLE);
                tvLabel1.setText(strings[0]);
            } else {
                tvLabel2.setVisibility(View.GONE);
                tvLabel1.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_book_search_vertical;
    }
}
