// Stand-in for RxLife's ObservableLife (minified d_2): subscribes to the stream and disposes it when
// its scope ends. b(onNext, onError), a/c(onNext) and c(onNext, onError, onComplete) are the minified
// subscribe methods.
package com.rxjava.rxlife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public class d_2<T> {
    private final Observable<T> upstream;
    private final tl.c_2 scope;
    private final boolean onMain;

    d_2(Observable<T> upstream, tl.c_2 scope, boolean onMain) {
        this.upstream = upstream;
        this.scope = scope;
        this.onMain = onMain;
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError, Functions.EMPTY_ACTION);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        Observable<T> source = onMain ? upstream.observeOn(AndroidSchedulers.mainThread()) : upstream;
        Disposable d = source.subscribe(onNext, onError, onComplete);
        if (scope != null) scope.onScopeStart(d);
        return d;
    }

    public Disposable b(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError);
    }

    public Disposable b(Consumer<? super T> onNext) {
        return subscribe(onNext, Functions.ON_ERROR_MISSING);
    }

    public Disposable a(Consumer<? super T> onNext) {
        return b(onNext);
    }

    public Disposable c(Consumer<? super T> onNext) {
        return b(onNext);
    }

    public Disposable c(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return subscribe(onNext, onError, onComplete);
    }

    public Disposable subscribe() {
        return b(Functions.emptyConsumer());
    }
}
