/*
 * Shows a single-choice list of type names. Each row shows its name, and while its model is
 * checked it also shows a tip icon, a white background and theme-colored text. Other rows get a
 * gray background and common text. Tapping an unchecked row marks it as the only checked one,
 * tells the listener its position and redraws every row. The adapter changes the checked flags on
 * the models of the list it was given.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.callback.ItemClickListener;
import com.eltavia.everyday.reader.model.beans.newbean.BookTypeBean;

import java.util.List;

public class ShopVipFreeTypeAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list itself, not a copy; setModels swaps the reference and addModels appends
     * into it.
     */
    private List<BookTypeBean.ModelBean> models;
    private Context context;
    private LayoutInflater inflater;
    private ItemClickListener clickListener;

    public ShopVipFreeTypeAdapter(Context context, List<BookTypeBean.ModelBean> models) {
        this.context = context;
        this.models = models;
        inflater = LayoutInflater.from(context);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setModels(List<BookTypeBean.ModelBean> models) {
        this.models = models;
        notifyDataSetChanged();
    }
    public void addModels(List<BookTypeBean.ModelBean> _models) {
        // The current list must be non-null and allow addAll, or this call throws.
        models.addAll(_models);
        notifyDataSetChanged();
    }
    public List<BookTypeBean.ModelBean> getModels() {
        return models;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder here comes from inflateViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return models == null ? 0:models.size();
    }

    public ViewHolder  inflateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed only for layout parameters. attachToRoot is false because
        // RecyclerView adds the row view itself.
        View view = inflater.inflate(R.layout.item_vip_free_type, viewGroup, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        BookTypeBean.ModelBean model = models.get(position);
        // A null entry returns early, leaving the recycled row's text and colors as they were.
        if (model == null) {
            return;
        }
        holder.mTvType.setText(model.getName());
        if (model.isChecked()) {
            holder.mIvTip.setVisibility(View.VISIBLE);
            holder.mLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.mTvType.setTextColor(context.getResources().getColor(R.color.nb_bg_theme));
        }else {
            holder.mIvTip.setVisibility(View.GONE);
            holder.mLayout.setBackgroundColor(context.getResources().getColor(R.color.default_gray2));
            holder.mTvType.setTextColor(context.getResources().getColor(R.color.nb_text_common_h1));
        }
        // A new listener is set on each bind. It captures this model and the position it was bound
        // at.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already checked does nothing.
                if (!model.isChecked()){
                    checkPosition(position);
                    if (clickListener != null) {
                        // The listener gets a null view, only the position.
                        clickListener.onItemClick(null,position);
                    }
                    // The whole list is redrawn because the row checked before also changes its
                    // look.
                    notifyDataSetChanged();
                }
            }
        });
    }

    // Marks only the item at the given position as checked
    private void checkPosition(int position){
        // A null or empty list leaves every flag as it is.
        if (models == null || models.size() <= 0){
            return;
        }
        // With four models and position 2, only index 2 ends up checked. A position outside the
        // list unchecks all of them.
        for (int i = 0; i < models.size(); i++){
            if (i == position) {
                models.get(i).setChecked(true);
            }else{
                models.get(i).setChecked(false);
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vip_free_iv_tip)
        ImageView mIvTip;
        @BindView(R.id.vip_free_tv_type)
        TextView mTvType;
        @BindView(R.id.vip_free_layout)
        RelativeLayout mLayout;

        public ViewHolder(View view) {
            super(view);
            // Fills the three annotated fields through the matching binding class.
            ButterKnife.bind(this, view);
        }
    }
}
