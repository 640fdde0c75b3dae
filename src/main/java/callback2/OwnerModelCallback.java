/*
 * Owner-bound result callback that also makes subclasses handle Progress values through handle.
 */
package callback2;

import androidx.lifecycle.LifecycleOwner;

import net.welrolor.Progress;

public abstract class OwnerModelCallback<T> extends OwnerResultCallback<T> {
	public OwnerModelCallback(LifecycleOwner owner) {
		super(owner);
	}

	public abstract void handle(Progress data);
}
