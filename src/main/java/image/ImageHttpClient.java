package image;

import okhttp3.OkHttpClient;
import progress.DimenIds;

/** The OkHttp client that Glide loads SecureUrl images through; one shared instance that reports download progress to progress.DimenIds. */
public final class ImageHttpClient {
    private static OkHttpClient client;

    private ImageHttpClient() {
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().addNetworkInterceptor(DimenIds.getInstance().interceptor()).build();
        }
        return client;
    }
}
