/*
 * Wraps an OkHttp request body so that writing it reports upload progress. writeTo sends the
 * body's bytes through ProgressForwardingSink, which counts them as they pass. At most once per
 * interval milliseconds, or whenever the count reaches the content length, it posts an onProgress
 * call for each listener to the handler. A single ProgressInfo is shared by all those posts and is
 * updated inside each posted runnable, on the handler's thread. Write failures go to every
 * listener through onError and are then rethrown.
 */
package com.fenlelia.vip.common.glide.progress;

import android.os.Handler;
import android.os.SystemClock;

import listener.ProgressListener;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    protected final ProgressInfo progressInfo;
    protected final RequestBody body;
    protected final ProgressListener[] listeners;
    protected Handler handler;
    protected int interval;
    private BufferedSink sink;

    public ProgressRequestBody(Handler handler, RequestBody body, List<ProgressListener>
            listeners, int interval) {
        this.body = body;
        // The list is copied into an array here, so later changes to the caller's list are not
        // seen.
        this.listeners = listeners.toArray(new ProgressListener[0]);
        this.handler = handler;
        this.interval = interval;
        progressInfo = new ProgressInfo(System.currentTimeMillis());
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        try {
            return body.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            // -1 is OkHttp's value for an unknown length. With it, finish is never set and
            // getPercent stays at 0.
            return -1;
        }
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The buffer collects the body's writes and passes them to the counting sink in chunks.
        // The flush below pushes out any remaining bytes, so the final count reaches the
        // listeners.
        this.sink = Okio.buffer(new ProgressForwardingSink(sink));
        try {
            body.writeTo(this.sink);
            this.sink.flush();
        } catch (IOException e) {
            e.printStackTrace();
            for (int i = 0; i < listeners.length; i++) {
                listeners[i].onError(progressInfo.getId(), e);
            }
            throw e;
        }
    }

    protected final class ProgressForwardingSink extends ForwardingSink {

        /**
         * lastNotifyTime starts at 0 while elapsedRealtime counts from boot, so the first write
         * almost always notifies.
         */
        private long totalBytes = 0L;
        private long lastNotifyTime = 0;
        private long bytesSinceNotify = 0;

        public ProgressForwardingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            try {
                super.write(source, byteCount);
            } catch (IOException e) {
                e.printStackTrace();
                for (int i = 0; i < listeners.length; i++) {
                    listeners[i].onError(progressInfo.getId(), e);
                }
                throw e;
            }
            // Content length is fetched on the first write only, because a stored -1 no longer
            // equals 0.
            if (progressInfo.getContentLength() == 0) {
                progressInfo.setContentLength(contentLength());
            }
            totalBytes += byteCount;
            bytesSinceNotify += byteCount;
            // Callback
            if (listeners == null) return;
            final long curTime = SystemClock.elapsedRealtime();
            // For example, with interval 500, writes at 100 ms and 300 ms after the last
            // notification only add to bytesSinceNotify. A write at 600 ms then reports their
            // combined bytes. A write that brings totalBytes up to the content length always
            // notifies, so completion is never skipped.
            if ((curTime - lastNotifyTime) >= interval || totalBytes == progressInfo
                    .getContentLength()) {
                // The values are copied into finals because the runnables run later on the
                // handler, after the counters may have changed.
                final long finalBytesSinceNotify = bytesSinceNotify;
                final long finalTotalBytes = totalBytes;
                final long intervalTime = (curTime - lastNotifyTime);
                for (int i = 0; i < listeners.length; i++) {
                    final ProgressListener listener = listeners[i];
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Each runnable rewrites the shared ProgressInfo just before calling
                            // its listener, so every listener of one notification sees that
                            // notification's values.
                            progressInfo.setEachBytes(finalBytesSinceNotify);
                            progressInfo.setCurrentBytes(finalTotalBytes);
                            progressInfo.setIntervalTime(intervalTime);
                            progressInfo.setFinish(finalTotalBytes == progressInfo
                                    .getContentLength());
                            listener.onProgress(progressInfo);
                        }
                    });
                }
                // Resetting here starts the next interval's byte count and time span from this
                // notification.
                lastNotifyTime = curTime;
                bytesSinceNotify = 0;
            }
        }
    }
}
