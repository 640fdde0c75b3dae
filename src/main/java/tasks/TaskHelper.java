package tasks;

import android.os.Looper;

import app.task2.OnCompleteListener;
import app.task2.Task;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Runs callables as tasks and reads a finished task's outcome. */
public class TaskHelper {
    /** A failed task's exception comes back wrapped in an ExecutionException. */
    public static <TResult> TResult getResult(Task<TResult> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }

    public static void checkNotMainThread(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /** Runs the callable on the executor; its value or exception completes the returned task. */
    public <TResult> Task<TResult> call(Executor executor, final Callable<TResult> callable) {
        final TaskImpl<TResult> task = new TaskImpl<>();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    /** Opens its latch when the task it listens to completes. */
    public static class WaitListener<TResult> implements OnCompleteListener<TResult> {
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public void onComplete(Task<TResult> task) {
            latch.countDown();
        }
    }
}
