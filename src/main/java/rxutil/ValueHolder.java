package rxutil;

import hn.f_2;

/**
 * The value is fixed at construction; subclasses read it only through getValue.
 */
public abstract class ValueHolder<T> implements f_2<T> {
    private T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

}
