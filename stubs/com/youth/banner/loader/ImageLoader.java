// Replacement for youth Banner 1.x (ImageLoader): makes each page's ImageView and loads an image into it.
// displayImage takes a View, as the app's BannerImageLoader overrides it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageLoader {
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, View view);
}
