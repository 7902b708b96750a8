/*
 * Lists the types a user can pick as favourites and lets at most three be checked at once. The
 * adapter keeps the caller's list, builds rows from item_user_choose_type, and bindHolder paints
 * each row as checked (white text, visible tick) or unchecked, then wires the row and its tick to
 * the same toggle. Each toggle edits the bean in the shared list, hands the whole list to the
 * registered UserChooseCallback and redraws every row, which also refreshes the checked count.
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
import com.eltavia.everyday.reader.callback.UserChooseCallback;
import com.eltavia.everyday.reader.model.beans.newbean.UserChooseTypeBean;

import java.util.List;

/**
 * Describe: 用户选择喜欢类型
 */
public class UserChooseTypeAdapter extends RecyclerView.Adapter<UserChooseTypeAdapter.ViewHolder> {

    private UserChooseCallback listener;
    private List<UserChooseTypeBean> types;
    private Context context;
    /**
     * Number of checked beans as counted during the most recent bind. The click handlers read this
     * field at the moment of the tap, not a value captured at bind time.
     */
    private int checkedCount = 0;
    private LayoutInflater inflater;


    public UserChooseTypeAdapter(Context mContext, List<UserChooseTypeBean> mTypes) {
        this.context = mContext;
        this.types = mTypes;
        inflater = LayoutInflater.from(context);
    }

    public void setOnChooseListener(UserChooseCallback listener) {
        this.listener = listener;
    }

    public void setTypes(List<UserChooseTypeBean> types) {
        this.types = types;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so the caller sees the check flags that the clicks have set.
     */
    public List<UserChooseTypeBean> getTypes() {
        return types;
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
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ViewHolder createHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_user_choose_type, viewGroup, false);
        return new ViewHolder(view);
    }

    public void bindHolder(@NonNull final ViewHolder viewHolder, final int position) {
        UserChooseTypeBean data = types.get(position);
        // Null entries are skipped, leaving the holder's views untouched.
        if (data == null) {
            return;
        }
        // Appending an empty string turns whatever getTypeName returns into text for setText.
        viewHolder.tvType.setText(data.getTypeName() + "");
        if (data.isCheck()) {
            viewHolder.ivCheck.setVisibility(View.VISIBLE);
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            viewHolder.ivCheck.setVisibility(View.GONE);
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.nb_text_default_2));
        }
        //最多选择三个类型
        checkedCount = countChecked(types);
        // Unchecking is always allowed, but checking works only while fewer than three types are
        // ticked. With three checked, a tap on an unchecked row leaves it unchecked yet still
        // notifies the listener and redraws.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (types.get(position).isCheck()) {
                    types.get(position).setCheck(false);
                } else {
                    if (checkedCount < 3) {
                        types.get(position).setCheck(true);
                    }
                }
                if (listener != null) {
                    listener.onTypesLoaded(types);
                }
                // A full redraw makes every row rebind, which repaints the colours and recounts
                // checkedCount before the next tap.
                notifyDataSetChanged();
            }
        });
        // The tick image gets the same toggle, so a tap on it behaves like a tap on the row.
        viewHolder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (types.get(position).isCheck()) {
                    types.get(position).setCheck(false);
                } else {
                    if (checkedCount < 3) {
                        types.get(position).setCheck(true);
                    }
                }
                if (listener != null) {
                    listener.onTypesLoaded(types);
                }
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Counts the beans whose check flag is set. A null or empty list gives 0, and null entries are
     * skipped.
     */
    private int countChecked(List<UserChooseTypeBean> typeBeans) {
        int checkTime = 0;
        if (typeBeans != null && typeBeans.size() > 0) {
            for (int i = 0; i < typeBeans.size(); i++) {
                if (typeBeans.get(i) != null && typeBeans.get(i).isCheck()) {
                    checkTime++;
                }
            }
        }
        return checkTime;
    }

    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size();
    }
}
