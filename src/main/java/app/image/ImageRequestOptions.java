/*
 * Glide RequestOptions subclass whose overrides call the superclass and cast its result back, so
 * chained option calls keep the ImageRequestOptions type. ImageRequestManager converts any default
 * options into this class, and ImageRequestBuilder.apply accepts it, so one option chain works on
 * both. The casts assume each superclass method returns this object or a clone of it.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public final class ImageRequestOptions extends com.bumptech.glide.request.RequestOptions {

  @NonNull
  @Override
  public ImageRequestOptions lock() {
    // After lock(), changing these options throws unless autoClone() was called; clone() gives a
    // copy that can be changed.
    return (ImageRequestOptions) super.lock();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions optionalCenterCrop() {
    return (ImageRequestOptions) super.optionalCenterCrop();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions optionalCenterInside() {
    return (ImageRequestOptions) super.optionalCenterInside();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions optionalCircleCrop() {
    return (ImageRequestOptions) super.optionalCircleCrop();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions override(int width, int height) {
    // Fixed size in pixels instead of the target's measured size; e.g. override(64, 64) requests
    // 64x64.
    return (ImageRequestOptions) super.override(width, height);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions placeholder(@DrawableRes int value) {
    return (ImageRequestOptions) super.placeholder(value);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions placeholder(@Nullable Drawable value) {
    return (ImageRequestOptions) super.placeholder(value);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions priority(@NonNull Priority value) {
    return (ImageRequestOptions) super.priority(value);
  }

  @NonNull
  @Override
  @CheckResult
  public <Y> ImageRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
    return (ImageRequestOptions) super.set(option, value);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions signature(@NonNull Key signature) {
    return (ImageRequestOptions) super.signature(signature);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    // Factor on the target size in 0..1; e.g. 0.5 on a 300x200 target requests 150x100.
    return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    // true keeps the result out of the in-memory cache; the disk cache follows
    // diskCacheStrategy().
    return (ImageRequestOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (ImageRequestOptions) super.transform(transformation);
  }

  @SafeVarargs
  @SuppressWarnings({"unchecked", "varargs"})
  @NonNull
  @CheckResult
  @Override
  public final ImageRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
    return (ImageRequestOptions) super.transform(transformations);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions useAnimationPool(boolean isRequired) {
    return (ImageRequestOptions) super.useAnimationPool(isRequired);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
    // Copies the settings of options over these, the step ImageRequestManager.setRequestOptions
    // uses to convert plain RequestOptions.
    return (ImageRequestOptions) super.apply(options);
  }

  @NonNull
  @Override
  public ImageRequestOptions autoClone() {
    // Locks these options and makes later changes work on a copy instead of failing, so shared
    // defaults stay unchanged.
    return (ImageRequestOptions) super.autoClone();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions clone() {
    // Returns a copy that can be changed, even when these options are locked.
    return (ImageRequestOptions) super.clone();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions decode(@NonNull Class<?> resourceClass) {
    return (ImageRequestOptions) super.decode(resourceClass);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return (ImageRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions dontAnimate() {
    // Turns off the transition animation when the result is shown.
    return (ImageRequestOptions) super.dontAnimate();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
    return (ImageRequestOptions) super.downsample(downsampleStrategy);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions error(@DrawableRes int errorId) {
    // Shown when the load fails; placeholder(...) covers the time before.
    return (ImageRequestOptions) super.error(errorId);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions error(@Nullable Drawable errorDrawable) {
    return (ImageRequestOptions) super.error(errorDrawable);
  }

}
