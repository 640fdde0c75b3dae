/*
 * Queues log writes onto a single background worker so callers return at once, while LogWriter
 * does the file work on that worker thread.
 */
package async;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.util.LogWriter;

public class AsyncLogger {
    /**
     * One core thread and an unbounded queue: tasks run one at a time in submission order, and
     * execute never rejects a task for lack of space.
     */
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

    public static void postLog(final String fileName, final String content){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                LogWriter.writeLog(fileName, content);
            }
        });
    }
    public static void postLogWithTag(final String fileName, final String mainTag, final String extraTag){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                LogWriter.writePushLog(fileName, mainTag, extraTag);
            }
        });
    }
}
