/*
 * Lazily created singleton running tasks in order on one background-priority worker; execute drops
 * tasks until initExecutor has created the pool.
 */
package app.threads;

import android.os.Process;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CoreThreadPool {

    private static CoreThreadPool instance = null;
    private ThreadPoolExecutor executor;
    private final int corePoolSize = 1;//核心线程池数量
    private int maxPoolSize = 1;//最大线程池数量
    private long keepAliveTime = 3;//线程池维护线程所允许的空闲时间
    private TimeUnit unit = TimeUnit.MINUTES;//线程池维护线程所允许的空闲时间的单位

    private CoreThreadPool() {

    }

    public static CoreThreadPool getInstance() {
        if (instance == null) {
            synchronized (CoreThreadPool.class) {
                if (instance == null) {
                    instance = new CoreThreadPool();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        if (executor == null) {
            return;
        }
        // Tasks are passed on as given, with no pendingTasks tracking.
        executor.execute(runnable);
    }

    public void initExecutor() {
        if (executor != null) {
            return;
        }
        ThreadFactory threadFactory = new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND);
        // The deque's capacity is Integer.MAX_VALUE, so AbortPolicy's RejectedExecutionException
        // comes only at that size or after a shutdown.
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, unit, new LinkedBlockingDeque(), threadFactory, new ThreadPoolExecutor.AbortPolicy());
        // The idle worker ends after 3 minutes, and a new one is created on the next submit.
        executor.allowCoreThreadTimeOut(true);
    }
}
