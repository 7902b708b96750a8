/*
 * Shows book comments in a RecyclerView. Each row holds the commenter's name, the time, the text,
 * a like count and a like icon whose image and count colour depend on whether the comment is
 * liked. setComments replaces the list and addComments extends it, and both redraw every row. The
 * adapter never changes a like state itself: tapping the like button only reports the row position
 * and the current liked flag to the ToggleListener. Any change to the liked state must therefore
 * come from outside, through the list and a refresh.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.callback.ToggleListener;
import com.eltavia.everyday.reader.model.beans.newbean.BookCommentsBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BookCommentsAdapter extends RecyclerView.Adapter<BookCommentsAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference: setComments stores the caller's list, addComments appends into whichever
     * list is current, and getComments returns that same list.
     */
    private List<BookCommentsBean.ModelBean> comments;
    private ToggleListener listener;

    public BookCommentsAdapter(Context context, List<BookCommentsBean.ModelBean> comments) {
        this.context = context;
        this.comments = comments;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(ToggleListener listener) {
        this.listener = listener;
    }

    public void setComments(List<BookCommentsBean.ModelBean> commentItemList) {
        this.comments = commentItemList;
        notifyDataSetChanged();
    }

    public void addComments(List<BookCommentsBean.ModelBean> commentItemList) {
        comments.addAll(commentItemList);
        notifyDataSetChanged();
    }

    public List<BookCommentsBean.ModelBean> getComments() {
        return comments;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_book_comments, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (comments.get(position) == null)
            return;

        // A null user name clears the name text from the row's previous binding.
        if (comments.get(position).getUserName() != null) {
            holder.mTvName.setText(comments.get(position).getUserName());
        } else {
            holder.mTvName.setText("");
        }
        holder.mTvTime.setText(comments.get(position).getCommentTime());
        holder.mTvContent.setText(comments.get(position).getCommentContent());
        // The count is shown through string concatenation, so 12 likes display as "12".
        holder.mTvLikeNum.setText(comments.get(position).getLikeNum() + "");
        // Both branches set the icon and the colour, so a recycled row never keeps another
        // comment's liked look.
        if (comments.get(position).isLiked()) {
            holder.mIvLike.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_supporting));
            holder.mTvLikeNum.setTextColor(context.getResources().getColor(R.color.nb_text_recharge));
        } else {
            holder.mIvLike.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_support));
            holder.mTvLikeNum.setTextColor(context.getResources().getColor(R.color.nb_text_common_h3));
        }
        // A new listener replaces the one left on a recycled button at each bind. It captures this
        // bind's position and reads the liked flag from the current list only when the button is
        // clicked.
        holder.mBtnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When no listener has been set, taps on the like button do nothing.
                if (listener != null) {
                    listener.onCheckChanged(position, comments.get(position).isLiked());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before any comments
        // arrive.
        return comments == null ? 0 : comments.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.book_comments_civ_head)
        CircleImageView mCivHead;
        @BindView(R.id.book_comments_tv_name)
        TextView mTvName;
        @BindView(R.id.book_comments_tv_time)
        TextView mTvTime;
        @BindView(R.id.book_comments_iv_like)
        ImageView mIvLike;
        @BindView(R.id.book_comments_tv_like_num)
        TextView mTvLikeNum;
        @BindView(R.id.book_comments_btn_like)
        LinearLayout mBtnLike;
        @BindView(R.id.book_comments_tv_content)
        TextView mTvContent;
        @BindView(R.id.book_comments_layout)
        RelativeLayout mLayout;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields from this row here, so they are ready before
            // the first onBindViewHolder.
            ButterKnife.bind(this, view);
        }
    }
}
