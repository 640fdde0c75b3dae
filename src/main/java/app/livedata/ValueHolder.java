/*
 * Holds one value, set in the constructor and read back through getValue.
 */
package app.livedata;

public class ValueHolder<T> {
    private T value;
    public ValueHolder(T value) {
        this.value = value;
    }
    public T getValue() {
        return value;
    }
}
