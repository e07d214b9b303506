/*
 * Loads a URL into an ImageView through Glide, optionally with one drawable shown both while
 * loading and on failure.
 */
package com.evvalio.oa.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Glide 加载网络图片
 */
public class GlideDisplay {

    /**
     * defaultRes 为加载中和失败时显示的图片，-1 表示不设置
     */
    public static void display(Context context, ImageView imageView, String url, int defaultRes) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(url);
        // -1 means no fallback drawable; any other value is passed on as a drawable resource id.
        if (defaultRes != -1) {
            builder = builder.placeholder(defaultRes).error(defaultRes);
        }
        builder.into(imageView);
    }
}
