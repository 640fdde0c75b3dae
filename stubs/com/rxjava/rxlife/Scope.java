// Stand-in for RxLife's Scope: something that ends; onScopeStart gets the subscription to dispose
// when it does.
package com.rxjava.rxlife;

import io.reactivex.disposables.Disposable;

public interface Scope {
    void onScopeStart(Disposable d);

    void onScopeEnd();
}
