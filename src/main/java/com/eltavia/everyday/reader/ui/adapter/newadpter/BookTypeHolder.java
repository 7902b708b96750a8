/*
 * Shows one book category as a grid cell. attach looks up the name label and cover image in the
 * item_sort layout, and bindData fills them from a ModelBean, so attach has to run first on each
 * holder.
 */
package com.eltavia.everyday.reader.ui.adapter.newadpter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.model.beans.newbean.BookTypeBean;
import com.eltavia.everyday.reader.ui.base.adapter.BaseItemViewDelegate;

/**
 * Describe:App内分类
 */
public class BookTypeHolder extends BaseItemViewDelegate<BookTypeBean.ModelBean> {

    private TextView tvType;
    private ImageView ivCover;

    @Override
    public void attach() {
        tvType = (TextView) findView(R.id.sort_tv_type);
        ivCover = (ImageView) findView(R.id.sort_iv_cover);

    }

    @Override
    public void bindData(BookTypeBean.ModelBean bean, int position) {
        tvType.setText(bean.getName());
        // The loading drawable shows while the cover downloads and also when the download fails.
        // Because the memory cache is skipped but everything is cached on disk, each rebind reads
        // the cover back from disk or the network.
        Glide.with(getContext())
                .load(bean.getImageUrl())
                .placeholder(R.drawable.ic_book_type_loading)
                .error(R.drawable.ic_book_type_loading)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(ivCover);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_sort;
    }
}
