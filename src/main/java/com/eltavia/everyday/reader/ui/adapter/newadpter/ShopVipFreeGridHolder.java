/*
 * Shows one book in a grid of three cells per row. attach looks up the cell's views by id.
 * bindData loads the cover, writes the name and author, and aligns the cell to the left or right
 * edge from its position. The alignment rules are cleared on each bind before one is added.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.model.beans.CollBookBean;
import com.eltavia.everyday.reader.ui.base.adapter.BaseItemViewDelegate;
import com.eltavia.everyday.reader.utils.ImageUtils;
import com.eltavia.everyday.reader.widget.OvalImageView;

public class ShopVipFreeGridHolder extends BaseItemViewDelegate<CollBookBean> {

    @BindView(R.id.book_shop_grid_iv_cover)
    OvalImageView bookShopGridIvCover;
    @BindView(R.id.book_shop_grid_tv_name)
    TextView bookShopGridTvName;
    @BindView(R.id.book_shop_grid_tv_num)
    TextView bookShopGridTvNum;
    @BindView(R.id.book_shop_grid_tv_lately_update)
    TextView bookShopGridTvLatelyUpdate;
    @BindView(R.id.book_shop_grid_tv_chapter)
    TextView bookShopGridTvChapter;
    @BindView(R.id.book_shop_grid_layout)
    RelativeLayout bookShopGridLayout;

    /**
     * Refilled from the layout view on each bind.
     */
    private RelativeLayout.LayoutParams layoutParams;

    @Override
    public void attach() {
        // Fields are filled here through findView, apart from any binding object.
        bookShopGridLayout = (RelativeLayout) findView(R.id.book_shop_grid_layout);
        bookShopGridIvCover = (OvalImageView) findView(R.id.book_shop_grid_iv_cover);
        bookShopGridTvName = (TextView) findView(R.id.book_shop_grid_tv_name);
        bookShopGridTvNum = (TextView) findView(R.id.book_shop_grid_tv_num);
        bookShopGridTvLatelyUpdate = (TextView) findView(R.id.book_shop_grid_tv_lately_update);
        bookShopGridTvChapter = (TextView) findView(R.id.book_shop_grid_tv_chapter);
    }

    @Override
    public void bindData(CollBookBean bean, int position) {
        // The bean is used directly with no null check, so a null item throws here.
        ImageUtils.loadCover(getContext(), bean.getBookCover(), bookShopGridIvCover);
        bookShopGridTvName.setText(bean.getBookName());
        // The author name goes into the view that holds the number.
        bookShopGridTvNum.setText((bean.getAuthorName()));
        // Three items per row: align the first to the left and the last to the right
        layoutParams = (RelativeLayout.LayoutParams) bookShopGridLayout.getLayoutParams();
        // Setting a rule to 0 removes it. Both edge rules are dropped first, so a recycled cell
        // does not keep the alignment of its old position.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        bookShopGridLayout.setLayoutParams(layoutParams);
        // Position 3 gives 0 and aligns left, position 8 gives 2 and aligns right, and position 4
        // gives 1 and adds no rule.
        switch (position % 3) {
            case 0:
                layoutParams = (RelativeLayout.LayoutParams) bookShopGridLayout.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                bookShopGridLayout.setLayoutParams(layoutParams);
                break;
            case 2:
                layoutParams = (RelativeLayout.LayoutParams) bookShopGridLayout.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                bookShopGridLayout.setLayoutParams(layoutParams);
                break;
            default:
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        // Every grid cell is inflated from this layout.
        return R.layout.item_shop_vip_free_grid;
    }
}
