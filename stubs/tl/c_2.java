// Stand-in for RxLife's Scope (minified tl.c_2): something that ends; onScopeStart gets the
// subscription to dispose when it does.
package tl;

import io.reactivex.disposables.Disposable;

public interface c_2 {
    void onScopeStart(Disposable d);

    void onScopeEnd();
}
