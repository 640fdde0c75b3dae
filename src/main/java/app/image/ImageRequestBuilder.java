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

import com.bumptech.glide.l_2;

import java.io.File;

import q1.f_2;
import q1.h_2;
import q1.m_2;

import s1.j_2;

import y1.n_2;

/**
 * Typed wrapper over the library's request builder. Every override forwards to super and casts, so
 * chains keep returning ImageRequestBuilder with the same TranscodeType.
 */
public class ImageRequestBuilder<TranscodeType> extends com.bumptech.glide.k_2<TranscodeType> {

  /**
   * Both constructors are package-private, so only code in app.image, such as
   * ImageRequestManager.c, creates these builders.
   */
  ImageRequestBuilder(@NonNull Class<TranscodeType> transcodeClass,
      @NonNull com.bumptech.glide.k_2<?> other) {
    super(transcodeClass, other);
  }

  ImageRequestBuilder(@NonNull com.bumptech.glide.c_2 glide, @NonNull l_2 requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> n0(
      @Nullable com.bumptech.glide.request.h_2<TranscodeType> requestListener) {
    // The cast assumes super returns this builder or another ImageRequestBuilder. Any other type
    // throws ClassCastException. The same holds for every override below.
    return (ImageRequestBuilder<TranscodeType>) super.n0(requestListener);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.request.a_2<?> requestOptions) {
    return (ImageRequestBuilder<TranscodeType>) super.a(requestOptions);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings("CheckResult")
  @Override

  protected ImageRequestBuilder<File> u0() {
    // Creates a File-typed builder seeded from this one, then applies O to it. Constructing it
    // directly keeps the result an ImageRequestBuilder without a cast.
    return new ImageRequestBuilder<>(File.class, this).a(O);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> clone() {
    return (ImageRequestBuilder<TranscodeType>) super.clone();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> P() {
    return (ImageRequestBuilder<TranscodeType>) super.P();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> Q() {
    return (ImageRequestBuilder<TranscodeType>) super.Q();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> R() {
    return (ImageRequestBuilder<TranscodeType>) super.R();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> S() {
    return (ImageRequestBuilder<TranscodeType>) super.S();
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> V(int width, int height) {
    return (ImageRequestBuilder<TranscodeType>) super.V(width, height);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> W(@DrawableRes int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.W(resourceId);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> X(@Nullable Drawable drawable) {
    return (ImageRequestBuilder<TranscodeType>) super.X(drawable);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> Y(@NonNull com.bumptech.glide.h_2 priority) {
    return (ImageRequestBuilder<TranscodeType>) super.Y(priority);
  }

  @NonNull
  @Override
  @CheckResult
  public <Y> ImageRequestBuilder<TranscodeType> d0(@NonNull h_2<Y> option, @NonNull Y value) {
    return (ImageRequestBuilder<TranscodeType>) super.d0(option, value);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> e0(@NonNull f_2 signature) {
    return (ImageRequestBuilder<TranscodeType>) super.e0(signature);
  }

  /**
   * The 0.0 to 1.0 range for sizeMultiplier is enforced by lint only. Out-of-range values are
   * passed to super unchecked.
   */
  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> f0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (ImageRequestBuilder<TranscodeType>) super.f0(sizeMultiplier);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> g0(boolean skipMemoryCache) {
    return (ImageRequestBuilder<TranscodeType>) super.g0(skipMemoryCache);
  }

  /**
   * Marked deprecated, yet it still forwards to super unchanged. Kept only so the return type
   * stays ImageRequestBuilder.
   */
  @Override
  @NonNull
  @Deprecated
  @CheckResult
  public ImageRequestBuilder<TranscodeType> N0(float sizeMultiplier) {
    return (ImageRequestBuilder<TranscodeType>) super.N0(sizeMultiplier);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> O0(
      @Nullable com.bumptech.glide.k_2<TranscodeType> thumbnailRequest) {
    return (ImageRequestBuilder<TranscodeType>) super.O0(thumbnailRequest);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> i0(@NonNull m_2<Bitmap> transformation) {
    return (ImageRequestBuilder<TranscodeType>) super.i0(transformation);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings({"unchecked", "varargs"})
  @Override
  public ImageRequestBuilder<TranscodeType> l0(@NonNull m_2<Bitmap>... transformations) {
    return (ImageRequestBuilder<TranscodeType>) super.l0(transformations);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> P0(
      @NonNull com.bumptech.glide.m_2<?, ? super TranscodeType> transitionOptions) {
    return (ImageRequestBuilder<TranscodeType>) super.P0(transitionOptions);
  }

  @NonNull
  @Override
  @CheckResult
  public ImageRequestBuilder<TranscodeType> m0(boolean isRequired) {
    return (ImageRequestBuilder<TranscodeType>) super.m0(isRequired);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> i(@NonNull n_2 downsampleStrategy) {
    return (ImageRequestBuilder<TranscodeType>) super.i(downsampleStrategy);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> j(@DrawableRes int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.j(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> k(@Nullable Drawable drawable) {
    return (ImageRequestBuilder<TranscodeType>) super.k(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> d() {
    return (ImageRequestBuilder<TranscodeType>) super.d();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> c() {
    return (ImageRequestBuilder<TranscodeType>) super.c();
  }
  /**
   * Not an override. It is a separately named method that forwards to super.l() with an unchecked
   * cast, and is distinct from clone() above.
   */
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public ImageRequestBuilder<TranscodeType> asClone() {
    return (ImageRequestBuilder<TranscodeType>) super.l();
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> f(@NonNull Class<?> resourceClass) {
    return (ImageRequestBuilder<TranscodeType>) super.f(resourceClass);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> g(@NonNull j_2 diskCacheStrategy) {
    return (ImageRequestBuilder<TranscodeType>) super.g(diskCacheStrategy);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> D0(
      @Nullable com.bumptech.glide.request.h_2<TranscodeType> requestListener) {
    return (ImageRequestBuilder<TranscodeType>) super.D0(requestListener);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> F0(@Nullable Object model) {
    return (ImageRequestBuilder<TranscodeType>) super.F0(model);
  }

  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> G0(@Nullable String string) {
    return (ImageRequestBuilder<TranscodeType>) super.G0(string);
  }

  /**
   * The nullable Integer may name either a drawable or a raw resource. It is passed through
   * unchanged.
   */
  @NonNull
  @CheckResult
  @Override
  public ImageRequestBuilder<TranscodeType> E0(@Nullable @DrawableRes @RawRes Integer integer) {
    return (ImageRequestBuilder<TranscodeType>) super.E0(integer);
  }
}
