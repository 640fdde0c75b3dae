/*
 * Callback that receives one result value through call.
 */
package callback2;

public interface SingleCallback<T> {
	void call(T result);
}
