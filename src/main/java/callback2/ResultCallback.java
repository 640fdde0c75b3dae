/*
 * Reports an outcome: a typed result, or a code plus message.
 */
package callback2;

public interface ResultCallback<T> {
	void onSuccess(T result);

	void onFailed(int code, String msg);
}
