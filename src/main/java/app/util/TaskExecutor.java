/*
 * Holds one cached thread pool for the whole process, created lazily with double-checked locking;
 * the volatile field makes the fully built instance visible to other threads. executeAll hands
 * each task to the pool and returns without waiting for any of them.
 */
package app.util;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private static volatile TaskExecutor instance;
    private ExecutorService executor = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public void executeAll(List<Runnable> tasks) {
        for (Runnable task : tasks) {
            executor.execute(task);
        }
    }
}
