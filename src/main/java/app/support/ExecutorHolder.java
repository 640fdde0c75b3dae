/*
 * Lazily creates one shared SchedulerPool and lets callers run repeating tasks on it and shut it
 * down. The scheduled executor inside is built on first use with corePoolSize threads and rebuilt
 * when a later call finds it shut down.
 */
package app.support;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorHolder {

    private static SchedulerPool instance;

    /**
     * 获取 SchedulerPool 单例实例
     */
    public static SchedulerPool getInstance() {
        // Locking on the SchedulerPool class makes the null check and the creation one step, so
        // concurrent first calls get the same instance.
        synchronized (SchedulerPool.class) {
            if (instance == null) {
                instance = new SchedulerPool(3, 6, 1000L);
            }
        }
        return instance;
    }

    /**
     * 线程池管理类，用于管理定时任务和普通任务
     */
    public static class SchedulerPool {
        private ThreadPoolExecutor executor;
        private ScheduledExecutorService scheduler;

        private int maxPoolSize;
        private int corePoolSize;
        private long keepAliveMillis;

        /**
         * 构造函数
         *
         * @param corePoolSize     核心线程数
         * @param maxPoolSize      最大线程数
         * @param keepAliveMillis  空闲线程存活时间（毫秒）
         */
        public SchedulerPool(int corePoolSize, int maxPoolSize, long keepAliveMillis) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveMillis = keepAliveMillis;
        }

        /**
         * 关闭所有线程池
         */
        public void shutdownAll() {
            // Each executor gets an orderly shutdown and then up to 2 seconds to finish before
            // shutdownNow interrupts its tasks. An interrupt while waiting also forces
            // shutdownNow, and a null executor is skipped.
            if (scheduler != null) {
                scheduler.shutdown();
                try {
                    if (!scheduler.awaitTermination(2, TimeUnit.SECONDS)) {
                        scheduler.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    scheduler.shutdownNow();
                }
            }
            if (executor != null) {
                executor.shutdown();
                try {
                    if (!executor.awaitTermination(2, TimeUnit.SECONDS)) {
                        executor.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    executor.shutdownNow();
                }
            }
        }

        /**
         * 固定频率执行任务
         *
         * @param task     要执行的任务
         * @param interval 执行间隔（秒）
         */
        public void scheduleAtFixedRate(Runnable task, long interval) {
            // The interval is in seconds and doubles as the initial delay, so with 5 the first run
            // starts 5 seconds after the call. A pool stopped by shutdownAll is replaced here with
            // a fresh one.
            if (scheduler == null || scheduler.isShutdown()) {
                scheduler = Executors.newScheduledThreadPool(corePoolSize);
            }
            scheduler.scheduleAtFixedRate(task, interval, interval, TimeUnit.SECONDS);
        }
    }
}
