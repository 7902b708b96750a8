/*
 * Feeds subscription commodity entries to a WholeAdapter, returning a MemberCenterSubsHolder for
 * any requested view type; that holder handles layout and binding.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import com.eltavia.everyday.reader.model.beans.newbean.GPCommodityBean;
import com.eltavia.everyday.reader.ui.base.adapter.ItemViewDelegate;
import com.eltavia.everyday.reader.widget.adapter.WholeAdapter;

public class MemberCenterSubsAdpter extends WholeAdapter<GPCommodityBean.ModelBean> {
    @Override
    protected ItemViewDelegate<GPCommodityBean.ModelBean> createViewHolder(int viewType) {
        return new MemberCenterSubsHolder();
    }
}
