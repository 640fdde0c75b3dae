package animation;

/** The encoded bytes of an animated image (GIF, animated WebP or APNG) and its kind. */
public class AnimatedImage {
    private final byte[] data;
    private final String format;

    public AnimatedImage(byte[] data, String format) {
        this.data = data;
        this.format = format;
    }

    public byte[] getData() {
        return data;
    }

    public String getFormat() {
        return format;
    }
}
