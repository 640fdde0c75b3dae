package app.task2;

import tasks.TaskHelper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class Tasks {
    private static TaskHelper taskRunner = new TaskHelper();

    /**
     * Blocks the current thread until the provided {@link Task#isComplete task} is complete and
     * returns its result.
     *
     * @return The task result
     */
    public static <TResult> TResult await(Task<TResult> task)
            throws ExecutionException, InterruptedException {
        // Rejected on the main thread, because the call blocks until the task completes.
        TaskHelper.checkNotMainThread("await must not be called on the UI thread");

        // Returns at once without adding listeners when the task has already finished.
        if (task.isComplete()) {
            return TaskHelper.getResult(task);
        }

        TaskHelper.WaitListener<TResult> waitListener = new TaskHelper.WaitListener();
        // Registered for both completion and failure, so the wait also ends when the task fails.
        task.addOnCompleteListener(waitListener).addOnFailureListener(waitListener);

        // Interrupting the waiting thread ends the wait with InterruptedException.
        waitListener.latch.await();
        return TaskHelper.getResult(task);
    }

    /**
     * Create a {@link Task} that will call the provided {@link Callable} on a background thread.
     */
    public static <TResult> Task<TResult> callAsync(final Callable<TResult> callable) {

        // Every callable shares the single background executor.
        return taskRunner.call(TaskExecutors.getBackgroundExecutor(), callable);
    }
}
