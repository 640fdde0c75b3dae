/*
 * Lazily created singleton that runs tasks one at a time on a single background-priority worker.
 * initExecutor must be called first. execute wraps each task so that it sits in pendingTasks from
 * submission until it finishes. When 500 tasks are already waiting, the rejection handler evicts
 * the oldest queued task, removes it from pendingTasks as well, and retries the new one.
 */
package app.threads;

import android.os.Process;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundThreadPool {
    private static BackgroundThreadPool instance = null;
    private ThreadPoolExecutor executor;
    private final int corePoolSize = 1;//核心线程池数量
    private final int maxPoolSize = 1;//最大线程池数量
    private final long keepAliveTime = 3;//线程池维护线程所允许的空闲时间
    private TimeUnit unit = TimeUnit.MINUTES;//线程池维护线程所允许的空闲时间的单位

    private List<Runnable> pendingTasks = Collections.synchronizedList(new ArrayList<Runnable>());

    private BackgroundThreadPool() {

    }

    public static BackgroundThreadPool getInstance() {
        if (instance == null) {
            synchronized (BackgroundThreadPool.class) {
                if (instance == null) {
                    instance = new BackgroundThreadPool();
                }
            }
        }
        return instance;
    }

    public void execute(final Runnable runnable) {
        if (executor == null) {
            // Before initExecutor has run, tasks are dropped without notice.
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } finally {
                    // this is the wrapper added below, so its list entry is removed even if the
                    // task throws.
                    pendingTasks.remove(this);
                }
            }
        };
        pendingTasks.add(task);
        executor.execute(task);
    }

    public void initExecutor() {
        if (executor != null) {
            return;
        }

        ThreadFactory threadFactory = new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND);
        // With one worker and room for 500, the 502nd task submitted while the first still runs
        // triggers the handler below.
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, unit, new LinkedBlockingDeque(500), threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
                try {
                    if (!e.isShutdown()) {
                        pendingTasks.remove(e.getQueue().poll());
                        e.execute(r);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // The single worker stays alive when idle, so keepAliveTime never applies.
        executor.allowCoreThreadTimeOut(false);
    }
}
