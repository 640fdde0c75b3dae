package app.task2;

/**
 * The result of an asynchronous operation: complete once it has a result or an exception.
 * Listeners added after completion are called at once.
 */
public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    /** Called when the task completes, with a result or an exception. */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    /** Called only when the task completes with an exception. */
    public abstract Task<TResult> addOnFailureListener(OnCompleteListener<TResult> listener);
}
