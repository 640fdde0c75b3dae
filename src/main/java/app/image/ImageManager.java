package app.image;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Entry point for obtaining an {@link ImageRequestManager} for a context.
 */
public final class ImageManager {

  @NonNull
  public static ImageRequestManager with(@NonNull Context context) {
    // The cast throws ClassCastException unless the returned manager is an ImageRequestManager.
    return (ImageRequestManager) com.bumptech.glide.Glide.with(context);
  }
}
