// Stand-in for RxLife's RxLife class (minified e_2): converters for Observable.as(..) that bind the
// stream to a scope (e) or to a LifecycleOwner (d; a also delivers on the main thread).
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;

public class e_2 {

    /** as(scope) */
    public static <T> ObservableConverter<T, d_2<T>> e(tl.c_2 scope) {
        return upstream -> new d_2<>(upstream, scope, false);
    }

    /** as(owner) */
    public static <T> ObservableConverter<T, d_2<T>> d(LifecycleOwner owner) {
        return upstream -> new d_2<>(upstream, new LifecycleScope(owner), false);
    }

    /** asOnMain(owner) */
    public static <T> ObservableConverter<T, d_2<T>> a(LifecycleOwner owner) {
        return upstream -> new d_2<>(upstream, new LifecycleScope(owner), true);
    }
}
