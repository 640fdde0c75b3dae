/*
 * Binds a Handler to the main looper and removes all of its pending messages and callbacks when
 * the owner's lifecycle is destroyed. The owner is held weakly, and the handler adds itself as a
 * lifecycle observer on construction and removes itself on destroy.
 */
package com.fenlelia.vip.common.base;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;

public class LifecycleHandler extends Handler implements LifecycleObserver
{

    private WeakReference<LifecycleOwner> ownerRef;

    public LifecycleHandler(LifecycleOwner owner)
    {
        super(Looper.getMainLooper());
        ownerRef = new WeakReference<>(owner);
        if (ownerRef.get() != null)
            ownerRef.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy()
    {
        // A null token removes every queued message and callback.
        removeCallbacksAndMessages(null);
        if (ownerRef.get() != null)
            ownerRef.get().getLifecycle().removeObserver(this);
    }
}
