/*
 * Classifies a MIME type string: GIF by exact case-insensitive match, image and video by their
 * major-type prefix; null always gives false.
 */
package mime;

/** Kinds of media by MIME type ("image/gif", "image/png", "video/mp4" …). */
public final class MimeTypeUtils {
    private MimeTypeUtils() {}

    public static boolean isGif(String mimeType) {
        return mimeType != null && mimeType.equalsIgnoreCase("image/gif");
    }

    public static boolean isImage(String mimeType) {
        // Lowercased first, so "Image/PNG" also counts as an image.
        return mimeType != null && mimeType.toLowerCase().startsWith("image/");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.toLowerCase().startsWith("video/");
    }
}
