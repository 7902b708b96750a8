/*
 * Draws a seven-day sign-in strip as a row of cells joined by connector lines. Rows 0 to 5 are
 * ordinary days whose dot, side segments and index mark turn red once that day's gift is claimed.
 * Row 6 is the last day: it swaps the index mark for a gift image and shows an extra-gift text.
 * Every row ends with the gift quantity. Colours and drawables come from DayDayApp's context,
 * while the constructor's context only creates the inflater used for item_welfare_center_sign.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.app.DayDayApp;
import com.eltavia.everyday.reader.model.beans.newbean.WelfareCenterSignBean;

import java.util.List;

/**
 * Describe: 签到
 */
public class WelfareCenterSignAdapter extends RecyclerView.Adapter<WelfareCenterSignAdapter.ViewHolder> {
    /**
     * Holds the list passed in. setItems swaps the reference, while addItems appends to whatever
     * list is held, so that list must be non-null and modifiable.
     */
    private List<WelfareCenterSignBean.ModelBean> items;
    private Context context;
    private LayoutInflater inflater;


    public WelfareCenterSignAdapter(Context mContext, List<WelfareCenterSignBean.ModelBean> mItems) {
        this.context = mContext;
        this.items = mItems;
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<WelfareCenterSignBean.ModelBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<WelfareCenterSignBean.ModelBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public List<WelfareCenterSignBean.ModelBean> getItems() {
        // Returns the live list, not a copy.
        return items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        bindHolder(viewHolder, position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sign_v_left)
        View signVLeft;
        @BindView(R.id.sign_v_center)
        View signVCenter;
        @BindView(R.id.sign_v_right)
        View signVRight;
        @BindView(R.id.sign_ll_progress)
        RelativeLayout signLlProgress;
        @BindView(R.id.sign_iv_index)
        ImageView signIvIndex;
        @BindView(R.id.sign_iv_7)
        ImageView signIv7;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;
        @BindView(R.id.sign_tv_ruyu)
        TextView signTvRuyu;
        @BindView(R.id.sign_tv_extra)
        TextView signTvExtra;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ViewHolder createHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_welfare_center_sign, viewGroup, false);
        return new ViewHolder(view);
    }

    public void bindHolder(@NonNull final ViewHolder viewHolder, final int position) {
        WelfareCenterSignBean.ModelBean welfareCenterSignBeanModelBean = items.get(position);
        if (welfareCenterSignBeanModelBean == null) {
            return;
        }
        WelfareCenterSignBean.ModelBean modelBean = items.get(position);
        // Index 6 is the seventh day. Rows past it match neither branch and only get the quantity
        // text below.
        if (position < 6) {
            if (modelBean.isGifted()) {
                // Every visibility is set on both paths because recycled holders keep the state of
                // the row they showed before.
                viewHolder.signVLeft.setVisibility(View.VISIBLE);
                viewHolder.signVRight.setVisibility(View.VISIBLE);
                viewHolder.signVCenter.setVisibility(View.VISIBLE);
                viewHolder.signIvIndex.setVisibility(View.VISIBLE);
                viewHolder.signIv7.setVisibility(View.GONE);
                //已领取
                viewHolder.signVLeft.setBackgroundColor(DayDayApp.getContext().getResources().getColor(R.color.nb_text_red_3));
                viewHolder.signVCenter.setBackground(DayDayApp.getContext().getResources().getDrawable(R.drawable.shape_oval_red));
                // The right segment looks at the next day, so rows 0 to 5 need a following item in
                // the list. With days 0 to 2 claimed, row 2 gets a red left segment and dot but a
                // grey right segment, since day 3 is unclaimed, so the red line stops where the
                // claimed run ends.
                if (items.get(position + 1).isGifted()) {
                    viewHolder.signVRight.setBackgroundColor(DayDayApp.getContext().getResources().getColor(R.color.nb_text_red_3));
                } else {
                    viewHolder.signVRight.setBackgroundColor(DayDayApp.getContext().getResources().getColor(R.color.nb_text_common_h3));
                }
            } else {
                //未领取
                viewHolder.signVLeft.setVisibility(View.VISIBLE);
                viewHolder.signVRight.setVisibility(View.VISIBLE);
                viewHolder.signVCenter.setVisibility(View.VISIBLE);
                // Unclaimed ordinary days hide the index mark and draw everything grey.
                viewHolder.signIvIndex.setVisibility(View.GONE);
                viewHolder.signIv7.setVisibility(View.GONE);
                viewHolder.signVLeft.setBackgroundColor(DayDayApp.getContext().getResources().getColor(R.color.nb_text_common_h3));
                viewHolder.signVCenter.setBackground(DayDayApp.getContext().getResources().getDrawable(R.drawable.shape_oval_gray));
                viewHolder.signVRight.setBackgroundColor(DayDayApp.getContext().getResources().getColor(R.color.nb_text_common_h3));
            }
            // The extra-gift text belongs only to the last day.
            viewHolder.signTvExtra.setVisibility(View.GONE);
        } else if (position == 6) {
            if (modelBean.isGifted()) {
                viewHolder.signVLeft.setVisibility(View.VISIBLE);
                viewHolder.signVRight.setVisibility(View.VISIBLE);
                viewHolder.signVCenter.setVisibility(View.VISIBLE);
                viewHolder.signIvIndex.setVisibility(View.GONE);
                viewHolder.signIv7.setVisibility(View.VISIBLE);
                viewHolder.signVLeft.setBackgroundColor(DayDayApp.getContext().getResources().getColor(R.color.nb_text_red_3));
                viewHolder.signVCenter.setBackground(DayDayApp.getContext().getResources().getDrawable(R.drawable.shape_oval_red));
                viewHolder.signIv7.setImageDrawable(DayDayApp.getContext().getResources().getDrawable(R.drawable.fulli_qiandao_ic_liwu));
                // Nothing follows the last day, so its right segment is white whether or not the
                // gift is claimed.
                viewHolder.signVRight.setBackgroundColor(DayDayApp.getContext().getResources().getColor(R.color.white));
            } else {
                //未领取
                viewHolder.signVLeft.setVisibility(View.VISIBLE);
                viewHolder.signVRight.setVisibility(View.VISIBLE);
                viewHolder.signVCenter.setVisibility(View.VISIBLE);
                viewHolder.signIvIndex.setVisibility(View.GONE);
                viewHolder.signIv7.setVisibility(View.VISIBLE);
                viewHolder.signVLeft.setBackgroundColor(DayDayApp.getContext().getResources().getColor(R.color.nb_text_common_h3));
                viewHolder.signVCenter.setBackground(DayDayApp.getContext().getResources().getDrawable(R.drawable.shape_oval_gray));
                // The unclaimed last day uses the second gift drawable and a grey dot.
                viewHolder.signIv7.setImageDrawable(DayDayApp.getContext().getResources().getDrawable(R.drawable.fulli_qiandao_ic_liwu2));
                viewHolder.signVRight.setBackgroundColor(DayDayApp.getContext().getResources().getColor(R.color.white));
            }
            viewHolder.signTvExtra.setVisibility(View.VISIBLE);
            viewHolder.signTvExtra.setText(modelBean.getSignExtraGift());
        }
        // A zero quantity blanks the label. Otherwise the number is followed by the ruyu string,
        // so 10 gives 10 plus that string.
        if (modelBean.getGiftQuantity() == 0) {
            viewHolder.signTvRuyu.setText("");
        } else {
            viewHolder.signTvRuyu.setText("" + modelBean.getGiftQuantity() + DayDayApp.getContext().getResources().getString(R.string.nb_recharge_center_ruyu));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
