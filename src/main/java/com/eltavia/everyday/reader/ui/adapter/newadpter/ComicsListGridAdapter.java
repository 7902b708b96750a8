/*
 * Feeds comic entries to a WholeAdapter as grid cells, returning a ComicsListGridHolder for any
 * requested view type. The holder finds its views itself in attach by id on the layout from
 * getLayoutId, and bindData then loads the cover, sets the name, builds a one-line info text from
 * the first two '|'-separated parts of the label, and always hides the number view.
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

public class ComicsListGridAdapter extends WholeAdapter<CollComicsBean> {

    public ComicsListGridAdapter() {
        super();
    }

    public ComicsListGridAdapter(Context context, Options options) {
        super(context, options);
    }

    @Override
    protected ItemViewDelegate<CollComicsBean> createViewHolder(int viewType) {
        // viewType is ignored, so every cell uses the same holder and layout.
        return new ComicsListGridHolder();
    }

    public class ComicsListGridHolder extends BaseItemViewDelegate<CollComicsBean> {
        RelativeLayout.LayoutParams layoutParams;
        @BindView(R.id.shop_comics_grid_layout)
        RelativeLayout shopComicsGridLayout;
        @BindView(R.id.shop_comics_grid_iv_cover)
        OvalImageView shopComicsGridIvCover;
        @BindView(R.id.shop_comics_grid_tv_num)
        TextView shopComicsGridTvNum;
        @BindView(R.id.shop_comics_grid_tv_name)
        TextView shopComicsGridTvName;
        @BindView(R.id.shop_comics_grid_tv_infor)
        TextView shopComicsGridTvInfor;

        @Override
        public void attach() {
            // bindData reads these fields, so they must be filled here before any bind runs.
            shopComicsGridLayout = (RelativeLayout) findView(R.id.shop_comics_grid_layout);
            shopComicsGridIvCover = (OvalImageView) findView(R.id.shop_comics_grid_iv_cover);
            shopComicsGridTvNum = (TextView) findView(R.id.shop_comics_grid_tv_num);
            shopComicsGridTvName = (TextView) findView(R.id.shop_comics_grid_tv_name);
            shopComicsGridTvInfor = (TextView) findView(R.id.shop_comics_grid_tv_infor);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_shop_comics_grid;
        }

        @Override
        public void bindData(CollComicsBean bean, int position) {
            if (bean != null) {
                // The context comes from the base delegate.
                ImageUtils.loadCover(getContext(), bean.getCover(), shopComicsGridIvCover);

                // String concatenation makes a null name show as the text "null".
                shopComicsGridTvName.setText(""+bean.getName());
                // Starts empty so a null label falls through to the blank-text branch.
                String[] str=new String [0];
                if(bean.getLabel()!=null)
                {
                    // split takes a regex, so the pipe is escaped; trailing empty parts are
                    // dropped, e.g. "Action|" gives ["Action"].
                    str = bean.getLabel().split("\\|");
                }

                // Example: "Action|Comedy|Drama" shows "Action Comedy"; "Action" shows "Action";
                // "|Comedy" has an empty first part and shows "".
                if(str.length>1&&!TextUtils.isEmpty(str[0])){
                    shopComicsGridTvInfor.setText(str[0]+" "+str[1]);
                }
                else if(str.length>0&&!TextUtils.isEmpty(str[0]))
                {
                    shopComicsGridTvInfor.setText(str[0]);
                }else {
                    // Clearing the text stops a recycled cell from keeping the previous entry's
                    // info.
                    shopComicsGridTvInfor.setText("");
                }
                // The number view is hidden on every bind.
                shopComicsGridTvNum.setVisibility(View.GONE);

            }
        }
    }
}
