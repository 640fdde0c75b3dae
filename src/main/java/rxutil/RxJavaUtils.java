package rxutil;

import androidx.annotation.NonNull;

import handler.TaggedErrorHandler;
import tasks.AsyncLoadTask;

public class RxJavaUtils {
    public static <T, R> ln.b_2 subscribeWithDefaultErrorHandler(@NonNull AsyncLoadTask<T, R> task) {
        // Errors from every task started through this method share the one "RxJavaUtils" tag.
        return subscribeWithErrorHandler(task, new TaggedErrorHandler("RxJavaUtils"));
    }

    public static <T, R> ln.b_2 subscribeWithErrorHandler(@NonNull AsyncLoadTask<T, R> task, @NonNull nn.e_2<Throwable> errorHandler) {
        return subscribeWithScheduler(task, errorHandler, SchedulerHelper.singleMainTransformer());
    }

    private static <T, R> ln.b_2 subscribeWithScheduler(AsyncLoadTask<T, R> task, @NonNull nn.e_2<Throwable> errorHandler, hn.h_2<AsyncLoadTask<T, R>, AsyncLoadTask<T, R>> transformer) {
        // The task instance itself is the stream item. onResult therefore reads the output that
        // the background step stored on that same object.
        return hn.d_2.d(createDeferredSource(task), hn.a_2.LATEST).c(transformer).i(item -> {
                    item.onResult(item.getOutput());
                }
                , errorHandler);
    }

    // Runs the task's background step on subscription and emits the task itself.
    @NonNull
    private static <T, R> ValueHolder<AsyncLoadTask<T, R>> createDeferredSource(@NonNull AsyncLoadTask<T, R> task) {
        return new ValueHolder<AsyncLoadTask<T, R>>(task) {
            @Override
            public void a(hn.e_2<AsyncLoadTask<T, R>> emitter) throws Exception {
                AsyncLoadTask<T, R> value = getValue();
                // Output must be set before onNext, because the consumer calls getOutput on this
                // object and would otherwise see the earlier value.
                value.setOutput(value.runInBackground(value.getInput()));
                emitter.onNext(value);
                emitter.onComplete();
            }
        };
    }
}
