/*
 * Fixed-capacity FIFO that evicts its oldest item to make room. flush hands each held item, oldest
 * first, to the optional callback and then empties the queue, and poll removes the head or returns
 * null when empty.
 */
package app.support2;

import java.util.LinkedList;

public class BoundedQueue<E> {
    private LinkedList<E> items = null;

    private ItemCallback<E> callback = null;

    public int capacity;

    public BoundedQueue(int capacity) {
        this.capacity = capacity;
        this.items = new LinkedList<>();
    }

    public BoundedQueue(int capacity, ItemCallback<E> callback) {
        this(capacity);
        this.callback = callback;
    }

    public void flush() {
        for (E item : items) {
            if (callback != null) {
                callback.onItem(item);
            }
        }

        items.clear();
    }

    public void add(E data) {
        // Capacity must be at least 1: at 0 the empty list reaches removeFirst, which throws
        // NoSuchElementException.
        if (items.size() >= capacity) {
            items.removeFirst();
        }

        items.addLast(data);
    }

    public int size() {
        return items.size();
    }

    public E poll() {
        if (items.isEmpty()) {
            return null;
        } else {
            return items.removeFirst();
        }
    }

    public interface ItemCallback<E> {
        void onItem(E item);
    }

}
