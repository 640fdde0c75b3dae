package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.Executor;

import tasks.TaskScheduler;

/**
 * The schedulers the API classes use: the main thread, and one over a given executor.
 */
public final class SchedulerFactory {
    private SchedulerFactory() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static TaskScheduler from(Executor executor) {
        return new TaskScheduler(executor);
    }
}
