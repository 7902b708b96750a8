/*
 * Binds a CollBookBean to one grid cell showing its cover, book name and author, and places the
 * cell within its row by column. getLayoutId names the cell layout, and attach fills the view
 * fields through findView. bindData relies on those fields: it loads the cover, sets the texts,
 * then clears the cell's alignment rules and sets one of them again from position % 3.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.base.adapter.BaseItemViewDelegate;
import com.eltavia.everyday.reader.utils.ImageUtils;

public class BookShopGridHolder extends BaseItemViewDelegate<CollBookBean> {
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
    /**
     * Scratch reference to the cell layout's params, reassigned on every bind; the alignment state
     * lives on the view, not in this field.
     */
    RelativeLayout.LayoutParams layoutParams;

    @Override
    protected int getLayoutId() {
        return R.layout.item_book_shop_grid;
    }

    @Override
    public void attach() {
        bookShopGridLayout = findView(R.id.book_shop_grid_layout);
        bookShopGridIvCover = findView(R.id.book_shop_grid_iv_cover);
        bookShopGridTvName = findView(R.id.book_shop_grid_tv_name);
        bookShopGridTvNum = findView(R.id.book_shop_grid_tv_num);
        bookShopGridTvLatelyUpdate = findView(R.id.book_shop_grid_tv_lately_update);
        bookShopGridTvChapter = findView(R.id.book_shop_grid_tv_chapter);

    }


    @Override
    public void bindData(CollBookBean data, int position) {
        // Null data leaves the views untouched, so the cell keeps whatever it last showed.
        if (data != null) {
            ImageUtils.loadCover(getContext(), data.getBookCover(), bookShopGridIvCover);
            bookShopGridTvName.setText(data.getBookName());
            // The view named for a number shows the author's name.
            bookShopGridTvNum.setText(data.getAuthorName());
            // In rows of three, positions 0, 3, 6 align left and 2, 5, 8 align right. Positions 1,
            // 4, 7 keep the layout's own rules. Position 5 gives 5 % 3 = 2, so it aligns right.
            // A recycled row first drops the rule that its last position added.
            layoutParams = (RelativeLayout.LayoutParams) bookShopGridLayout.getLayoutParams();
            // A rule value of 0 removes that rule, so both sides are cleared before the switch
            // sets at most one.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            // Setting the params back makes the view lay out again with the changed rules.
            bookShopGridLayout.setLayoutParams(layoutParams);
            switch (position % 3){
                case 0:
                    layoutParams= (RelativeLayout.LayoutParams) bookShopGridLayout.getLayoutParams();;
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    bookShopGridLayout.setLayoutParams(layoutParams);
                    break;
                case 2:
                    layoutParams= (RelativeLayout.LayoutParams) bookShopGridLayout.getLayoutParams();;
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    bookShopGridLayout.setLayoutParams(layoutParams);
                    break;
                default:
                    break;

            }
        }

    }


}
