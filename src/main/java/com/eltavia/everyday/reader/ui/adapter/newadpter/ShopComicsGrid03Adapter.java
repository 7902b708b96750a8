/*
 * Shows comic items in a grid of three cells per row. createViewHolder hands every row a new inner
 * holder. attach looks each view up by id. bindData then fills the cover, name and label line,
 * hides the number, and pins the cell to the left or right edge by its column. Each view holder
 * keeps its own layoutParams reference between binds.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.content.Context;
import android.text.TextUtils;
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

public class ShopComicsGrid03Adapter extends WholeAdapter<CollComicsBean> {

    public ShopComicsGrid03Adapter() {
    }

    /**
     * Context and options go unchanged to WholeAdapter.
     */
    public ShopComicsGrid03Adapter(Context context, Options options) {
        super(context, options);
    }

    @Override
    protected ItemViewDelegate<CollComicsBean> createViewHolder(int viewType) {
        // viewType is ignored, so every row gets the same delegate kind.
        return new ShopComicsGridHolder03();
    }

    /**
     * Inner, not static, so each holder keeps a reference to its adapter instance.
     */
    public class ShopComicsGridHolder03 extends BaseItemViewDelegate<CollComicsBean> {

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
         * Refilled from the layout view on every bind; it is never built here.
         */
        RelativeLayout.LayoutParams layoutParams;

        @Override
        public void attach() {
            // attach assigns the fields through findView itself, so they are filled even where no
            // binding object runs.
            shopComicsGridLayout = (RelativeLayout) findView(R.id.shop_comics_grid_layout);
            shopComicsGridIvCover = (OvalImageView) findView(R.id.shop_comics_grid_iv_cover);
            shopComicsGridTvNum = (TextView) findView(R.id.shop_comics_grid_tv_num);
            shopComicsGridTvName = (TextView) findView(R.id.shop_comics_grid_tv_name);
            shopComicsGridTvInfor = (TextView) findView(R.id.shop_comics_grid_tv_infor);
        }

        @Override
        public void bindData(CollComicsBean bean, int position) {
            // A null bean returns at once, so a recycled cell keeps what its last item showed.
            if (bean == null){
                return;
            }
            ImageUtils.loadCover(getContext(),bean.getCover(),shopComicsGridIvCover);
            // Appending an empty string turns a null name into the text "null" rather than passing
            // null.
            shopComicsGridTvName.setText(bean.getName()+"");
            String[] infors = new String[]{};
            if (bean.getLabel()!=null){
                // The pipe is escaped because split takes a regular expression. For example,
                // "Romance|Ongoing|Hot" splits into three parts.
                infors = bean.getLabel().split("\\|");
            }
            // With the example above, the first two parts show as "Romance Ongoing". "Romance"
            // alone shows as is. "|x" has an empty first part, so the line is cleared.
            if (infors.length> 1 && !TextUtils.isEmpty(infors[0])){
                shopComicsGridTvInfor.setText(infors[0]+" "+infors[1]);
            }else if (infors.length> 0 && !TextUtils.isEmpty(infors[0])){
                shopComicsGridTvInfor.setText(infors[0]);
            }else{
                // Clearing the text stops a recycled cell from showing the label of an earlier
                // item.
                shopComicsGridTvInfor.setText("");
            }
            // The number view is hidden for every item in this grid.
            shopComicsGridTvNum.setVisibility(View.GONE);
            // Three items per row: align the first to the left and the last to the right
            // A recycled cell first drops the rule that its last position added.
            layoutParams = (RelativeLayout.LayoutParams)shopComicsGridLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            shopComicsGridLayout.setLayoutParams(layoutParams);
            // The column is the position modulo 3. Position 6 gives 0 and aligns left, position 5
            // gives 2 and aligns right, and position 7 gives 1 and keeps neither rule.
            switch (position%3){
                case 0:
                    // getLayoutParams returns the object just changed above, so the cleared rules
                    // carry into this step.
                    layoutParams = (RelativeLayout.LayoutParams)shopComicsGridLayout.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT );
                    shopComicsGridLayout.setLayoutParams(layoutParams);
                    break;
                case 2:
                    layoutParams = (RelativeLayout.LayoutParams)shopComicsGridLayout.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT );
                    shopComicsGridLayout.setLayoutParams(layoutParams);
                    break;
                default:
                    break;
            }

        }

        @Override
        protected int getLayoutId() {
            // Every cell uses this one layout.
            return R.layout.item_shop_comics_grid;
        }
    }
}
