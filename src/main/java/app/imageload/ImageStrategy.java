package app.imageload;

/**
 * The image engine that ImageGo hands its loads to (set on ImageConfig at start-up).
 */
public interface ImageStrategy extends ImageLoader2 {
}
