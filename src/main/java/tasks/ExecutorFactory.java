package tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The executors of app.task2.TaskExecutors. */
public final class ExecutorFactory {
    private ExecutorFactory() {
    }

    /** A cached pool: background work never waits for a free thread. */
    public static ExecutorService backgroundExecutor() {
        return Executors.newCachedThreadPool();
    }

    /** One thread for short jobs, run in order. */
    public static Executor lightweightExecutor() {
        return Executors.newSingleThreadExecutor();
    }
}
