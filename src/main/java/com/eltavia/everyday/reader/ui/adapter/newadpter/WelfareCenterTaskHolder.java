/*
 * Draws one welfare task row: its name, a status line, a claim button and the reward count. attach
 * looks up the views and records the button's starting text colours. bindData then picks the
 * status text and button look from whether the task is finished and whether its gift was claimed,
 * so attach must run before any bind.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.model.beans.newbean.WelfareCenterTaskBean;
import com.eltavia.everyday.reader.ui.base.adapter.BaseItemViewDelegate;

public class WelfareCenterTaskHolder extends BaseItemViewDelegate<WelfareCenterTaskBean.ModelBean> {
    /**
     * attach fills these fields itself through findView. The annotations also let the matching
     * binding class set them from a view.
     */
    @BindView(R.id.item_welfare_task_tv_task_name)
    TextView mTvTaskName;
    @BindView(R.id.item_welfare_task_tv_status)
    TextView mTvStatus;
    @BindView(R.id.item_welfare_task_btn_received)
    TextView mBtnReceived;
    @BindView(R.id.item_welfare_task_iv_gold)
    ImageView mIvGold;
    @BindView(R.id.item_welfare_task_tv_ruyu)
    TextView mTvRuyu;
    @BindView(R.id.item_welfare_task_ll_ruyu)
    LinearLayout mLlRuyu;
    @BindView(R.id.item_welfare_task_rl_layout)
    RelativeLayout mRlLayout;

    /**
     * Text colours the button had in the layout, kept so that an unclaimed finished task can
     * restore them after the row showed the grey claimed colour.
     */
    private ColorStateList mBtnReceivedDefaultColors;

    @Override
    public void attach() {
        mTvTaskName = (TextView) findView(R.id.item_welfare_task_tv_task_name);
        mTvStatus = (TextView) findView(R.id.item_welfare_task_tv_status);
        mBtnReceived = (TextView) findView(R.id.item_welfare_task_btn_received);
        // Read right after the lookup, before any bind changes the colour.
        mBtnReceivedDefaultColors = mBtnReceived.getTextColors();
        mIvGold = (ImageView) findView(R.id.item_welfare_task_iv_gold);
        mTvRuyu = (TextView) findView(R.id.item_welfare_task_tv_ruyu);
        mLlRuyu = (LinearLayout) findView(R.id.item_welfare_task_ll_ruyu);
        mRlLayout = (RelativeLayout) findView(R.id.item_welfare_task_rl_layout);
    }

    @Override
    public void bindData(WelfareCenterTaskBean.ModelBean data, int position) {
        //如果任务完成
        if (data.isTaskFinish()) {
            mTvStatus.setText(getContext().getResources().getString(R.string.nb_welfare_center_done));
            //判定是否已领取
            if (data.isGifted()) {
                mBtnReceived.setText(getContext().getResources().getString(R.string.nb_welfare_center_received));
                mBtnReceived.setTextColor(getContext().getResources().getColor(R.color.nb_text_common_l3));
                mBtnReceived.setBackground(getContext().getResources().getDrawable(R.drawable.shape_welfare_task_3));
            } else {
                mBtnReceived.setText(getContext().getResources().getString(R.string.nb_welfare_center_receive));
                mBtnReceived.setTextColor(mBtnReceivedDefaultColors);
                mBtnReceived.setBackground(getContext().getResources().getDrawable(R.drawable.shape_welfare_task_1));
            }
        } else {
            // An unfinished task shows its progress: for example, 2 of 5 steps gives the progress
            // string followed by :2/5.
            mTvStatus.setText(getContext().getResources().getString(R.string.nb_welfare_center_doned) + ":" + data.getTaskProgress() + "/" + data.getTaskTotal());
            // An unfinished task whose gift is marked claimed leaves the button as it was.
            // Otherwise the button gets the receive label on the shape_welfare_task_2 background,
            // with its text colour unchanged.
            if (!data.isGifted()) {
                mBtnReceived.setText(getContext().getResources().getString(R.string.nb_welfare_center_receive));
                mBtnReceived.setBackground(getContext().getResources().getDrawable(R.drawable.shape_welfare_task_2));
            }
        }
        mTvTaskName.setText(data.getGiftName());
        // The reward reads as x followed by the quantity, so 3 becomes x3.
        mTvRuyu.setText("x" + data.getGiftQuantity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_welfare_task;
    }
}
