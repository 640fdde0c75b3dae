package callback;

import io.reactivex.functions.Consumer;

/**
 * A request's result callback (the same as callback2.ResultCallback, which it extends). As a Consumer it takes the value of a stream; onSuccess, onFailed
 * and onResult are the callbacks its users override (each only the ones it needs).
 */
public interface ResultCallback<T> extends Consumer<T>, callback2.ResultCallback<T> {
    @Override
    default void accept(T t) throws Exception {
        onSuccess(t);
    }

    default void onSuccess(T result) {
        onResult(result);
    }

    default void onFailed(int code, String msg) {
    }

    default void onResult(T result) {
    }
}
