/*
 * Runs an AsyncLoadTask's background step inside an RxJava Flowable and delivers the result on the
 * Android main thread. Both public entries build the Flowable from the task, compose the
 * _SINGLE_MAIN transformer and subscribe. On success the task receives its own output through
 * onResult. On failure the task receives the error message and the full Throwable goes to the
 * error handler.
 */
package rxutil;

import androidx.annotation.NonNull;

import handler.TaggedErrorHandler;
import task.AsyncLoadTask;

public class RxJavaUtils {
    public static <T, R> io.reactivex.disposables.Disposable subscribeWithDefaultErrorHandler(@NonNull AsyncLoadTask<T, R> task) {
        return subscribeWithErrorHandler(task, new TaggedErrorHandler("RxJavaUtils"));
    }

    public static <T, R> io.reactivex.disposables.Disposable subscribeWithErrorHandler(@NonNull AsyncLoadTask<T, R> task, @NonNull io.reactivex.functions.Consumer<Throwable> errorHandler) {
        return subscribeWithScheduler(task, errorHandler, SchedulerHelper.singleMainTransformer());
    }

    private static <T, R> io.reactivex.disposables.Disposable subscribeWithScheduler(AsyncLoadTask<T, R> task, @NonNull io.reactivex.functions.Consumer<Throwable> errorHandler, io.reactivex.FlowableTransformer<AsyncLoadTask<T, R>, AsyncLoadTask<T, R>> transformer) {
        // The source emits one item and then completes, so LATEST never has to drop anything.
        // onResult runs on the main thread because the transformer's observeOn puts it there.
        return io.reactivex.Flowable.create(createDeferredSource(task), io.reactivex.BackpressureStrategy.LATEST).compose(transformer).subscribe(item -> {
                    item.onResult(item.getOutput());
                }
                , error -> {
                    // The task gets only the message text, which is null for an exception created
                    // without one. The error handler receives the full Throwable afterwards.
                    task.onError(error.getMessage());
                    errorHandler.accept(error);
                });
    }

    // Runs the task's background step on subscription and emits the task itself.
    @NonNull
    private static <T, R> ValueHolder<AsyncLoadTask<T, R>> createDeferredSource(@NonNull AsyncLoadTask<T, R> task) {
        return new ValueHolder<AsyncLoadTask<T, R>>(task) {
            @Override
            public void subscribe(io.reactivex.FlowableEmitter<AsyncLoadTask<T, R>> emitter) throws Exception {
                AsyncLoadTask<T, R> value = getValue();
                // This runs on Schedulers.io() through subscribeOn. If runInBackground throws,
                // subscribe throws and Flowable.create routes the exception to onError, so the
                // error callback runs and onResult does not.
                value.setOutput(value.runInBackground(value.getInput()));
                emitter.onNext(value);
                emitter.onComplete();
            }
        };
    }
}
