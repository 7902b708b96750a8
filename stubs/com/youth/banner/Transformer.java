// Replacement for youth Banner 1.x (Transformer): the page animations a Banner can be given.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.DepthPageTransformer;

public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;
}
