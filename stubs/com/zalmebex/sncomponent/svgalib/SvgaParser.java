// Stand-in for the SVGA player's parser (zalmebex sncomponent over SVGAPlayer; not served): reads an
// animation's bytes from the assets, a URL or a cache key and hands back an entity, or an error
// when the source can't be read. The animation itself is not decoded (no renderer here).
package com.zalmebex.sncomponent.svgalib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SvgaParser {

    public interface SvgaParseCallback {
        default void onComplete(SvgaVideoEntity videoItem) {
            onParsed(videoItem);
        }

        default void onParsed(SvgaVideoEntity videoEntity) {
            onParseComplete(videoEntity);
        }

        default void onParseComplete(SvgaVideoEntity videoEntity) {
        }

        default void onError() {
        }
    }

    /** Hands out the shared parser. */
    public static class Holder {
        public SvgaParser obtain() {
            return SHARED;
        }

        public SvgaParser build() {
            return SHARED;
        }

        public SvgaParser getParser() {
            return SHARED;
        }
    }

    /** Kotlin-style companion: shareParser() gives the shared parser. */
    public static class Companion {
        public SvgaParser shareParser() {
            return SHARED;
        }
    }

    private static final SvgaParser SHARED = new SvgaParser();
    public static final Holder HOLDER = new Holder();
    public static final Holder instance = HOLDER;
    public static final Companion Companion = new Companion();

    private static final ExecutorService IO = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, SvgaVideoEntity> CACHE = new ConcurrentHashMap<>();
    private Context context;

    public static SvgaParser shareParser() {
        return SHARED;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setContext(Context context) {
        init(context);
    }

    public void decodeFromAssets(String name, SvgaParseCallback callback) {
        final Context ctx = context;
        load("asset:" + name, () -> {
            if (ctx == null) throw new IOException("parser not initialised");
            return ctx.getAssets().open(name);
        }, callback);
    }

    public void decode(String assetName, SvgaParseCallback callback) {
        decodeFromAssets(assetName, callback);
    }

    public void parseAsset(String assetName, SvgaParseCallback callback) {
        decodeFromAssets(assetName, callback);
    }

    public void parseFromUrl(URL url, SvgaParseCallback callback) {
        load(url.toString(), url::openStream, callback);
    }

    public void parseUrl(URL url, SvgaParseCallback callback) {
        parseFromUrl(url, callback);
    }

    /** A key is a URL, or an asset name when it is not one. */
    public void parseByKey(String key, SvgaParseCallback callback) {
        if (key != null && (key.startsWith("http://") || key.startsWith("https://"))) {
            try {
                parseFromUrl(new URL(key), callback);
            } catch (IOException e) {
                MAIN.post(callback::onError);
            }
        } else {
            decodeFromAssets(key, callback);
        }
    }

    interface Source {
        InputStream open() throws IOException;
    }

    private void load(String key, Source source, SvgaParseCallback callback) {
        SvgaVideoEntity cached = CACHE.get(key);
        if (cached != null) {
            MAIN.post(() -> callback.onComplete(cached));
            return;
        }
        IO.execute(() -> {
            try (InputStream in = source.open()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                // The raw file bytes are wrapped without decoding, so the entity gets no frames,
                // size or images from the file; SVGAPlayer's parser unzips or inflates the SVGA
                // data and reads its movie spec into the entity.
                SvgaVideoEntity entity = new SVGAVideoEntity(key, out.toByteArray());
                CACHE.put(key, entity);
                MAIN.post(() -> callback.onComplete(entity));
            } catch (IOException | RuntimeException e) {
                MAIN.post(callback::onError);
            }
        });
    }
}
