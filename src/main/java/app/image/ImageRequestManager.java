package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.l_2;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;

/**
 * Request manager whose requests are {@link ImageRequestBuilder}s.
 */
public class ImageRequestManager extends l_2 {

  /**
   * Only forwards to super. All four arguments are annotated non-null.
   */
  public ImageRequestManager(
      @NonNull com.bumptech.glide.c_2 glide,
      @NonNull d2.e_2 lifecycle,
      @NonNull d2.i_2 treeNode,
      @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Options always reach super as an ImageRequestOptions. Other option types are copied into a new
   * one with a(), while ImageRequestOptions is passed as is. This keeps casts to
   * ImageRequestOptions valid.
   */
  @Override
  protected void A(@NonNull com.bumptech.glide.request.i_2 toSet) {
    super.A((toSet instanceof ImageRequestOptions)
        ? toSet
        : new ImageRequestOptions().a(toSet));
  }

  @NonNull
  @Override
  @CheckResult
  public <ResourceType> ImageRequestBuilder<ResourceType> c(@NonNull Class<ResourceType> resourceClass) {
    // Every builder made here is an ImageRequestBuilder. The casts in the methods below hold only
    // if super obtains its builders through this method; a plain library builder would throw
    // ClassCastException.
    return new ImageRequestBuilder<>(this.a, this, resourceClass, this.b);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<Bitmap> d() {
    return (ImageRequestBuilder<Bitmap>) super.d();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<Drawable> l() {
    return (ImageRequestBuilder<Drawable>) super.l();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<GifDrawable> m() {
    return (ImageRequestBuilder<GifDrawable>) super.m();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<File> o(@Nullable Object model) {
    return (ImageRequestBuilder<File>) super.o(model);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<File> p() {
    return (ImageRequestBuilder<File>) super.p();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<Drawable> t(@Nullable @DrawableRes @RawRes Integer resourceId) {
    return (ImageRequestBuilder<Drawable>) super.t(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<Drawable> u(@Nullable Object model) {
    return (ImageRequestBuilder<Drawable>) super.u(model);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<Drawable> v(@Nullable String string) {
    return (ImageRequestBuilder<Drawable>) super.v(string);
  }
}
