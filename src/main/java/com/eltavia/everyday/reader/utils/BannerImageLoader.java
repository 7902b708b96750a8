/*
 * Supplies images to the banner widget by loading each path through Glide into the slide's
 * ImageView, stretched to fill it. The same loading drawable shows while loading and on failure.
 */
package com.eltavia.everyday.reader.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pridario.book.reader.free.R;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, View view) {

        //Glide 加载图片简单用法
        this.loadImage(context, path, (ImageView)view);

    }
    /**
     * displayImage casts the view without checking it, so the banner must pass ImageViews.
     */
    public void loadImage(Context context, Object path, ImageView view){
        if (view != null) {
            view.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        com.bumptech.glide.Glide.with(context)
                .load(path)
                .placeholder(R.drawable.ic_book_banner_loading)
                .error(R.drawable.ic_book_banner_loading)
                .into(view);
    }
}
