/*
 * Answers WebView image requests with a WebResourceResponse chosen by the URL's extension. JPEG,
 * PNG and WebP go through Glide's disk-cached loader and are re-compressed in memory. GIF bytes
 * come from Glide as they are. Anything else is served from a disk cache or downloaded with
 * OkHttp. The download path returns at once with a piped stream that the callback later fills and
 * then caches. Failures before a response exists yield null.
 */
package app.webimage;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Locale;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.state.AppGlobals;
import app.util.Md5Utils;
import app.util.ScreenUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import util.BitmapUtils;

/**
 * Serves WebView image requests through Glide or a disk-cached download.
 */
public class WebImageInterceptor {

    public static WebImageInterceptor instance;
    private static DiskCache diskCache;

    /**
     * The outer null test skips the lock once an instance exists; the inner one keeps two threads
     * that both saw null from each creating one.
     */
    public static WebImageInterceptor getInstance() {
        if (instance == null) {
            synchronized (WebImageInterceptor.class) {
                if (instance == null) {
                    instance = new WebImageInterceptor();
                }
            }
        }
        return instance;
    }

    private OkHttpClient client = new OkHttpClient();
    /**
     * Because matches() covers the whole string, the URL must end in a listed extension: 'a/b.png'
     * matches but 'a/b.png?w=1' does not.
     */
    private final static Pattern IMAGE_PATTERN = Pattern
            .compile(".*?(gif|jpeg|png|jpg|bmp|webp|ico|GIF|JPEG|PNG|JPG|BMP|WEBP|ICO)");

    private WebImageInterceptor() {
    }

    /**
     * Quality 80 applies to JPEG and WebP; PNG is lossless and ignores it.
     */
    private InputStream bitmapToStream(Bitmap bitmap, Bitmap.CompressFormat format) {


        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 80, out);
        byte[] bytes = out.toByteArray();
        return new ByteArrayInputStream(bytes);
    }

    public static boolean isImageUrl(String url) {
        if (url == null || url.trim().length() == 0) {
            return false;
        }
        Matcher matcher = IMAGE_PATTERN.matcher(url.toLowerCase(Locale.ROOT));
        return matcher.matches();
    }

    /**
     * Branches test substrings in the order jpg/jpeg, png, webp, gif, so 'x.png.gif' is handled as
     * PNG, and a match anywhere in the URL, even in a query, counts. Glide's get() blocks the
     * calling thread until the image is loaded.
     */
    public WebResourceResponse interceptRequest(String url) {
        try {
            if (url.toLowerCase(Locale.ROOT).contains(".jpg") || url.toLowerCase(Locale.ROOT).contains(".jpeg")) {
                Bitmap bitmap = Glide.with(AppGlobals.getContext())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .load(url)
                        .submit()
                        .get();

                return new WebResourceResponse("image/jpg", "UTF-8", bitmapToStream(bitmap, Bitmap.CompressFormat.JPEG));
            } else if (url.toLowerCase(Locale.ROOT).contains(".png")) {
                Bitmap bitmap = Glide.with(AppGlobals.getContext())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .load(url)
                        .submit()
                        .get();
                return new WebResourceResponse("image/png", "UTF-8", bitmapToStream(bitmap, Bitmap.CompressFormat.PNG));
            } else if (url.toLowerCase(Locale.ROOT).contains(".webp")) {
                Bitmap bitmap = Glide.with(AppGlobals.getContext())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .load(url)
                        .submit()
                        .get();

                return new WebResourceResponse("image/webp", "UTF-8", bitmapToStream(bitmap, Bitmap.CompressFormat.WEBP));
            } else if (url.toLowerCase(Locale.ROOT).contains(".gif")) {
                // Asking for byte output keeps the GIF from being flattened into one Bitmap as the
                // other branches do.
                Future<byte[]> future = Glide.with(AppGlobals.getContext())
                        .as(byte[].class)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .load(url)
                        .decode(GifDrawable.class)
                        .submit();
                return new WebResourceResponse("image/gif", "UTF-8", new ByteArrayInputStream(future.get()));
            } else {
                // The class lock lets only one thread open the shared cache; the last argument is
                // 200 × 1024 × 1024 = 209715200.
                synchronized (WebImageInterceptor.class) {
                    if (diskCache == null) {
                        diskCache = DiskCache.open(new File(AppGlobals.getContext().getCacheDir(), "webviewImage/"), 1, 1, 209715200L);
                    }
                }
                // The pipe exists before the lookup so a miss can return its read end immediately
                // while the callback writes into the other end.
                PipedOutputStream pipedOutputStream = new PipedOutputStream();
                InputStream inputStream = new PipedInputStream(pipedOutputStream);
                String md5 = Md5Utils.md5(url);
                // Keyed by the MD5 of the full URL, so URLs that differ only in their query
                // strings get separate entries.
                String cacheKey = md5.toLowerCase();
                DiskCache.Entry entry = diskCache.get(cacheKey);
                if (entry != null) {
                    inputStream = entry.getInputStream(0);
                } else {
                    Request request = new Request.Builder().url(url).build();
                    // enqueue runs on OkHttp's own threads, so this method returns before any
                    // bytes arrive.
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // End the stream so the WebView does not wait on it forever
                            try {
                                pipedOutputStream.close();
                            } catch (IOException ignored) {
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                byte[] bytes = response.body().bytes();
                                Bitmap bitmap = BitmapUtils.decode(bytes);
                                // Keeps the aspect ratio at screen width: on a 1080-pixel screen a
                                // 540×300 image becomes 1080×600.
                                Bitmap scale = BitmapUtils.scale(bitmap, ScreenUtils.getScreenWidth(AppGlobals.getContext()),
                                        (int) ((((double) ScreenUtils.getScreenWidth(AppGlobals.getContext())) * 1.0d) / ((double) bitmap.getWidth()) * ((double) bitmap.getHeight())));
                                // Anything that does not start with "GIF" is re-encoded as WebP
                                if (bytes[0] != 71 || bytes[1] != 73 || bytes[2] != 70) {
                                    // GIF data skips this and is served and cached exactly as
                                    // downloaded.
                                    bytes = BitmapUtils.toBytes(scale, Bitmap.CompressFormat.WEBP);
                                }
                                // The WebView gets its bytes before the cache write, so it does
                                // not wait on disk.
                                pipedOutputStream.write(bytes);
                                pipedOutputStream.close();
                                DiskCache.Editor edit = diskCache.edit(cacheKey);
                                try {
                                    try (OutputStream cacheOut = edit.newOutputStream(0)) {
                                        cacheOut.write(bytes);
                                    }
                                    edit.commit();
                                } catch (IOException e) {
                                    // Aborting drops the partial entry so no truncated file is
                                    // cached; rethrowing reaches the handler below.
                                    edit.abort();
                                    throw e;
                                }
                            } catch (Exception e) {
                                // Closing the pipe here ends the WebView's read when decoding or
                                // writing fails.
                                e.printStackTrace();
                                try {
                                    pipedOutputStream.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    });
                }
                // Used for both a cache hit and a pending download; in the latter case the stream
                // fills as the callback writes.
                return new WebResourceResponse("image/png", "UTF-8", inputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
