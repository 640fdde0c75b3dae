package handler;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Logs a background task's error under the tag given at construction.
 */
public class TaggedErrorHandler implements Consumer<Throwable> {
    private final String tag;

    public TaggedErrorHandler(String tag) {
        this.tag = tag;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
