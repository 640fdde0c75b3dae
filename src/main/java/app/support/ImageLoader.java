package app.support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenlelia.vip.baselib.data.live.ChatMsgBody;
import com.fenlelia.vip.common.baserx.ValueConsumer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import request.ImageRequestTag;

/**
 * Loads the small images of chat rows (avatars, wealth and barrage badges) into a memory cache, so
 * that a row can draw them inline; when a row's batch has loaded, the consumer gets the row back to
 * rebuild its text.
 */
public class ImageLoader {
    private static final LruCache<String, Drawable> CACHE = new LruCache<>(64);

    /** One image to fetch, at the given pixel size. */
    public static class ImageRequest {
        public final String url;
        public final int width;
        public final int height;

        public ImageRequest(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }
    }

    /** The row waiting for its images. */
    public static class ImageBindingTarget {
        public final TextView view;
        public final ChatMsgBody body;
        public final int position;

        public ImageBindingTarget(TextView view, ChatMsgBody body, int position) {
            this.view = view;
            this.body = body;
            this.position = position;
        }
    }

    private final Context context;

    public ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The cached image of the url, or null while it is not loaded. */
    public Drawable get(String url) {
        return TextUtils.isEmpty(url) ? null : CACHE.get(url);
    }

    public Drawable getCachedDrawable(String url) {
        return get(url);
    }

    public Drawable getDrawable(String url) {
        return get(url);
    }

    /** Fetches the images off the main thread, then hands the target to the consumer on it. */
    public ImageRequestTag load(List<ImageRequest> requests, ImageBindingTarget target, ValueConsumer<ImageBindingTarget> consumer) {
        List<ImageRequest> pending = new ArrayList<>(requests == null ? new ArrayList<>() : requests);
        return ImageRequestTag.of(Observable.fromIterable(pending)
                .subscribeOn(Schedulers.io())
                .map(request -> {
                    Drawable drawable = Glide.with(context).load(request.url).submit(request.width, request.height).get();
                    CACHE.put(request.url, drawable);
                    return request.url;
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(urls -> consumer.accept(target), error -> consumer.accept(target)));
    }

    public ImageRequestTag bindImages(List<ImageRequest> requests, ImageBindingTarget target, ValueConsumer<ImageBindingTarget> consumer) {
        return load(requests, target, consumer);
    }

    public ImageRequestTag loadImages(List<ImageRequest> requests, ImageBindingTarget target, ValueConsumer<ImageBindingTarget> consumer) {
        return load(requests, target, consumer);
    }

    public ImageRequestTag submitRequests(List<ImageRequest> requests, ImageBindingTarget target, ValueConsumer<ImageBindingTarget> consumer) {
        return load(requests, target, consumer);
    }

    public void cancel(ImageRequestTag tag) {
        if (tag != null && !tag.isDisposed()) {
            tag.dispose();
        }
    }

    public void cancelRequest(ImageRequestTag tag) {
        cancel(tag);
    }
}
