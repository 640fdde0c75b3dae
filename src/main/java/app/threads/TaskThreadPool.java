/*
 * Lazily created singleton with one background-priority worker. Nothing runs until initExecutor is
 * called. Each submitted task is wrapped and listed in pendingTasks until it completes, and the
 * queue holds at most 500 waiting tasks. On overflow the oldest waiting task is discarded and
 * dropped from pendingTasks too, and the new task is submitted again.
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

public class TaskThreadPool {

    private static TaskThreadPool instance = null;
    private ThreadPoolExecutor executor;
    private final int corePoolSize = 1;//核心线程池数量
    private final int maxPoolSize = 1;//最大线程池数量
    private final long keepAliveTime = 3;//线程池维护线程所允许的空闲时间
    private TimeUnit unit = TimeUnit.MINUTES;//线程池维护线程所允许的空闲时间的单位

    private List<Runnable> pendingTasks = Collections.synchronizedList(new ArrayList<Runnable>());

    private TaskThreadPool() {

    }

    public static TaskThreadPool getInstance() {
        if (instance == null) {
            synchronized (TaskThreadPool.class) {
                if (instance == null) {
                    instance = new TaskThreadPool();
                }
            }
        }
        return instance;
    }

    public void execute(final Runnable runnable) {
        if (executor == null) {
            // Calls made before initExecutor lose their task.
            return;
        }
        final Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } finally {
                    // Runs even when the task throws, so a failed task still leaves pendingTasks.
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
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, unit, new LinkedBlockingDeque(500), threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
                try {
                    if (!e.isShutdown()) {
                        // poll takes the head of the queue, the longest-waiting wrapper, which is
                        // the same object stored in pendingTasks.
                        pendingTasks.remove(e.getQueue().poll());
                        e.execute(r);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Keeps the one worker alive between tasks.
        executor.allowCoreThreadTimeOut(false);
    }
}
