/*
 * Keeps one value, given at construction, for a FlowableOnSubscribe subclass to read in
 * subscribe(). RxJavaUtils uses it this way to carry its task into the Flowable.
 */
package rxutil;

import io.reactivex.FlowableOnSubscribe;

public abstract class ValueHolder<T> implements FlowableOnSubscribe<T> {
    private T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

}
