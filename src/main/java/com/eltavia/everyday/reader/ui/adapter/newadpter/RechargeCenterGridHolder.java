/*
 * Shows one recharge option in a grid cell built from the item_recharge_ruyu layout. attach looks
 * up the four TextViews by id. bindData then fills in an optional bonus line, the amount taken
 * from the SKU name, and the price.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.model.beans.newbean.GPCommodityBean;
import com.eltavia.everyday.reader.ui.base.adapter.BaseItemViewDelegate;

public class RechargeCenterGridHolder extends BaseItemViewDelegate<GPCommodityBean.ModelBean> {
    @BindView(R.id.item_recharge_tv_first)
    TextView itemRechargeTvFirst;
    @BindView(R.id.item_recharge_tv_ruyu_num)
    TextView itemRechargeTvRuyu;
    @BindView(R.id.item_recharge_tv_ruyu_des)
    TextView itemRechargeTvRuyuDes;
    @BindView(R.id.item_recharge_tv_dollar)
    TextView itemRechargeTvDollar;


    @Override
    protected int getLayoutId() {
        return R.layout.item_recharge_ruyu;
    }

    /**
     * bindData dereferences these fields, so attach must run before bindData.
     */
    @Override
    public void attach() {
        itemRechargeTvFirst=(TextView) findView(R.id.item_recharge_tv_first);
        itemRechargeTvRuyu=(TextView) findView(R.id.item_recharge_tv_ruyu_num);
        itemRechargeTvRuyuDes=(TextView) findView(R.id.item_recharge_tv_ruyu_des);
        itemRechargeTvDollar=(TextView) findView(R.id.item_recharge_tv_dollar);
    }

    @Override
    public void bindData(GPCommodityBean.ModelBean item, int position) {
        // The bonus line appears only when the extend info is longer than one character. For
        // example, "50" shows the send string followed by "50", while "5", "" or null hide the
        // line with GONE so it takes no space.
        if(item.getExtendInfo()!=null&&item.getExtendInfo().length()>1){
            itemRechargeTvFirst.setText(getContext().getResources().getString(R.string.send)+item.getExtendInfo());
            itemRechargeTvFirst.setVisibility(View.VISIBLE);
        }else {
            itemRechargeTvFirst.setVisibility(View.GONE);
        }

        // Shows the SKU name up to, but not including, the first "(". For example, "100 Coins
        // (bonus)" becomes "100 Coins ". The name must contain "(", because indexOf returns -1
        // otherwise and substring(0, -1) throws StringIndexOutOfBoundsException.
        itemRechargeTvRuyu.setText(""+item.getSkuName().substring(0,item.getSkuName().indexOf("(")));
        itemRechargeTvDollar.setText(""+item.getPrice());
    }
}
