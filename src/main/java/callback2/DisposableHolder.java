package callback2;

/**
 * The result callback that a request's error consumer holds and reports a failure to.
 */
public interface DisposableHolder<T> extends ResultCallback<T> {
}
