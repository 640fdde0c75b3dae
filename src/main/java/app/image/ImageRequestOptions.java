package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import q1.f_2;
import q1.h_2;
import q1.m_2;

import s1.j_2;

import y1.n_2;

/**
 * Each override only narrows the return type, so chained calls stay typed as ImageRequestOptions.
 * No option logic lives here; every call is forwarded to super unchanged.
 */
public final class ImageRequestOptions extends com.bumptech.glide.request.i_2 {

  @NonNull
  @Override
  public ImageRequestOptions P() {
    // The cast assumes super returns this instance or another ImageRequestOptions. Any other type
    // throws ClassCastException. The same holds for every override below.
    return (ImageRequestOptions) super.P();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions Q() {
    return (ImageRequestOptions) super.Q();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions R() {
    return (ImageRequestOptions) super.R();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions S() {
    return (ImageRequestOptions) super.S();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions V(int width, int height) {
    return (ImageRequestOptions) super.V(width, height);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions W(@DrawableRes int value) {
    return (ImageRequestOptions) super.W(value);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions X(@Nullable Drawable value) {
    return (ImageRequestOptions) super.X(value);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions Y(@NonNull com.bumptech.glide.h_2 value) {
    return (ImageRequestOptions) super.Y(value);
  }

  @NonNull
  @Override
  @CheckResult
  public <Y> ImageRequestOptions d0(@NonNull h_2<Y> option, @NonNull Y value) {
    return (ImageRequestOptions) super.d0(option, value);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions e0(@NonNull f_2 signature) {
    return (ImageRequestOptions) super.e0(signature);
  }

  /**
   * The 0.0 to 1.0 range for sizeMultiplier is checked by lint only. Values outside it still reach
   * super unchanged.
   */
  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions f0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (ImageRequestOptions) super.f0(sizeMultiplier);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions g0(boolean skipMemoryCache) {
    return (ImageRequestOptions) super.g0(skipMemoryCache);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestOptions i0(@NonNull m_2<Bitmap> transformation) {
    return (ImageRequestOptions) super.i0(transformation);
  }

  @SafeVarargs
  @SuppressWarnings({"unchecked", "varargs"})
  @NonNull
  @CheckResult
  @Override
  public final ImageRequestOptions l0(@NonNull m_2<Bitmap>... transformations) {
    return (ImageRequestOptions) super.l0(transformations);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions m0(boolean isRequired) {
    return (ImageRequestOptions) super.m0(isRequired);
  }

  /**
   * Accepts any options object, not only ImageRequestOptions. ImageRequestManager relies on this
   * to copy plain options into a new ImageRequestOptions.
   */
  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions a(@NonNull com.bumptech.glide.request.a_2<?> options) {
    return (ImageRequestOptions) super.a(options);
  }

  @NonNull
  @Override
  public ImageRequestOptions b() {
    return (ImageRequestOptions) super.b();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions clone() {
    return (ImageRequestOptions) super.clone();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions f(@NonNull Class<?> resourceClass) {
    return (ImageRequestOptions) super.f(resourceClass);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions g(@NonNull j_2 diskCacheStrategy) {
    return (ImageRequestOptions) super.g(diskCacheStrategy);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions h() {
    return (ImageRequestOptions) super.h();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions i(@NonNull n_2 downsampleStrategy) {
    return (ImageRequestOptions) super.i(downsampleStrategy);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions j(@DrawableRes int errorId) {
    return (ImageRequestOptions) super.j(errorId);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestOptions k(@Nullable Drawable errorDrawable) {
    return (ImageRequestOptions) super.k(errorDrawable);
  }

}
