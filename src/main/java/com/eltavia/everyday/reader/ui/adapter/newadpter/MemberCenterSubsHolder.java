/*
 * Shows one purchasable item (a GPCommodityBean.ModelBean) as a member-center row built from the
 * item_member_center layout. attach looks up the row's views by id into the four fields. bindData
 * then writes the item's SKU name and price into two of those views.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.model.beans.newbean.GPCommodityBean;
import com.eltavia.everyday.reader.ui.base.adapter.BaseItemViewDelegate;

public class MemberCenterSubsHolder extends BaseItemViewDelegate<GPCommodityBean.ModelBean> {
    @BindView(R.id.item_member_tv_date)
    TextView itemMemberTvDate;
    @BindView(R.id.item_member_tv_price)
    TextView itemMemberTvPrice;
    @BindView(R.id.item_member_tv_total)
    TextView itemMemberTvTotal;
    @BindView(R.id.item_member_rl_layout)
    RelativeLayout itemMemberRlLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.item_member_center;
    }

    /**
     * Assigns the fields that bindData dereferences, so it must run before bindData or the setText
     * calls throw NullPointerException.
     */
    @Override
    public void attach() {
        itemMemberRlLayout=(RelativeLayout) findView(R.id.item_member_rl_layout);
        itemMemberTvDate=(TextView) findView(R.id.item_member_tv_date);
        itemMemberTvPrice=(TextView) findView(R.id.item_member_tv_price);
        itemMemberTvTotal=(TextView) findView(R.id.item_member_tv_total);
    }

    @Override
    public void bindData(GPCommodityBean.ModelBean item, int position) {
        itemMemberTvDate.setText(item.getSkuName());
        // Concatenating with an empty string gives setText a CharSequence whatever type the price
        // has; an int passed directly would be read as a string resource ID.
        itemMemberTvPrice.setText(""+item.getPrice());
    }
}
