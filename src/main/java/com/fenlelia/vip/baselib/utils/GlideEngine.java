/*
 * ImageEngine adapter for the picture selector library that routes each image request to Glide,
 * shared through one lazily created instance. Each load first checks
 * ActivityCompatHelper.assertValidRequest and silently skips the request when that check fails. It
 * then builds a Glide request sized and styled for its use: a plain image, a bounded bitmap, an
 * album cover or a grid cell. Pause and resume forward to Glide's request manager for the given
 * context.
 */
package com.fenlelia.vip.baselib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import app.resources2.DrawableIds;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    /**
     * The lock is taken only while the instance is still null. The second check inside it stops
     * two threads that both saw null from creating two engines.
     */
    public static GlideEngine getInstance() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    private GlideEngine() {

    }


    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        // An empty or null url falls back to a default drawable resource instead of loading
        // nothing.
        Glide.with(context)
                .load(TextUtils.isEmpty(url) ? DrawableIds.icon_default_info_ball : url)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        // override bounds the decoded bitmap to maxWidth by maxHeight, which limits memory for
        // large sources.
        Glide.with(context)
                .asBitmap()
                .override(maxWidth, maxHeight)
                .load(url)
                .into(imageView);
    }

    /**
     * 暂停请求加载
     *
     * @param context 上下文
     */
    @Override
    public void pauseRequests(Context context) {
        // Pauses the requests owned by the RequestManager for this context until resumeRequests is
        // called with it.
        Glide.with(context).pauseRequests();
    }

    /**
     * 继续请求加载
     *
     * @param context 上下文
     */
    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    /**
     * 加载相册目录封面
     */
    @Override
    public void loadAlbumCover(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Requests a 180 by 180 bitmap and shows a half-size thumbnail first. It then crops to
        // fill and rounds the corners by 8 pixels; CenterCrop comes before RoundedCorners so the
        // corners are cut from the cropped image.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .thumbnail(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(DrawableIds.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * 加载图片列表图片
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells are 200 by 200 and center-cropped, with a placeholder shown while loading.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(DrawableIds.ps_image_placeholder)
                .into(imageView);
    }


}
