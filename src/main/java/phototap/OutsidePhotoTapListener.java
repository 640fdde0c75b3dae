package phototap;

/** A tap beside the photo of a PhotoView. */
public interface OutsidePhotoTapListener extends com.github.chrisbanes.photoview.OnOutsidePhotoTapListener {
}
