/*
 * Loads an image from a URL into one side of a PowerTextView with Glide, like the default loader
 * but with an optional placeholder and no error drawable. Each load method reads that side's
 * DrawableHolder for the decode size and adds the placeholder only when placeholderResId is
 * non-zero. It then passes a target whose only side-specific callback writes the loaded drawable
 * into that side. Failure and clearing are handled once, in the shared DrawableTarget.
 */
package com.fenlelia.vip.widget;

import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.CustomViewTarget;

import com.bumptech.glide.request.transition.Transition;

public class PlaceholderImageLoader implements PowerTextView.ImageLoader {
    /**
     * Resource id for the placeholder; 0, the field's default, means no placeholder is put on the
     * request.
     */
    private int placeholderResId;

    @Override
    public void loadBottom(String url, PowerTextView textView) {
        final PowerTextView.DrawableHolder drawableHolder = textView.getDrawablesBottom();
        BaseRequestOptions<RequestOptions> options = new RequestOptions().override(drawableHolder.width, drawableHolder.height);
        // A RequestOptions built with new is not locked, so placeholder() changes this same
        // instance and the ignored return value loses nothing.
        if (placeholderResId != 0) {
            options.placeholder(placeholderResId);
        }
        // Only success is handled per side; failure and clearing fall through to DrawableTarget.
        Glide.with(textView).load(url).apply(options).into(new DrawableTarget(textView) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setDrawableBottom(resource);
            }
        });
    }

    @Override
    public void loadTop(String url, PowerTextView textView) {
        final PowerTextView.DrawableHolder drawableHolder = textView.getDrawablesTop();
        BaseRequestOptions<RequestOptions> options = new RequestOptions().override(drawableHolder.width, drawableHolder.height);
        if (placeholderResId != 0) {
            options.placeholder(placeholderResId);
        }
        Glide.with(textView).load(url).apply(options).into(new DrawableTarget(textView) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setDrawableTop(resource);
            }
        });
    }

    @Override
    public void loadLeft(String url, PowerTextView textView) {
        final PowerTextView.DrawableHolder drawableHolder = textView.getDrawablesLeft();
        BaseRequestOptions<RequestOptions> options = new RequestOptions().override(drawableHolder.width, drawableHolder.height);
        if (placeholderResId != 0) {
            options.placeholder(placeholderResId);
        }
        Glide.with(textView).load(url).apply(options).into(new DrawableTarget(textView) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setDrawableLeft(resource);
            }
        });
    }

    @Override
    public void loadRight(String url, PowerTextView textView) {
        final PowerTextView.DrawableHolder drawableHolder = textView.getDrawablesRight();
        BaseRequestOptions<RequestOptions> options = new RequestOptions().override(drawableHolder.width, drawableHolder.height);
        if (placeholderResId != 0) {
            options.placeholder(placeholderResId);
        }
        Glide.with(textView).load(url).apply(options).into(new DrawableTarget(textView) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setDrawableRight(resource);
            }
        });
    }

    /**
     * Supplies the failure and clear callbacks that CustomViewTarget requires, so the load methods
     * only write the success case.
     */
    static abstract class DrawableTarget extends CustomViewTarget<PowerTextView, Drawable> {
        public DrawableTarget(@NonNull PowerTextView view) {
            super(view);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            // A failed load is only logged; the side keeps whatever drawable it already had.
            Log.e("PowerTextView", "图片加载 onLoadFailed: ");
        }

        /**
         * Clearing leaves the side's current drawable in place.
         */
        @Override
        protected void onResourceCleared(@Nullable Drawable placeholder) {

        }

    }

}
