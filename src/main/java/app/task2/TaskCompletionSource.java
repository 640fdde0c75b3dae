package app.task2;

import tasks.TaskImpl;

/** Source of a {@link Task} for purposes of completing it. */
public class TaskCompletionSource<TResult> {
    /**
     * One task per source; getTask always returns this same instance.
     */
    private final TaskImpl<TResult> task = new TaskImpl<>();

    public TaskCompletionSource() {

    }

    /**
     * Hand this to consumers; completion happens only through this source.
     */
    public Task<TResult> getTask() {
        return task;
    }

    /**
     * Completes the {@link Task} with an exception.
     *
     * @param exception the {@link Exception} that should be set as the cause of failure.
     */
    public void setException(Exception exception) {
        task.setException(exception);
    }

    /**
     * Completes the {@link Task} with a result.
     *
     * @param result the result that should be set as the result value of the Task.
     */
    public void setResult(TResult result) {
        task.setResult(result);
    }
}
