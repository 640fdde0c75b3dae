/*
 * Holds one process-wide set of executors, created when the class loads. The background service is
 * exposed only inside app.task2, where Tasks.callAsync uses it. The lightweight executor is open
 * to all callers, and there is also a direct executor.
 */
package app.task2;

import tasks.ExecutorFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskExecutors {
    private static final TaskExecutors INSTANCE = new TaskExecutors();

    private final ExecutorService backgroundExecutor;
    private final Executor directExecutor;
    private final Executor lightweightExecutor;

    private TaskExecutors() {
        backgroundExecutor = ExecutorFactory.backgroundExecutor();
        directExecutor = new DirectExecutor();
        lightweightExecutor = ExecutorFactory.lightweightExecutor();
    }

    static ExecutorService getBackgroundExecutor() {
        return INSTANCE.backgroundExecutor;
    }


    public static Executor getLightweightExecutor() {
        return INSTANCE.lightweightExecutor;
    }

    static final class DirectExecutor implements Executor {

        @Override
        public final void execute(Runnable runnable) {
            // Runs on the caller's thread and finishes before execute returns.
            runnable.run();
        }
    }
}
