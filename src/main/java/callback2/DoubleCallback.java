/*
 * Callback that receives two values of separate types together.
 */
package callback2;

public interface DoubleCallback<T, S> {
	void call(T data, S data2);
}
