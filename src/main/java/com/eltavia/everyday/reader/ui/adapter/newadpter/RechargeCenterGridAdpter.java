/*
 * A WholeAdapter whose createViewHolder returns a new RechargeCenterGridHolder for every position,
 * so each cell of the grid uses the same recharge-item layout.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import com.eltavia.everyday.reader.model.beans.newbean.GPCommodityBean;
import com.eltavia.everyday.reader.ui.base.adapter.ItemViewDelegate;
import com.eltavia.everyday.reader.widget.adapter.WholeAdapter;

public class RechargeCenterGridAdpter extends WholeAdapter<GPCommodityBean.ModelBean> {

    @Override
    protected ItemViewDelegate<GPCommodityBean.ModelBean> createViewHolder(final int position) {

        RechargeCenterGridHolder ruyuHolder=new RechargeCenterGridHolder();


        return ruyuHolder;
    }
}
