/*
 * A RecyclerView adapter with one item_buy_chapter_des row per RewardImageBean. Its create and
 * bind callbacks pass straight to createHolder and bindHolder. The list may be null, in which case
 * no rows are shown. setRewards swaps the list and redraws all rows, and setListener stores an
 * ItemSelectListener.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.callback.ItemSelectListener;
import com.eltavia.everyday.reader.model.beans.newbean.RewardImageBean;

import java.math.BigDecimal;
import java.util.List;

public class RewardImageAdapter extends RecyclerView.Adapter {
    private BigDecimal rewardAmount;
    private List<RewardImageBean> rewards;
    private Context context;
    private ItemSelectListener listener;
    private LayoutInflater inflater;
    public void setListener(ItemSelectListener listener) {
        this.listener=listener;
    }

    public RewardImageAdapter(Context context,List<RewardImageBean> rewards){
        this.context=context;
        this.rewards=rewards;
        // The inflater is built once from the constructor's context, and createHolder reuses it
        // for every row.
        inflater=LayoutInflater.from(context);


    }

    /**
     * Replaces the list reference and redraws all rows; null is accepted because getItemCount
     * treats it as empty.
     */
    public void setRewards(List<RewardImageBean> rewards) {
        this.rewards=rewards;
        notifyDataSetChanged();
    }


    public RewardViewHolder createHolder(ViewGroup viewGroup, int i) {
        View view=inflater.inflate(R.layout.item_buy_chapter_des,viewGroup,false);
        return new RewardViewHolder(view);
    }

    public void bindHolder(RewardViewHolder holder, int position) {
        // A null entry in the list is skipped and its row is left as inflated.
        final RewardImageBean item = rewards.get(position);
        if(item==null){
            return;
        }

    }

    private void setItemChecked(int position,boolean lastFocused) {
    }

    /**
     * The cast holds because createHolder only creates RewardViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((RewardViewHolder)viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup,i);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so bindHolder is never called on a null list.
        return rewards==null?0:rewards.size();
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter.
     */
    class RewardViewHolder extends RecyclerView.ViewHolder{


        public RewardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

}
