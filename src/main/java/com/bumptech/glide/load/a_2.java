/*
 * Asks a list of ImageHeaderParser instances, in order, for an image's EXIF orientation or its
 * ImageType, reading from a ParcelFileDescriptorRewinder, an InputStream or a ByteBuffer. Each
 * public method wraps its source in a small callback, g_2 for orientation and h_2 for type, and
 * hands it to d or h. Those call it once per parser and stop at the first answer that isn't -1 or
 * UNKNOWN. Between parsers the source is brought back to its start, by rewinding the descriptor or
 * resetting a marked stream, so each parser reads from the first byte.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class a_2 {

    /**
     * Opens a fresh buffered stream on the rewound descriptor for each parser rather than sharing
     * one, so one parser's reads never shift where the next one begins.
     */
    @RequiresApi(21)
    public static int a(@NonNull List<ImageHeaderParser> parsers, @NonNull final ParcelFileDescriptorRewinder rewinder,
                        @NonNull final ArrayPool byteArrayPool) throws IOException {
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getOrientation(is, byteArrayPool);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                            // Do nothing.
                        }
                    }
                    // Rewinds again after closing, so the next parser, or the caller once this
                    // returns, finds the descriptor back at offset zero.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream gives -1 without asking any parser.
     */
    public static int b(@NonNull List<ImageHeaderParser> parsers, @Nullable final InputStream is,
                        @NonNull final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }

        InputStream toRestore = is;
        // A stream without mark support is wrapped in a buffered stream given byteArrayPool, so
        // that reset can return to the mark.
        if (!toRestore.markSupported()) {
            toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Mark 5MB.
        toRestore.mark(5 * 1024 * 1024);

        // The mark set just above allows 5 MB of reads; a parser that reads further may invalidate
        // it, and the reset below may then throw an IOException.
        final InputStream finalIs = toRestore;
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(finalIs, byteArrayPool);
                } finally {
                    // Resetting in finally returns the stream to the mark even when the parser
                    // throws, and also after the last parser, so the caller gets the stream back
                    // at its start.
                    finalIs.reset();
                }
            }
        });
    }

    /**
     * A null buffer gives -1; otherwise the same buffer object is passed to every parser.
     */
    public static int c(@NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer byteBuffer,
                        @NonNull final ArrayPool byteArrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }

        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                return parser.getOrientation(byteBuffer, byteArrayPool);
            }
        });
    }

    /**
     * Parsers are tried in list order and the first result other than -1 wins; an empty list, or
     * every parser returning -1, gives -1. An IOException from any parser ends the loop and
     * propagates. Example: results -1, 6, 3 give 6, and the third parser is never called.
     */
    private static int d(@NonNull List<ImageHeaderParser> parsers, g_2 operation)
            throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int result = operation.a(parser);
            if (result != -1) {
                return result;
            }
        }

        return -1;
    }

    /**
     * One orientation read against one parser; the anonymous classes capture their source and pool
     * as final locals.
     */
    private interface g_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }


    /**
     * Uses the same per-parser reopen and rewind as a, but asks each parser for getType, which
     * takes no pool.
     */
    @NonNull
    @RequiresApi(21)
    public static ImageHeaderParser.ImageType e(@NonNull List<ImageHeaderParser> parsers,
                                                @NonNull final ParcelFileDescriptorRewinder rewinder, @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getType(is);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                            // Do nothing.
                        }
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream gives UNKNOWN; otherwise the same wrap, mark and reset steps as b apply.
     */
    @NonNull
    public static ImageHeaderParser.ImageType f(
            @NonNull List<ImageHeaderParser> parsers, @Nullable final InputStream is, @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        InputStream toRestore = is;
        if (!toRestore.markSupported()) {
            toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Mark 5MB.
        toRestore.mark(5 * 1024 * 1024);

        final InputStream finalIs = toRestore;
        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(finalIs);
                } finally {
                    finalIs.reset();
                }
            }
        });
    }

    /**
     * A null buffer gives UNKNOWN; no pool is needed because getType on a buffer takes only the
     * buffer.
     */
    @NonNull
    public static ImageHeaderParser.ImageType g(
            @NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                return parser.getType(byteBuffer);
            }
        });
    }

    /**
     * Counterpart of d for types: the first answer other than UNKNOWN is returned, and an empty
     * list or all-UNKNOWN answers give UNKNOWN.
     */
    @NonNull
    private static ImageHeaderParser.ImageType h(
            @NonNull List<ImageHeaderParser> parsers, h_2 operation) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = operation.a(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }


    /**
     * h treats any value other than UNKNOWN, null included, as an answer, so implementations must
     * return UNKNOWN when they can't tell the type.
     */
    private interface h_2 {
        @NonNull
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }
}
