/*
 * Lazily creates one shared TaskScheduler backed by a fixed pool of up to 400 threads; the first
 * caller builds it and later calls reuse it.
 */
package capture.store;

import schedulers.SchedulerFactory;
import tasks.TaskScheduler;

import java.util.concurrent.Executors;

public class ExecutorHolder {
    private static TaskScheduler executor;

    public static TaskScheduler getExecutor() {
        if (executor == null) {
            synchronized (ExecutorHolder.class) {
                if (executor == null) {
                    executor = SchedulerFactory.from(
                            Executors.newFixedThreadPool(400));
                }
            }
        }
        return executor;
    }
}
