/*
 * Typed Glide request builder: most methods call the same RequestBuilder method and cast the
 * result back, so chained calls keep the ImageRequestBuilder type. Instances come from
 * ImageRequestManager, whose as() constructs them. The casts rely on the superclass returning this
 * builder or a copy of it rather than a plain RequestBuilder. Each call is marked @CheckResult
 * because the returned builder, which may be a copy and not this object, carries the change, so
 * callers must keep using what is returned.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

  /**
   * Both constructors are package-private, so only code in app.image, such as
   * ImageRequestManager.as, creates these builders.
   */
  ImageRequestBuilder(@NonNull Class<TranscodeType> transcodeClass,
      @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  ImageRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> addListener(
      @Nullable RequestListener<TranscodeType> requestListener) {
    // Appends to the listeners already set; unlike listener(), earlier listeners keep firing.
    return (ImageRequestBuilder<TranscodeType>) super.addListener(requestListener);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
    // Merges the given options over the current ones; where both set the same thing, the value in
    // requestOptions wins.
    return (ImageRequestBuilder<TranscodeType>) super.apply(requestOptions);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("CheckResult")
  @Override

  protected ImageRequestBuilder<File> getDownloadOnlyRequest() {
    // Creates a File-typed builder seeded from this one, then applies DOWNLOAD_ONLY_OPTIONS to it. Constructing it
    // directly keeps the result an ImageRequestBuilder without a cast.
    return new ImageRequestBuilder<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> clone() {
    // Gives a copy that can be changed without altering this configured builder.
    return (ImageRequestBuilder<TranscodeType>) super.clone();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> lock() {
    return (ImageRequestBuilder<TranscodeType>) super.lock();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> optionalCenterCrop() {
    // The optional variants apply the transformation only where the resource type supports it,
    // instead of failing for other types.
    return (ImageRequestBuilder<TranscodeType>) super.optionalCenterCrop();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> optionalCenterInside() {
    return (ImageRequestBuilder<TranscodeType>) super.optionalCenterInside();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> optionalCircleCrop() {
    return (ImageRequestBuilder<TranscodeType>) super.optionalCircleCrop();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> override(int width, int height) {
    // Requests this fixed size in pixels instead of measuring the target; e.g. override(100, 100)
    // asks for a 100x100 result whatever the view's size.
    return (ImageRequestBuilder<TranscodeType>) super.override(width, height);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
    // Shown while the load is in progress; error(...) covers failure.
    return (ImageRequestBuilder<TranscodeType>) super.placeholder(resourceId);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
    return (ImageRequestBuilder<TranscodeType>) super.placeholder(drawable);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
    return (ImageRequestBuilder<TranscodeType>) super.priority(priority);
  }

  @NonNull
  @Override
  @CheckResult
  public <Y> ImageRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
    // The type parameter Y ties the value to its Option, so a value of the wrong type does not
    // compile.
    return (ImageRequestBuilder<TranscodeType>) super.set(option, value);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> signature(@NonNull Key signature) {
    // The signature becomes part of the cache key, so changing it makes earlier cached results
    // miss.
    return (ImageRequestBuilder<TranscodeType>) super.signature(signature);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    // Scales the target size by a factor in 0..1; e.g. 0.5 on a 200x100 view requests 100x50.
    return (ImageRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    return (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  @NonNull
  @Deprecated
  @CheckResult
  public ImageRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
    // Starts a second load at this fraction of the size and shows it until the full image arrives;
    // e.g. 0.25 on a 400x400 target loads a 100x100 preview.
    return (ImageRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
    // Runs thumbnailRequest alongside this one and shows its result until the main request
    // finishes; null removes any thumbnail.
    return (ImageRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequest);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
    return (ImageRequestBuilder<TranscodeType>) super.transform(transformation);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings({"unchecked", "varargs"})
  @Override
  public ImageRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
    // Several transformations are applied in the order given, each to the output of the previous
    // one.
    return (ImageRequestBuilder<TranscodeType>) super.transform(transformations);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> transition(
      @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    // Sets the animation used when the result is shown; the wildcard admits options written for a
    // supertype of TranscodeType.
    return (ImageRequestBuilder<TranscodeType>) super.transition(transitionOptions);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> useAnimationPool(boolean isRequired) {
    return (ImageRequestBuilder<TranscodeType>) super.useAnimationPool(isRequired);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
    // Controls how the source is scaled down when it is decoded to the requested size.
    return (ImageRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.error(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
    // Shown instead of the result when the load fails.
    return (ImageRequestBuilder<TranscodeType>) super.error(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> centerInside() {
    return (ImageRequestBuilder<TranscodeType>) super.centerInside();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> centerCrop() {
    // centerCrop fills the target and trims the overflow, while centerInside scales down to fit
    // without cropping.
    return (ImageRequestBuilder<TranscodeType>) super.centerCrop();
  }
  /**
   * Not an override. It is a separately named method that forwards to super.fitCenter() with an unchecked
   * cast, and is distinct from clone() above.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public ImageRequestBuilder<TranscodeType> asClone() {
    return (ImageRequestBuilder<TranscodeType>) super.fitCenter();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
    // Sets which resource class is decoded before it is transcoded to TranscodeType.
    return (ImageRequestBuilder<TranscodeType>) super.decode(resourceClass);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
    // Chooses whether source data, transformed data, both or neither are kept on disk.
    return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> listener(
      @Nullable RequestListener<TranscodeType> requestListener) {
    // Replaces every listener set earlier, including those added with addListener(); null removes
    // them all.
    return (ImageRequestBuilder<TranscodeType>) super.listener(requestListener);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> load(@Nullable Object model) {
    // Any type with a registered loader may be passed as the model.
    return (ImageRequestBuilder<TranscodeType>) super.load(model);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> load(@Nullable String string) {
    return (ImageRequestBuilder<TranscodeType>) super.load(string);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> load(@Nullable @DrawableRes @RawRes Integer integer) {
    // Takes a drawable or raw resource id from the app's resources.
    return (ImageRequestBuilder<TranscodeType>) super.load(integer);
  }
}
