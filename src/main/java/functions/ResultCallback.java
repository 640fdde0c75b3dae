package functions;

import io.reactivex.functions.Consumer;

/**
 * A stream's value or error consumer written as a lambda.
 */
public interface ResultCallback<T> extends Consumer<T> {
}
