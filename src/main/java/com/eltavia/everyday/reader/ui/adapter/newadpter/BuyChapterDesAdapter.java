/*
 * Shows chapter-purchase options as a RecyclerView list, and clicks keep at most one option
 * checked. Each bind colors a row red or gray from its bean's check flag. The row named with the
 * whole-book string also shows a discount read from SharedPrefs. A click flips that item's flag,
 * unchecks all others through updateCheckState, reports the new state to the optional
 * ItemSelectListener, and redraws the whole list so every row's style matches the flags.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.callback.ItemSelectListener;
import com.eltavia.everyday.reader.model.beans.newbean.BuyChapterDesBean;
import com.eltavia.everyday.reader.utils.SharedPrefs;

import java.math.BigDecimal;
import java.util.List;

public class BuyChapterDesAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BuyChapterDesBean> items;
    /**
     * Recomputed each time the whole-book row binds, so a changed "discountAll" preference shows
     * on the next redraw.
     */
    private BigDecimal discountRate;
    private ItemSelectListener listener;

    private LayoutInflater inflater;

    public void setOnItemCheckListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * items may be null, in which case getItemCount reports 0 and no bind reads from it.
     */
    public BuyChapterDesAdapter(Context context, List<BuyChapterDesBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Stores the given list reference, without copying, and redraws every row.
     */
    public void setData(List<BuyChapterDesBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_buy_chapter_des, parent, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {

        // A null bean is skipped, which leaves whatever the reused row showed before.
        final BuyChapterDesBean bean = items.get(position);
        if (bean == null) {
            return;
        }
        //判断描述的样式
        if (bean.isCheck()) {
            holder.mTvName.setTextColor(context.getResources().getColor(R.color.nb_text_red_1));
            holder.mRlLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_member_corner_red));
        } else {
            holder.mTvName.setTextColor(context.getResources().getColor(R.color.nb_text_default_2));
            holder.mRlLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_member_corner_gray));
        }
        holder.mTvName.setText(bean.getName());
        // The whole-book option is found by comparing its name with the nb_buy_chapter_whole_book
        // string, so bean names must use that same localized text.
        if (bean.getName().equals(context.getResources().getString(R.string.nb_buy_chapter_whole_book))) {

            // Falls back to 0.95 when the preference is null or empty. A non-numeric value makes
            // the BigDecimal constructor throw NumberFormatException.
            if (SharedPrefs.getInstance().getString("discountAll") != null && SharedPrefs.getInstance().getString("discountAll").length() > 0) {
                discountRate = new BigDecimal(SharedPrefs.getInstance().getString("discountAll"));
            } else {
                discountRate = new BigDecimal("0.95");
            }
            // The rate is multiplied by ten and rounded half-up to one decimal, then the suffix
            // string is appended. For example, 0.95 gives 9.50, shown as 9.5, and 0.875 gives
            // 8.750, shown as 8.8.
            holder.mTvDiscount.setText(discountRate.multiply(new BigDecimal("10")).setScale(1, BigDecimal.ROUND_HALF_UP)  + context.getResources().getString(R.string.nb_buy_chapter_discount_des));
            holder.mTvDiscount.setVisibility(View.VISIBLE);
        } else {
            holder.mTvDiscount.setVisibility(View.GONE);
        }

        // The click uses the bean and position captured at bind time. updateCheckState sets this
        // item's flag again and clears every other one, so unchecking leaves nothing selected.
        holder.mRlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.isCheck()) {
                    bean.setCheck(false);
                    updateCheckState(position, false);

                    if (listener != null) {
                        listener.onItemSelected(view, position, false);
                    }
                } else {
                    bean.setCheck(true);
                    updateCheckState(position, true);
                    if (listener != null) {
                        listener.onItemSelected(view, position, true);
                    }
                }
                //更新文本说明
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Example with three items and pos 1: check true gives false, true, false, while check false
     * gives all false.
     */
    private void updateCheckState(int pos, boolean check) {
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (i == pos) {
                items.get(i).setCheck(check);
            }else {
                items.get(i).setCheck(false);
            }
        }
    }

    /**
     * The constructor fills these fields through ButterKnife.bind, which uses
     * BuyChapterDesAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_buy_chapter_tv_name)
        TextView mTvName;

        @BindView(R.id.item_buy_chapter_rl_layout)
        RelativeLayout mRlLayout;//布局
        @BindView(R.id.item_buy_chapter_tv_discount)
        TextView mTvDiscount;//折扣

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

}
