/*
 * ResultCallback that holds a LifecycleOwner set at construction and readable through getOwner.
 */
package callback2;

import androidx.lifecycle.LifecycleOwner;

public abstract class OwnerResultCallback<T> implements ResultCallback<T> {
	protected LifecycleOwner owner;

	public OwnerResultCallback(LifecycleOwner owner) {
		this.owner = owner;
	}

	public LifecycleOwner getOwner() {
		return owner;
	}
}
