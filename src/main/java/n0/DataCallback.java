package n0;

/**
 * Receives the result of a preloaded request once it is there.
 */
public interface DataCallback<T> {
    void onDataArrived(T data);
}
