package com.bumptech.glide.load.resource.e;

import android.graphics.Bitmap;

import com.bumptech.glide.load.b.l;

/**
 * Applies one of two transformations to a combined resource: the bitmap one when the bitmap part
 * exists, otherwise the gif one.
 */
public class f implements com.bumptech.glide.load.g<a_2> {
    private final com.bumptech.glide.load.g<Bitmap> a;
    private final com.bumptech.glide.load.g<com.bumptech.glide.load.resource.d.b_2> b;

    f(com.bumptech.glide.load.g<Bitmap> bitmapTransformation,
            com.bumptech.glide.load.g<com.bumptech.glide.load.resource.d.b_2> gifTransformation) {
        this.a = bitmapTransformation;
        this.b = gifTransformation;
    }

    public f(com.bumptech.glide.load.b.a.c_2 bitmapPool, com.bumptech.glide.load.g<Bitmap> bitmapTransformation) {
        // The gif transformation is built from the same bitmap transformation and pool, so both
        // kinds of content get the same change.
        this(bitmapTransformation, new com.bumptech.glide.load.resource.d.e_2(bitmapTransformation, bitmapPool));
    }

    @Override
    public l<a_2> transform(l<a_2> resource, int width, int height) {
        l<Bitmap> bitmapResource = resource.b().b();
        l<com.bumptech.glide.load.resource.d.b_2> gifResource = resource.b().c();
        // The bitmap path needs both the resource and the transformation. If either is null, the
        // gif path is tried instead.
        if (bitmapResource == null || this.a == null) {
            if (!(gifResource == null || this.b == null)) {
                l<com.bumptech.glide.load.resource.d.b_2> transformed = this.b.transform(gifResource, width, height);
                // If the transformation returns the same resource, the original wrapper is
                // returned unchanged rather than rewrapped.
                if (!gifResource.equals(transformed)) {
                    return new b_2(new a_2(resource.b().b(), transformed));
                }
            }
        } else {
            l<Bitmap> transformed = this.a.transform(bitmapResource, width, height);
            if (!bitmapResource.equals(transformed)) {
                return new b_2(new a_2(transformed, resource.b().c()));
            }
        }
        return resource;
    }

    @Override
    public String getId() {
        // The id comes only from the bitmap transformation.
        return this.a.getId();
    }
}
