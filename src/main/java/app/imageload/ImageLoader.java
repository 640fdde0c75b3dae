/*
 * Loads images into ImageViews with Glide and saves images to local storage. loadInto checks the
 * view and its context and builds a GIF or bitmap request whose listener reports to the
 * ImageTarget. It then copies that request, applies the caching, priority, placeholder, signature
 * and transformation options built from ImageOptions, and loads into the view. loadFromUrl checks
 * storage permission and passes a SaveImageRunnable to FileUtils.runInBackground, which downloads
 * through downloadToFile and copies the file. createOptions supplies the defaults that callers
 * start from.
 */
package app.imageload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.concurrent.ExecutionException;

import app.image2.FileUtils;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

import callback.ImageLoadListener;
import callback.ImageTarget;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.request.target.Target;

import transform.CircleBorderTransformation;
import transform.PixelateTransformation;
import transform.RoundedCornersTransformation;

/**
 * 基于Glide的图片加载器，支持加载图片及保存图片到本地
 */
public final class ImageLoader implements ImageStrategy {
    /**
     * Adds fade-in and thumbnail settings to a bitmap request and attaches a listener that
     * forwards the outcome to target. With a cache key set, a new request is built that loads that
     * key as a thumbnail before the full image; otherwise the passed builder is used.
     */
    @SuppressLint("CheckResult")
    private final RequestBuilder<Bitmap> applyBitmapOptions(Context context, Object any,
                                                            ImageOptions options,
                                                            RequestBuilder<Bitmap> builder,
                                                            ImageTarget target) {
        if (!options.isFadeIn()) {
            builder.transition(GenericTransitionOptions.withNoTransition());
        }
        RequestBuilder<Bitmap> secondBuilder;
        if (options.getCornerRadius() > 0) {
            builder.thumbnail(options.getCornerRadius());
        }

        //有缩略图先加载缩略图
        if (!TextUtils.isEmpty(options.getCacheKey())) {
            secondBuilder = Glide.with(context).asBitmap()
                    .load(any)
                    .thumbnail(Glide.with(context).asBitmap()
                            .load(options.getCacheKey()));
        } else {
            secondBuilder = builder;
        }
        // Both callbacks return false, so Glide still places the result or error drawable in the
        // view itself; the target only observes.
        secondBuilder.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object o, @Nullable Target<Bitmap> glideTarget, boolean b) {
                if (target != null) {
                    // A failure that carries no exception reports null as the message.
                    target.onError(e != null ? e.getMessage() : null);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(@Nullable Bitmap bitmap, @Nullable Object o, @Nullable Target<Bitmap> glideTarget, @Nullable DataSource dataSource, boolean b) {
                if (target != null) {
                    target.onSuccess(bitmap);
                }
                return false;
            }
        });
        return secondBuilder;
    }

    /**
     * Works like the bitmap path but for animated GIFs, with no fade-in handling; on success the
     * target receives only the first frame as a Bitmap.
     */
    @SuppressLint("CheckResult")
    private final RequestBuilder<GifDrawable> applyGifOptions(Context context, Object any,
                                                              ImageOptions options,
                                                              RequestBuilder<GifDrawable> builder,
                                                              ImageTarget target) {
        RequestBuilder<GifDrawable> secondBuilder;
        if (options.getCornerRadius() > 0) {
            builder.thumbnail(options.getCornerRadius());
        }

        //有缩略图先加载缩略图
        if (!TextUtils.isEmpty(options.getCacheKey())) {
            secondBuilder = Glide.with(context).asGif()
                    .load(any)
                    .thumbnail(Glide.with(context).asGif()
                            .load(options.getCacheKey()));
        } else {
            secondBuilder = builder;
        }

        secondBuilder.listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object o, @Nullable Target<GifDrawable> glideTarget, boolean b) {
                if (target != null) {
                    target.onError(e != null ? e.getMessage() : null);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(@Nullable GifDrawable gifDrawable, @Nullable Object o, @Nullable Target<GifDrawable> glideTarget, @Nullable DataSource dataSource, boolean b) {
                if (target != null) {
                    target.onSuccess(gifDrawable != null ? gifDrawable.getFirstFrame() : null);
                }
                return false;
            }
        });
        return secondBuilder;
    }

    /**
     * 通用的请求配置
     */
    @SuppressLint("CheckResult")
    private final RequestOptions buildRequestOptions(View view, Context context, Object any, ImageOptions options) {
        // Turns ImageOptions into Glide RequestOptions without starting a request; the caller
        // applies the result to a copied builder.
        RequestOptions requestOptions = new RequestOptions();
        //构建磁盘缓存
        DiskCacheStrategy diskCacheStrategy;
        // The configured disk strategy is used only with write-storage permission; without it
        // RESOURCE is used, and any strategy not matched below also falls back to RESOURCE.
        if (FileUtils.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            if (options.getCacheStrategy().getStrategy() == ImageOptions.CacheStrategy.NONE.getStrategy()) {
                //NONE ： 不缓存
                diskCacheStrategy = DiskCacheStrategy.NONE;
            } else if (options.getCacheStrategy().getStrategy() == ImageOptions.CacheStrategy.AUTOMATIC.getStrategy()) {
                //AUTOMATIC : 根据图片资源智能选择缓存方式
                diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
            } else if (options.getCacheStrategy().getStrategy() == ImageOptions.CacheStrategy.DATA.getStrategy()) {
                //DATA ： 缓存原始图片
                diskCacheStrategy = DiskCacheStrategy.DATA;
            } else if (options.getCacheStrategy().getStrategy() == ImageOptions.CacheStrategy.ALL.getStrategy()) {
                //ALL ： 缓存原始图片和转换后的图片
                diskCacheStrategy = DiskCacheStrategy.ALL;
            } else {
                //RESOURCE ：缓存转换后的图片
                diskCacheStrategy = DiskCacheStrategy.RESOURCE;
            }
        } else {
            //没有储存权限时只缓存转换后的图片
            diskCacheStrategy = DiskCacheStrategy.RESOURCE;
        }
        requestOptions.diskCacheStrategy(diskCacheStrategy);
        //加载优先级
        Priority priority;
        // The priorities are compared by their numeric values; anything other than LOW or HIGH
        // maps to NORMAL.
        if (options.getPriority().getPriority() == ImageOptions.Priority.LOW.getPriority()) {
            priority = Priority.LOW;
        } else if (options.getPriority().getPriority() == ImageOptions.Priority.HIGH.getPriority()) {
            priority = Priority.HIGH;
        } else {
            priority = Priority.NORMAL;
        }
        requestOptions.priority(priority);
        requestOptions.skipMemoryCache(options.isSkipMemory());
        //占位图
        if (options.getPlaceholderId() != 0) {
            requestOptions.placeholder(options.getPlaceholderId());
        } else if (options.getPlaceholder() != null) {
            requestOptions.placeholder(options.getPlaceholder());
        }
        //错误图
        if (options.getErrorId() != 0) {
            requestOptions.error(options.getErrorId());
        } else if (options.getErrorDrawable() != null) {
            requestOptions.error(options.getErrorDrawable());
        }
        //缓存签名，未指定时使用图片来源
        String cacheTag = options.getCacheTag();
        // The signature becomes part of Glide's cache key, so a changed cacheTag forces a fresh
        // load. Without a cacheTag the string form of the source is used, and a null source gives
        // "null".
        if (cacheTag != null) {
            requestOptions.signature(new ObjectKey(cacheTag));
        } else {
            requestOptions.signature(new ObjectKey(String.valueOf(any)));
        }

        if (options.isCenterCrop()) {
            requestOptions.centerCrop();
        }

        options.getTransformation();
        if (options.isCircleCrop()) {
            requestOptions.transform(new CircleBorderTransformation(options.getBorderWidth(), options.getBorderColor()));
        }
        if (options.isGrayscale()) {
            requestOptions.transform(new PixelateTransformation(context, options.getSizeWidth(), options.getSizeHeight()));
        }
        // For an ImageView whose scale type is FIT_CENTER, CENTER_INSIDE, CENTER or CENTER_CROP, a
        // FitCenter runs before the rounded-corner transform; other views and scale types get the
        // rounded corners alone.
        if (options.isPreload()) {
            Object scale = null;
            if (view instanceof ImageView) {
                ImageView.ScaleType scaleType = ((ImageView) view).getScaleType();
                if (scaleType == ImageView.ScaleType.FIT_CENTER ||
                        scaleType == ImageView.ScaleType.CENTER_INSIDE ||
                        scaleType == ImageView.ScaleType.CENTER ||
                        scaleType == ImageView.ScaleType.CENTER_CROP
                ) {
                    scale = new FitCenter();
                }
            }
            if (scale == null) {
                requestOptions.transform(new RoundedCornersTransformation(options.getTimeout(), options.getDiskCacheStrategy()));
            } else {
                requestOptions.transform((FitCenter) scale, (new RoundedCornersTransformation(options.getTimeout(), options.getDiskCacheStrategy())));
            }
        }
        return requestOptions;
    }

    @Override
    public void loadInto(Object any, View view,
                         @Nullable ImageTarget target, ImageOptions options) {
        String error = "图片加载失败：any为null或者view为null";
        // A missing view is reported to the target and logged, and nothing is loaded.
        if (view == null) {
            if (target != null) {
                target.onError(error);
            }
            FileUtils.logDebug(error);
            return;
        }
        Context context = view.getContext();
        error = "图片加载失败：context为null";
        if (context == null) {
            if (target != null) {
                target.onError(error);
            }
            FileUtils.logDebug(error);
            return;
        }
        try {
            RequestBuilder<?> builder;
            // A GIF source gets an animated request only when fade-in is on; otherwise it is
            // loaded as a still bitmap.
            if (FileUtils.isGif(any) && options.isFadeIn()) {
                RequestBuilder<GifDrawable> reqOpt = applyGifOptions(context, any, options, Glide.with(context)
                        .asGif()
                        .load(any), target);
                if (view instanceof ImageView) {
                    // clone leaves the request built by applyGifOptions unchanged while the
                    // options are applied to the copy.
                    builder = reqOpt.clone()
                            .apply(buildRequestOptions(view, context, any, options));
                    builder.into(((ImageView) view));

                } else {
                    // A view that is not an ImageView throws here, and the catch below turns that
                    // into an error report.
                    throw new IllegalStateException("Glide只支持ImageView展示图片");
                }
            } else {
                RequestBuilder<Bitmap> reqOpt = applyBitmapOptions(context, any, options, Glide.with(context)
                        .asBitmap()
                        .load(any), target);
                if (view instanceof ImageView) {
                    builder = reqOpt.clone()
                            .apply(buildRequestOptions(view, context, any, options));
                    builder.into(((ImageView) view));

                } else {
                    throw new IllegalStateException("Glide只支持ImageView展示图片");
                }
            }
        } catch (Exception e) {
            if (target != null) {
                target.onError("图片加载失败：" + e.getMessage());
            }
            // This applies to ImageViews only; any other view gets just the target callback.
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(options.getErrorId());
            }
        }
    }

    @Override
    public void loadFromUrl(Context context, Object any, String path, ImageLoadListener l) {
        // onStart fires before the checks, so it comes before every onFailure or result callback.
        if (l != null) {
            l.onStart();
        }
        String error = "图片保存失败：context为null或者any为null";
        if (context == null || any == null) {
            FileUtils.logDebug(error);
            if (l != null) {
                l.onFailure(error);
            }
            return;
        }
        // Saving needs write-storage permission; without it the listener gets onFailure and
        // nothing is logged.
        if (FileUtils.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            FileUtils.runInBackground(new SaveImageRunnable(this, any, path, context, l));
        } else {
            error = "图片保存失败：没有储存权限";
            if (l != null) {
                l.onFailure(error);
            }
        }
    }

    @Override
    public ImageOptions.Builder createOptions() {
        // Defaults are a solid-color placeholder, automatic disk caching, normal priority, memory
        // cache on and fade-in on; callers override these on the returned builder.
        ColorDrawable drawable = new ColorDrawable(Color.parseColor("#F2F2F2"));
        return new ImageOptions.Builder()
                .placeholder(drawable)
                .cacheStrategy(ImageOptions.CacheStrategy.AUTOMATIC)
                .priority(ImageOptions.Priority.NORMAL)
                .useMemoryCache(true)
                .fadeIn(true);
    }

    @Nullable
    public File downloadToFile(Context context, Object any) {
        File file = null;
        try {
            // Blocks the calling thread until Glide finishes the download. An execution failure or
            // an interrupt is printed and gives null, and other exceptions propagate to the
            // caller.
            file = Glide.with(context).download(any).submit().get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return file;
    }
}
