package result;

/**
 * Receives the result of a finished task.
 */
public abstract class ResultCallback<T> {
    public abstract void onResult(T result);
}
