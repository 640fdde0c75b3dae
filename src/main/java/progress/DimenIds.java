package progress;

import android.os.Handler;
import android.os.Looper;

import com.fenlelia.vip.common.glide.progress.ProgressResponseBody;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import listener.ProgressListener;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Image download progress by URL: listeners added under a URL hear every response for that URL
 * that passes through {@link #interceptor()} (the image client adds it), on the main thread.
 */
public final class DimenIds {
    private static final DimenIds INSTANCE = new DimenIds();

    private final Map<String, List<ProgressListener>> listeners = new ConcurrentHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private DimenIds() {
    }

    public static DimenIds getInstance() {
        return INSTANCE;
    }

    public void addProgressListener(String url, ProgressListener listener) {
        if (url == null || listener == null) return;
        listeners.computeIfAbsent(url, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public Interceptor interceptor() {
        return chain -> {
            Response response = chain.proceed(chain.request());
            List<ProgressListener> list = listeners.get(chain.request().url().toString());
            if (list == null || list.isEmpty() || response.body() == null) return response;
            return response.newBuilder().body(new ProgressResponseBody(handler, response.body(), list)).build();
        };
    }
}
