/*
 * Loads an image from a URL into one side of a PowerTextView with Glide. Each of the four load
 * methods reads that side's DrawableHolder for the target size and builds request options that use
 * DrawableRes2.mdp as both placeholder and error drawable. It then attaches a view-bound target
 * whose callbacks write the outcome back to the same side through that side's setter. The methods
 * differ only in which holder they read and which setter they call, so a change to one side
 * usually belongs in all four.
 */
package com.fenlelia.vip.widget;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.CustomViewTarget;

import com.bumptech.glide.request.transition.Transition;

import app.resources2.DrawableRes2;

public class DefaultImageLoader implements PowerTextView.ImageLoader {

    @Override
    public void loadBottom(String url, PowerTextView textView) {
        final PowerTextView.DrawableHolder drawableHolder = textView.getDrawablesBottom();
        // override asks Glide to decode at the holder's width and height, so the drawable arrives
        // sized for the space the view keeps for this side. The size is read once here, and later
        // changes to the holder do not affect this request.
        BaseRequestOptions<RequestOptions> options = new RequestOptions().placeholder(DrawableRes2.mdp).error(DrawableRes2.mdp).override(drawableHolder.width, drawableHolder.height);
        // Glide.with(textView) binds the request to the lifecycle of the view's host. The target
        // wraps the same view, so each callback reaches it through getView().
        Glide.with(textView).load(url).apply(options).into(new DrawableTarget(textView) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Glide passes the error drawable configured above; the null check leaves the side
                // unchanged if none arrives.
                if (errorDrawable != null) getView().setDrawableBottom(errorDrawable);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                // Glide calls this when the request is cleared; when a placeholder is given,
                // setting it replaces the released resource on this side.
                if (placeholder != null) getView().setDrawableBottom(placeholder);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The transition is ignored, so the image is set without animation.
                getView().setDrawableBottom(resource);
            }
        });
    }

    @Override
    public void loadTop(String url, PowerTextView textView) {
        final PowerTextView.DrawableHolder drawableHolder = textView.getDrawablesTop();
        BaseRequestOptions<RequestOptions> options = new RequestOptions().placeholder(DrawableRes2.mdp).error(DrawableRes2.mdp).override(drawableHolder.width, drawableHolder.height);
        Glide.with(textView).load(url).apply(options).into(new DrawableTarget(textView) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (errorDrawable != null) getView().setDrawableTop(errorDrawable);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                if (placeholder != null) getView().setDrawableTop(placeholder);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setDrawableTop(resource);
            }
        });
    }

    @Override
    public void loadLeft(String url, PowerTextView textView) {
        final PowerTextView.DrawableHolder drawableHolder = textView.getDrawablesLeft();
        BaseRequestOptions<RequestOptions> options = new RequestOptions().placeholder(DrawableRes2.mdp).error(DrawableRes2.mdp).override(drawableHolder.width, drawableHolder.height);
        Glide.with(textView).load(url).apply(options).into(new DrawableTarget(textView) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (errorDrawable != null) getView().setDrawableLeft(errorDrawable);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                if (placeholder != null) getView().setDrawableLeft(placeholder);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Logs at error level whether this callback runs on the main looper; the value is
                // only printed.
                Log.e("PowerTextView", "onResourceReady: isMain:" + (Looper.getMainLooper() == Looper.myLooper()));
                getView().setDrawableLeft(resource);
            }
        });
    }

    @Override
    public void loadRight(String url, PowerTextView textView) {
        final PowerTextView.DrawableHolder drawableHolder = textView.getDrawablesRight();
        BaseRequestOptions<RequestOptions> options = new RequestOptions().placeholder(DrawableRes2.mdp).error(DrawableRes2.mdp).override(drawableHolder.width, drawableHolder.height);
        Glide.with(textView).load(url).apply(options).into(new DrawableTarget(textView) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (errorDrawable != null) getView().setDrawableRight(errorDrawable);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                if (placeholder != null) getView().setDrawableRight(placeholder);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setDrawableRight(resource);
            }
        });
    }

    /**
     * Only fixes the view and resource types for the anonymous targets above; each load method
     * supplies every callback for its own side.
     */
    private static abstract class DrawableTarget extends CustomViewTarget<PowerTextView, Drawable> {
        public DrawableTarget(@NonNull PowerTextView view) {
            super(view);
        }
    }

}
