/*
 * Moves outcomes onto the main thread: onSuccess and onFailed post to a main-Looper Handler, where
 * subclasses get onData or onError whatever thread reported the result.
 */
package callback2;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerResultCallback<T> implements ResultCallback<T> {
	Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Success-coded failures go back through onSuccess, so they are posted twice before reaching
	 * onData.
	 */
	@Override
	public void onFailed(int code, final String msg) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Codes 200 and 100200 are treated as success without data
				if (code == 200 || code == 100200) onSuccess(null);
				else onError(code, msg);
			}
		});
	}

	@Override
	public void onSuccess(final T data) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				onData(data);
			}
		});
	}

	public abstract void onError(int code, String msg);
	public abstract void onData(T data);
}
