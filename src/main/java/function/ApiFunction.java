package function;

import io.reactivex.functions.Function;

/**
 * Maps a server reply to the type a screen reads; an RxJava Function under the name the view models use.
 */
public interface ApiFunction<T, R> extends Function<T, R> {
}
