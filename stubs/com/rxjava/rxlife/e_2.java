// Stand-in for RxLife's RxLife class (minified e_2): converters for Observable.as(..) that bind the
// stream to a scope (e, delivering on the main thread: its callers set LiveData values) or to a
// LifecycleOwner (d also delivers on the main thread; a does not: its callers observe on the main
// thread themselves, while d's callers set LiveData values in their consumers).
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;

public class e_2 {

    /** asOnMain(scope) */
    public static <T> ObservableConverter<T, d_2<T>> e(tl.c_2 scope) {
        return upstream -> new d_2<>(upstream, scope, true);
    }

    /** asOnMain(owner) */
    public static <T> ObservableConverter<T, d_2<T>> d(LifecycleOwner owner) {
        return upstream -> new d_2<>(upstream, new LifecycleScope(owner), true);
    }

    /** as(owner) */
    public static <T> ObservableConverter<T, d_2<T>> a(LifecycleOwner owner) {
        return upstream -> new d_2<>(upstream, new LifecycleScope(owner), false);
    }
}
