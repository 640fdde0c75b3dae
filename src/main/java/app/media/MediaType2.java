package app.media;

/**
 * Which media a selection may contain: images and videos together, images alone, or videos alone.
 */
public enum MediaType2 {
    /**
     * All image and video.
     */
    All,

    /**
     * Only image.
     */
    Image,

    /**
     * Only video.
     */
    Video
}
