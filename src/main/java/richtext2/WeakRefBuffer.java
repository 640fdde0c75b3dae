/*
 * Stores weak references in a fixed-size array, filled in order from index 0.
 */
package richtext2;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

/**
 * 弱引用缓存buffer
 */
public final class WeakRefBuffer<T> {
    private WeakReference<T>[] buffer;
    private int size;
    private int index = -1;

    public WeakRefBuffer() {
        this(5);
    }

    public WeakRefBuffer(int size) {
        this.size = size;
        buffer = (WeakReference<T>[]) Array.newInstance(WeakReference.class, size);
    }

    /**
     * Fills slots in order and returns false once the array is full. With the default size of 5,
     * the sixth add fails and nothing is overwritten.
     */
    public synchronized boolean add(T container) {
        if (index == -1 || index < buffer.length - 1) {
            buffer[++index] = new WeakReference<>(container);
            return true;
        }
        return false;
    }
}
