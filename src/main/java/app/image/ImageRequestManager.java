/*
 * Glide RequestManager subclass that hands out ImageRequestBuilder instances and keeps its stored
 * default options typed as ImageRequestOptions. In this class as() is the only method that
 * constructs builders; the other as, download and load overrides call the superclass and cast,
 * which holds while the superclass routes them through as(). ImageManager.with casts Glide.with's
 * result to this class, so Glide must be set up to create it.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;

/**
 * Request manager whose requests are {@link ImageRequestBuilder}s.
 */
public class ImageRequestManager extends RequestManager {

  public ImageRequestManager(
      @NonNull Glide glide,
      @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode,
      @NonNull Context context) {
    // The lifecycle ties this manager's requests to the owner's start, stop and destroy.
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Options always reach super as an ImageRequestOptions. Other option types are copied into a new
   * one with apply(), while ImageRequestOptions is passed as is. This keeps casts to
   * ImageRequestOptions valid.
   */
  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    super.setRequestOptions((toSet instanceof ImageRequestOptions)
        ? toSet
        : new ImageRequestOptions().apply(toSet));
  }

  @NonNull
  @Override
  @CheckResult
  public <ResourceType> ImageRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    // Builds the subclass directly and passes this manager, so the builder's requests are tracked
    // here.
    return new ImageRequestBuilder<>(this.glide, this, resourceClass, this.context);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<Bitmap> asBitmap() {
    return (ImageRequestBuilder<Bitmap>) super.asBitmap();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<Drawable> asDrawable() {
    return (ImageRequestBuilder<Drawable>) super.asDrawable();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<GifDrawable> asGif() {
    return (ImageRequestBuilder<GifDrawable>) super.asGif();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<File> download(@Nullable Object model) {
    // download(model) is downloadOnly() followed by load(model), so both give File-typed builders.
    return (ImageRequestBuilder<File>) super.download(model);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<File> downloadOnly() {
    // Download-only options fetch the source into the disk cache and hand it back as a File.
    return (ImageRequestBuilder<File>) super.downloadOnly();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<Drawable> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
    // The load overloads start from asDrawable(), so their results are Drawable-typed.
    return (ImageRequestBuilder<Drawable>) super.load(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<Drawable> load(@Nullable Object model) {
    return (ImageRequestBuilder<Drawable>) super.load(model);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<Drawable> load(@Nullable String string) {
    return (ImageRequestBuilder<Drawable>) super.load(string);
  }
}
