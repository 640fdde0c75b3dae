package callback;

import android.graphics.Bitmap;

/**
 * Receives the outcome of an image load: the bitmap, or the error message.
 */
public abstract class ImageTarget {
    public abstract void onLoadSuccess(Bitmap resource);

    public abstract void onLoadFailed(String error);

    public void onSuccess(Bitmap resource) {
        onLoadSuccess(resource);
    }

    public void onError(String error) {
        onLoadFailed(error);
    }
}
