/*
 * Connects Glide to the banner library. For each slide, the banner passes its image source and
 * target view, and Glide loads the source into that view.
 */
package com.ixrira.anxinhui.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner图片加载
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path is whatever object the banner was given for the slide, and Glide decides how to
        // load it from its type.
        Glide.with(context).load(path).into(imageView);
    }
}
