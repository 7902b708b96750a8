/*
 * Shows CollBookBean items as ranked grid cells with a cover, name, rank and click count.
 * createViewHolder returns a new inner BookShopExemptGridHolder for every view type. In that
 * holder, getLayoutId names the cell layout, attach looks up the four views with findView, and
 * bindData fills them for one item and its position.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.widget.TextView;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.base.adapter.BaseItemViewDelegate;
import com.eltavia.everyday.reader.ui.base.adapter.ItemViewDelegate;
import com.eltavia.everyday.reader.utils.ImageUtils;
import com.eltavia.everyday.reader.widget.OvalImageView;
import com.eltavia.everyday.reader.widget.adapter.WholeAdapter;

public class BookShopExemptGridAdpter extends WholeAdapter<CollBookBean> {
    @Override
    protected ItemViewDelegate<CollBookBean> createViewHolder(int viewType) {

        return new BookShopExemptGridHolder();
    }
    public class BookShopExemptGridHolder extends BaseItemViewDelegate<CollBookBean> {
        @BindView(R.id.iv_cover)
        OvalImageView ivCover;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_rank)
        TextView tvRank;

        @Override
        protected int getLayoutId() {
            return  R.layout.item_book_shop_exempt_grid;
        }
        @Override
        public void attach() {
            ivCover = findView(R.id.iv_cover);
            tvName = findView(R.id.tv_name);
            tvNum = findView(R.id.tv_num);
            tvRank = findView(R.id.tv_rank);

        }
        @Override
        public void bindData(CollBookBean data, int position) {
            ImageUtils.loadCover(getContext(),data.getBookCover(),ivCover);
            // Rank is one-based: position 0 shows 1 and position 4 shows 5.
            tvRank.setText((position+1)+"");
            tvName.setText(data.getBookName());
            // Click count followed by a label from string resources; a count of 120 shows as 120
            // with the label text appended directly after it.
            tvNum.setText(data.getClickNum()+getContext().getResources().getString(R.string.nb_fragment_book_shop_label_p_tuijian));

        }
    }
}
