/*
 * Generic one-method callback delivering a `T` result with a string, two ints and a string list.
 */
package callback;

import java.util.List;

public interface DataCallback<T> {
    void onResult(T t, String str, int i, int i2, List<String> list);
}
