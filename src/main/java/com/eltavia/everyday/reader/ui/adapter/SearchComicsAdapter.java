/*
 * Shows comic search results (CollComicsBean) in a WholeAdapter through an inner holder that
 * inflates item_comics_search_vertical. attach looks up the cover, title, intro, author, vip badge
 * and two label views. bindData fills them, loading the cover from its URL and turning a
 * pipe-separated label string into zero, one or two visible tags.
 */
package com.eltavia.everyday.reader.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.model.beans.newbean.CollComicsBean;
import com.eltavia.everyday.reader.ui.base.adapter.BaseItemViewDelegate;
import com.eltavia.everyday.reader.ui.base.adapter.ItemViewDelegate;
import com.eltavia.everyday.reader.utils.ImageUtils;
import com.eltavia.everyday.reader.widget.adapter.WholeAdapter;

public class SearchComicsAdapter extends WholeAdapter<CollComicsBean> {
    public SearchComicsAdapter() {
    }

    public SearchComicsAdapter(final Context context, final Options options) {
        super(context, options);
    }

    @Override
    protected ItemViewDelegate<CollComicsBean> createViewHolder(int viewType) {
        return new SearchBookHolder();
    }

    /**
     * Binds CollComicsBean items. As an inner class, it holds a reference to its adapter.
     */
    public class SearchBookHolder extends BaseItemViewDelegate<CollComicsBean> {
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

        private ImageView portraitPlaceholder;
        private TextView extraText1;
        private TextView extraText2;

        @Override
        protected int getLayoutId() {
            return R.layout.item_comics_search_vertical;
        }

        @Override
        public void attach() {
            // attach assigns every annotated field itself, and bindData works from these lookups.
            bookShopVerticalIvPortrait = (ImageView) findView(R.id.book_shop_vertical_iv_portrait);
            bookShopVerticalTvTitle = (TextView) findView(R.id.book_shop_vertical_tv_title);
            bookShopVerticalTvInfor = (TextView) findView(R.id.book_shop_vertical_tv_infor);
            bookShopVerticalTvAuthor = (TextView) findView(R.id.book_shop_vertical_tv_author);
            mTvVip = (TextView) findView(R.id.book_shop_vertical_tv_vip);
            tvLabel1 = (TextView) findView(R.id.tv_label_1);
            tvLabel2 = (TextView) findView(R.id.tv_label_2);
        }


        @Override
        public void bindData(CollComicsBean t, int pos) {
            // A null item skips all updates, leaving whatever the recycled row showed before.
            if (t != null) {
                ImageUtils.loadCover(getContext(), t.getCover(), bookShopVerticalIvPortrait);
                bookShopVerticalTvTitle.setText(t.getName());
                bookShopVerticalTvInfor.setText(t.getIntro());
                bookShopVerticalTvAuthor.setText(t.getAuthor());
                if (t.getVip()) {
                    mTvVip.setVisibility(View.VISIBLE);
                } else {
                    mTvVip.setVisibility(View.GONE);
                }


                // 如果标签数组只有一个参数,那么就取数组第一个显示一个标签,如果有0个参数,就标签都不显示
                String[] labels = new String[0];
                if (t.getLabel() != null) {
                    // split takes a regex, so the pipe is escaped. Trailing empty parts are
                    // dropped, so "a|b|c" gives three parts, "a|" gives just ["a"], and "|b" gives
                    // ["", "b"].
                    labels = t.getLabel().split("\\|");
                }

                // Two tags need at least two parts and a non-empty first part. "a|b|c" shows a and
                // b, while "|b" falls through to hiding both tags because its first part is empty.
                if (labels.length > 1 && !TextUtils.isEmpty(labels[0])) {
                    tvLabel2.setVisibility(View.VISIBLE);
                    tvLabel1.setVisibility(View.VISIBLE);
                    tvLabel1.setText(labels[0]);
                    tvLabel2.setText(labels[1]);
                } else if (labels.length > 0 && !TextUtils.isEmpty(labels[0])) {
                    tvLabel2.setVisibility(View.GONE);
                    tvLabel1.setVisibility(View.VISIBLE);
                    tvLabel1.setText(labels[0]);
                } else {
                    // Reached for a null label, for an empty string (split gives [""]), or when
                    // the first part is empty.
                    tvLabel2.setVisibility(View.GONE);
                    tvLabel1.setVisibility(View.GONE);
                }
            }
        }
    }
}
