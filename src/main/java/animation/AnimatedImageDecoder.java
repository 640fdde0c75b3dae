/*
 * Glide resource decoder for animated images. It accepts a stream only when Glide's header parsers
 * report a GIF or an animated WebP. It then reads the whole stream into memory and wraps the
 * bytes, tagged with a format string, in an AnimatedImage resource. The parsers and array pool
 * given at construction are used only by handles.
 */
package animation;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Glide decoder of streams that hold an animated image into an {@link AnimatedImage}. */
public class AnimatedImageDecoder implements ResourceDecoder<InputStream, AnimatedImage> {
    private final List<ImageHeaderParser> parsers;
    private final ArrayPool arrayPool;

    public AnimatedImageDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
        ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(parsers, source, arrayPool);
        // Any other type, plain WEBP included, makes handles return false, so Glide moves on to
        // its other decoders for that stream.
        return type == ImageHeaderParser.ImageType.GIF || type == ImageHeaderParser.ImageType.WEBP_A;
    }

    @Override
    public Resource<AnimatedImage> decode(@NonNull InputStream source, int width, int height,
                                          @NonNull Options options) throws IOException {
        // Width, height and options are ignored. The whole stream is copied in 8 KB chunks until
        // read returns -1, so memory use grows with the encoded size.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = source.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        byte[] data = out.toByteArray();
        // The format comes from the first bytes: a stream longer than three bytes that starts with
        // "GIF" gives "gif", and anything else, such as a "RIFF" WebP header, gives "webp".
        String format = data.length > 3 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F' ? "gif" : "webp";
        return new SimpleResource<>(new AnimatedImage(data, format));
    }
}
