/*
 * Shows a chapter's pages as a list of images in a RecyclerView, each loaded by Glide from the
 * entry's image URL and then resized so its height follows the picture's aspect ratio at the
 * view's current width. Tapping an image reports its position to the listener. The list is shared
 * by reference: setChapters swaps it, addChapters appends to it in place, getChapters returns it,
 * and each change triggers a full refresh. loadImage is static and keeps no state, so it works on
 * any ImageView.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.callback.ItemClickListener;
import com.eltavia.everyday.reader.model.beans.newbean.ComicsChapterInforBean;

import java.util.List;

public class ComicsChapterInforAdapter extends RecyclerView.Adapter<ComicsChapterInforAdapter.ViewHolder> {
    private Context context;
    private List<ComicsChapterInforBean> chapters;
    private ItemClickListener listener;
    private LayoutInflater inflater;

    public ComicsChapterInforAdapter(Context context, List<ComicsChapterInforBean> list) {
        this.context = context;
        chapters = list;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setChapters(List<ComicsChapterInforBean> chapters) {
        this.chapters = chapters;
        notifyDataSetChanged();
    }

    public void addChapters(List<ComicsChapterInforBean> list) {
        chapters.addAll(list);
        notifyDataSetChanged();
    }

    public List<ComicsChapterInforBean> getChapters() {
        return chapters;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_comics_chapter_infor, parent, false);
        return new ViewHolder(root);
    }

    public void bindHolder(ViewHolder holder, final int position) {
        // A null entry skips both the image load and the click handler, leaving the holder as last
        // bound.
        if (chapters.get(position) == null) {
            return;
        }
        // The adapter's own context starts the Glide request, so the load follows that context's
        // lifecycle.
        loadImage(this.context, chapters.get(position).getImgUrl(), holder.mInforIv);
        holder.mInforIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so setListener after binding still takes effect.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == chapters ? 0 : chapters.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comics_infor_iv)
        ImageView mInforIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static void loadImage(Context context, String url, final ImageView imageView) {
        // Placeholder and error both show the same loading drawable; the memory cache is skipped,
        // so every bind fetches again through the disk cache, and of the two diskCacheStrategy
        // calls the later ALL is the one in force.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable>
                            target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // With no view there is nothing to resize; returning false still lets
                        // Glide finish normally.
                        if (imageView == null) {
                            return false;
                        }
                        // FIT_XY stretches the drawable to fill the view; because the height is
                        // set to match the picture's ratio below, the stretch keeps proportions.
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        // Fit the image to the view's width and scale the height to keep its aspect ratio
                        ViewGroup.LayoutParams vp = imageView.getLayoutParams();
                        // Scale factor from content width to image width. Example: view 1080 wide,
                        // no padding, image 720x1280 gives 1080/720 = 1.5, so height = round(1.5 *
                        // 1280) = 1920. A view not yet laid out has width 0, which gives a height
                        // equal to its vertical padding only.
                        float resW = (imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight()) / (float) resource.getIntrinsicWidth();
                        int finalH = Math.round(resW * resource.getIntrinsicHeight()) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                        // Assumes the view already has layout params; setting them again asks for
                        // a new layout at the new height.
                        vp.height = finalH;
                        imageView.setLayoutParams(vp);
                        // Returning false lets Glide place the drawable into the view itself after
                        // the resize.
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable>
                            target, boolean isFirstResource) {
                        // Returning false lets Glide show the error drawable as usual.
                        return false;
                    }
                })
                .placeholder(R.drawable.ic_book_loading)
                .error(R.drawable.ic_book_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(imageView);
    }
}
