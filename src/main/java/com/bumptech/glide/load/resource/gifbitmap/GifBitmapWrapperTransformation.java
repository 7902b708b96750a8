package com.bumptech.glide.load.resource.gifbitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;

/**
 * Applies one of two transformations to a combined resource: the bitmap one when the bitmap part
 * exists, otherwise the gif one.
 */
public class GifBitmapWrapperTransformation implements Transformation<GifBitmapWrapper> {
    private final Transformation<Bitmap> bitmapTransformation;
    private final Transformation<GifDrawable> gifDataTransformation;

    GifBitmapWrapperTransformation(Transformation<Bitmap> bitmapTransformation,
            Transformation<GifDrawable> gifTransformation) {
        this.bitmapTransformation = bitmapTransformation;
        this.gifDataTransformation = gifTransformation;
    }

    public GifBitmapWrapperTransformation(BitmapPool bitmapPool, Transformation<Bitmap> bitmapTransformation) {
        // The gif transformation is built from the same bitmap transformation and pool, so both
        // kinds of content get the same change.
        this(bitmapTransformation, new GifDrawableTransformation(bitmapTransformation, bitmapPool));
    }

    @Override
    public Resource<GifBitmapWrapper> transform(Resource<GifBitmapWrapper> resource, int width, int height) {
        Resource<Bitmap> bitmapResource = resource.get().getBitmapResource();
        Resource<GifDrawable> gifResource = resource.get().getGifResource();
        // The bitmap path needs both the resource and the transformation. If either is null, the
        // gif path is tried instead.
        if (bitmapResource == null || this.bitmapTransformation == null) {
            if (!(gifResource == null || this.gifDataTransformation == null)) {
                Resource<GifDrawable> transformed = this.gifDataTransformation.transform(gifResource, width, height);
                // If the transformation returns the same resource, the original wrapper is
                // returned unchanged rather than rewrapped.
                if (!gifResource.equals(transformed)) {
                    return new GifBitmapWrapperResource(new GifBitmapWrapper(resource.get().getBitmapResource(), transformed));
                }
            }
        } else {
            Resource<Bitmap> transformed = this.bitmapTransformation.transform(bitmapResource, width, height);
            if (!bitmapResource.equals(transformed)) {
                return new GifBitmapWrapperResource(new GifBitmapWrapper(transformed, resource.get().getGifResource()));
            }
        }
        return resource;
    }

    @Override
    public String getId() {
        // The id comes only from the bitmap transformation.
        return this.bitmapTransformation.getId();
    }
}
