package n0;

/**
 * Produces the result of a preloaded request when it is run.
 */
public interface ResultCallback<T> {
    T get();
}
