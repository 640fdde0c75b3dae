/*
 * Counts the bytes read through a wrapped body and posts each read's figures to every listener
 * through the handler; a failed read is posted as an error and then rethrown. One ProgressInfo,
 * created with the body's content length, is updated inside those posted tasks and handed to the
 * listeners each time.
 */
package com.fenlelia.vip.common.glide.progress;

import android.os.Handler;

import listener.ProgressListener;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps a ResponseBody and reports download progress to listeners on the handler's thread after
 * every read; the end of the body (a read of -1) counts as finished.
 */
public class ProgressResponseBody extends ResponseBody {

    protected final ProgressInfo progressInfo;
    protected final ResponseBody body;
    protected final ProgressListener[] listeners;
    protected Handler handler;
    private BufferedSource source;

    public ProgressResponseBody(Handler handler, ResponseBody body, List<ProgressListener> listeners) {
        this.body = body;
        // Copied into an array once, so listeners added to the list later are not told.
        this.listeners = listeners.toArray(new ProgressListener[0]);
        this.handler = handler;
        progressInfo = new ProgressInfo(System.currentTimeMillis());
        progressInfo.setContentLength(body.contentLength());
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Wrapped once and kept, so every call shares one byte count.
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(body.source()) {
                private long totalBytes;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read;
                    try {
                        read = super.read(sink, byteCount);
                    } catch (IOException e) {
                        handler.post(() -> {
                            for (ProgressListener listener : listeners) listener.onError(progressInfo.getId(), e);
                        });
                        // Rethrown after posting so the reader still sees the failure.
                        throw e;
                    }
                    // The end of the stream returns -1, which must not lower the total.
                    totalBytes += Math.max(read, 0);
                    // Captured per read, because the posted task runs later on the handler's
                    // thread, when totalBytes may have grown.
                    final long eachBytes = read, currentBytes = totalBytes;
                    handler.post(() -> {
                        progressInfo.setEachBytes(eachBytes);
                        progressInfo.setCurrentBytes(currentBytes);
                        // With an unknown length of -1, only the end of the stream sets finished;
                        // with a length of 1000, the read that brings the total to 1000 sets it
                        // before the end.
                        progressInfo.setFinish(eachBytes == -1 || currentBytes == progressInfo.getContentLength());
                        for (ProgressListener listener : listeners) listener.onProgress(progressInfo);
                    });
                    return read;
                }
            });
        }
        return source;
    }
}
