package rxutil;

import io.reactivex.FlowableTransformer;
import io.reactivex.Scheduler;
import scheduler.DefaultIoScheduler;

import java.util.concurrent.Executor;

public final class SchedulerHelper {
    private static Executor executor;

    public static <T> FlowableTransformer<T, T> singleMainTransformer() {
        return new SchedulingTransformer<>(ThreadType._SINGLE_MAIN);
    }

    public static Executor getExecutor() {
        return executor;
    }

    public static Scheduler schedulerFromExecutor(Executor executor) {
        // A null executor falls back to DefaultIoScheduler here but to io.reactivex.schedulers.Schedulers.io() in
        // schedulerOrDefault, so the two methods are not interchangeable.
        return executor != null ? io.reactivex.schedulers.Schedulers.from(executor) : DefaultIoScheduler.get();
    }

    public static Scheduler defaultScheduler() {
        // This always passes null, so it always returns io.reactivex.schedulers.Schedulers.io().
        return schedulerOrDefault(null);
    }

    public static Scheduler schedulerOrDefault(Executor executor) {
        return executor != null ? io.reactivex.schedulers.Schedulers.from(executor) : io.reactivex.schedulers.Schedulers.io();
    }
}
