/*
 * Creates threads that set their own priority first, then run the pool worker.
 */
package app.threads;

import android.os.Process;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {
    private final int priority;

    PriorityThreadFactory(int priority) {
        this.priority = priority;
    }

    private void runWithPriority(Runnable r) {
        try {
            // Set 'priority' priority
            Process.setThreadPriority(priority);
            r.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Thread newThread(@NonNull final Runnable r) {
        // Process.setThreadPriority acts on the calling thread, so it has to run inside the new
        // thread.
        Runnable runnable = () -> runWithPriority(r);
        return new Thread(runnable);
    }
}
