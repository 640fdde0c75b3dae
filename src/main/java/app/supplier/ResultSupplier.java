package app.supplier;

/**
 * A preload registered at start-up: get() runs the request and returns its result.
 */
public interface ResultSupplier<T> extends n0.ResultCallback<T> {
}
