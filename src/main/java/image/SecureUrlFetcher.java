/*
 * Glide calls loadData, which starts an asynchronous OkHttp request for the SecureUrl. On success
 * the response stream goes to Glide's callback, and otherwise the callback gets an HttpException
 * with the status. cancel stops the pending call, and cleanup closes the kept body after Glide has
 * read it. The call and body fields are the state these methods share.
 */
package image;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;

import app.image.SecureUrl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Loads an image url for Glide through the app's OkHttp client. */
public class SecureUrlFetcher implements DataFetcher<InputStream> {
    private final Call.Factory client;
    private final SecureUrl url;
    /**
     * Volatile because cancel can run on a different thread from the one that set the call in
     * loadData.
     */
    private volatile Call call;
    private ResponseBody body;

    public SecureUrlFetcher(Call.Factory client, SecureUrl url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        Request request = new Request.Builder().url(url.toStringUrl()).build();
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                callback.onLoadFailed(e);
            }

            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) {
                // The body is kept even when the response fails, so cleanup can still close it.
                body = response.body();
                if (response.isSuccessful() && body != null) {
                    // Glide reads this stream after the callback returns, so the body is not
                    // closed here but in cleanup.
                    callback.onDataReady(body.byteStream());
                } else {
                    // A non-2xx response, e.g. a 404, fails with its message and code.
                    callback.onLoadFailed(new HttpException(response.message(), response.code()));
                }
            }
        });
    }

    @Override
    public void cleanup() {
        if (body != null) body.close();
    }

    @Override
    public void cancel() {
        Call c = call;
        if (c != null) c.cancel();
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
