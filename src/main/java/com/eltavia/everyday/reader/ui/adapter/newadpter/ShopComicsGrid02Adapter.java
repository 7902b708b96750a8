/*
 * Fills a grid of comic cells, three to a row, each showing a cover, a name and the item's intro
 * but no rank number. createViewHolder returns the same delegate for every view type. That
 * delegate supplies the shared grid cell layout, looks up its views in attach and fills them in
 * bindData. Each bind also aligns the cell by its column: left for the first, right for the third,
 * and neither rule for the middle one.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.model.beans.newbean.CollComicsBean;
import com.eltavia.everyday.reader.ui.base.adapter.BaseItemViewDelegate;
import com.eltavia.everyday.reader.ui.base.adapter.ItemViewDelegate;
import com.eltavia.everyday.reader.utils.ImageUtils;
import com.eltavia.everyday.reader.widget.OvalImageView;
import com.eltavia.everyday.reader.widget.adapter.WholeAdapter;

/**
 * <漫画网格适配器，显示简介，不显示序号>
 */

public class ShopComicsGrid02Adapter extends WholeAdapter<CollComicsBean> {

    @Override
    protected ItemViewDelegate<CollComicsBean> createViewHolder(int viewType){
        // viewType is ignored, so every cell uses this one delegate type.
        return new ShopComicsGridHolder02();
    }

    public class ShopComicsGridHolder02 extends BaseItemViewDelegate<CollComicsBean> {
        @BindView(R.id.shop_comics_grid_iv_cover)
        OvalImageView shopComicsGridIvCover;
        @BindView(R.id.shop_comics_grid_tv_num)
        TextView shopComicsGridTvNum;
        @BindView(R.id.shop_comics_grid_tv_name)
        TextView shopComicsGridTvName;
        @BindView(R.id.shop_comics_grid_tv_infor)
        TextView shopComicsGridTvInfor;
        @BindView(R.id.shop_comics_grid_layout)
        RelativeLayout shopComicsGridLayout;

        /**
         * Reused by bindData, which assigns it on every bind of an item.
         */
        RelativeLayout.LayoutParams layoutParams;

        @Override
        protected int getLayoutId() {
            return R.layout.item_shop_comics_grid;
        }

        @Override
        public void attach() {
            // attach sets the same fields the annotations name, through findView, so bindData can
            // use them.
            shopComicsGridLayout = (RelativeLayout) findView(R.id.shop_comics_grid_layout);
            shopComicsGridIvCover = (OvalImageView) findView(R.id.shop_comics_grid_iv_cover);
            shopComicsGridTvNum = (TextView) findView(R.id.shop_comics_grid_tv_num);
            shopComicsGridTvName = (TextView) findView(R.id.shop_comics_grid_tv_name);
            shopComicsGridTvInfor = (TextView) findView(R.id.shop_comics_grid_tv_infor);
        }

        @Override
        public void bindData(CollComicsBean item, int position) {
            // A null item leaves the cell exactly as it was.
            if (item != null) {
                ImageUtils.loadCover(getContext(),item.getCover(),shopComicsGridIvCover);
                shopComicsGridTvInfor.setText(item.getIntro());
                // The rank view is part of the shared cell layout, so it is hidden on each bind
                // here.
                shopComicsGridTvNum.setVisibility(View.GONE);
                shopComicsGridTvName.setText(item.getName());

                // Both alignment rules are removed first, because a recycled cell may still carry
                // a rule from an earlier position. Without this, a cell could end up aligned to
                // both sides.
                layoutParams = (RelativeLayout.LayoutParams) shopComicsGridLayout.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                shopComicsGridLayout.setLayoutParams(layoutParams);
                // The column comes from the index. Position 6 gives 0 and aligns left. Position 7
                // gives 1, gets no rule and keeps the layout's default placement. Position 8 gives
                // 2 and aligns right.
                switch (position % 3){
                    case 0:
                        layoutParams = (RelativeLayout.LayoutParams) shopComicsGridLayout.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        shopComicsGridLayout.setLayoutParams(layoutParams);
                        break;
                    case 2:
                        layoutParams = (RelativeLayout.LayoutParams) shopComicsGridLayout.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        shopComicsGridLayout.setLayoutParams(layoutParams);
                        break;
                }
            }
        }
    }
}
