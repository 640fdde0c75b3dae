/*
 * Thrown when a null provider is added to the pool.
 */
package app.adapter;

public class ItemProviderNullException extends NullPointerException {
    public ItemProviderNullException(String message) {
        super(message);
    }
}
