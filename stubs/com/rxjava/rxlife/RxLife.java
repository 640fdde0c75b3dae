// Stand-in for RxLife's RxLife class: converters for Observable.as(..) that bind the stream to a
// scope (asOnMain, delivering on the main thread: its callers set LiveData values) or to a
// LifecycleOwner (asOnMain also delivers on the main thread; as does not: its callers observe on the
// main thread themselves, while asOnMain's callers set LiveData values in their consumers).
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;

public class RxLife {

    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> asOnMain(Scope scope) {
        return upstream -> new ObservableLife<>(upstream, scope, true);
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> asOnMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, new LifecycleScope(owner), true);
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> as(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, new LifecycleScope(owner), false);
    }
}
