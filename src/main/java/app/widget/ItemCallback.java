/*
 * Callback that receives a typed item plus an int; onStart does nothing by default.
 */
package app.widget;

public abstract class ItemCallback<T> {

	public void onStart() {
	}

	public abstract void onItem(T obj, int param);
}
