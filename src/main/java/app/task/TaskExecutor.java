/*
 * Lazily creates one process-wide executor owning two fixed-size thread pools: three threads for
 * executePrimary and two for executeSecondary. Both pools use unbounded queues and
 * maximum-priority threads. getInstance builds the instance once, using double-checked locking on
 * a volatile field. The constructor builds both pools, so either execute method works right after
 * getInstance. getQueueSize reports waiting work only for the primary pool.
 */
package app.task;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * TaskExecutor 负责管理两个固定大小的线程池：
 * <p>
 * - 主线程池：3 个线程
 * - 次线程池：2 个线程
 * <p>
 * 两个线程池均使用 LinkedBlockingQueue，线程优先级为最高优先级。
 */

public class TaskExecutor {

    /**
     * 单例对象，双重检查锁定
     */
    private static volatile TaskExecutor instance;


    /**
     * 主线程池：使用 LinkedBlockingQueue，固定线程数
     */
    private ThreadPoolExecutor primaryPool;

    /**
     * 次线程池：使用 LinkedBlockingQueue，固定线程数
     */
    private ThreadPoolExecutor secondaryPool;

    private TaskExecutor() {
        // 构造时初始化主线程池：固定大小，线程数为3，优先级为 MAX_PRIORITY
        if (primaryPool == null) {
            // Type 1 selects the fixed-size branch, so the core size and the maximum size both
            // equal the given count.
            primaryPool = createPool(1, 3, Thread.MAX_PRIORITY);
        }

        // 初始化次线程池：固定大小，线程数为2，优先级为 MAX_PRIORITY
        if (secondaryPool == null) {
            secondaryPool = createPool(1, 2, Thread.MAX_PRIORITY);
        }
    }

    /**
     * 线程池构建方法：根据类型创建不同的线程池
     *
     * @param type     线程池类型：0 为可缓存线程池，1 为固定大小线程池，其他为单线程线程池
     * @param size     固定大小线程池的线程数
     * @param priority 线程优先级
     * @return ThreadPoolExecutor 实例
     */
    private static ThreadPoolExecutor createPool(int type, int size, int priority) {
        // Type 0 gives a cached pool that grows without limit and drops idle threads after 60
        // seconds. Any other type besides 1 gives a single-thread pool.
        return switch (type) {
            // Because core equals maximum and the queue is unbounded, extra tasks wait in the
            // queue instead of starting new threads.
            case 1 -> new ThreadPoolExecutor(
                    size, size,
                    0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(),
                    new PriorityThreadFactory(priority) // 设置线程优先级
            );
            case 0 -> new ThreadPoolExecutor(
                    0, Integer.MAX_VALUE,
                    60L, TimeUnit.SECONDS,
                    new SynchronousQueue<>(),
                    new PriorityThreadFactory(priority)
            );
            default -> new ThreadPoolExecutor(
                    1, 1,
                    0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<>(),
                    new PriorityThreadFactory(priority)
            );
        };
    }

    /**
     * 自定义线程工厂，支持设置线程优先级
     */
    private static class PriorityThreadFactory implements ThreadFactory {
        private int priority;

        PriorityThreadFactory(int priority) {
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            // Thread.setPriority caps the value at the thread group's maximum priority.
            thread.setPriority(priority); // 设置线程优先级
            return thread;
        }
    }

    /**
     * 获取单例实例，线程安全
     */
    public static TaskExecutor getInstance() {
        // The first check avoids locking once the instance exists. The second check stops two
        // threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    /**
     * 执行任务至主线程池（任务需入队等待）
     *
     * @param task 可运行任务（Runnable）
     */
    public void executePrimary(Runnable task) {
        primaryPool.execute(task);
    }

    /**
     * 获取当前主线程池的任务队列大小
     *
     * @return 剩余任务数量
     */
    public int getQueueSize() {
        try {
            if (primaryPool != null && !primaryPool.isTerminated()) {
                // Counts only tasks still waiting, not running ones. For example, five tasks
                // submitted together to three idle threads leave a size of 2.
                return primaryPool.getQueue().size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 执行任务至次线程池
     *
     * @param task 可运行任务（Runnable）
     */
    public void executeSecondary(Runnable task) {
        secondaryPool.execute(task);
    }
}
