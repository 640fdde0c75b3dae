package phototap;

/** A tap on the photo of a PhotoView. */
public interface PhotoTapListener extends com.github.chrisbanes.photoview.OnPhotoTapListener {
}
