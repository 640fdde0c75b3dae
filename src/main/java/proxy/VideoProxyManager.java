package proxy;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Warms up the next videos of a feed: preload starts fetching the first part of a video address
 * in the background (once per address) so that the player's own request finds the connection
 * ready; release cancels what is still running.
 */
public class VideoProxyManager {

    private static final String FIRST_PART = "bytes=0-524287";
    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, Call> calls = new HashMap<>();

    private VideoProxyManager() {
    }

    public static VideoProxyManager create(Context context) {
        return new VideoProxyManager();
    }

    public synchronized void preload(String url) {
        if (url == null || !url.startsWith("http") || calls.containsKey(url)) return;
        Call call = client.newCall(new Request.Builder().url(url).header("Range", FIRST_PART).build());
        calls.put(url, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, java.io.IOException e) {
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (r.body() != null) r.body().bytes();
                } catch (java.io.IOException ignored) {
                    // the player fetches it again
                }
            }
        });
    }

    public synchronized void release() {
        for (Call call : calls.values()) call.cancel();
        calls.clear();
    }
}
