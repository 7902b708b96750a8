/*
 * Supplies the welfare-task list with a single row type: whatever itemType WholeAdapter passes,
 * createViewHolder builds a fresh WelfareCenterTaskHolder.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import com.eltavia.everyday.reader.model.beans.newbean.WelfareCenterTaskBean;
import com.eltavia.everyday.reader.ui.base.adapter.ItemViewDelegate;
import com.eltavia.everyday.reader.widget.adapter.WholeAdapter;

/**
 * Describe: 任务
 */
public class WelfareCenterTaskAdpter extends WholeAdapter<WelfareCenterTaskBean.ModelBean> {
    @Override
    protected ItemViewDelegate<WelfareCenterTaskBean.ModelBean> createViewHolder(int itemType) {
        return new WelfareCenterTaskHolder();
    }
}
