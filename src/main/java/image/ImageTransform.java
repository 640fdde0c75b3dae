package image;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * The round crop of an anchor's head image: Glide's CircleCrop.
 */
public class ImageTransform extends CircleCrop {
}
