package function;

import io.reactivex.functions.Consumer;

/**
 * Takes a server reply on success; an RxJava Consumer under the name the request classes use.
 */
public interface ApiConsumer<T> extends Consumer<T> {
}
