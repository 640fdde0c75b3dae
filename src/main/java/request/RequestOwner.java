package request;

/** What owns running requests: it keeps their handles and cancels them when it goes away. */
public interface RequestOwner extends com.rxjava.rxlife.Scope {
    void addDisposable(ImageRequestTag disposable);

    void release();

    /** As RxLife's scope: a request bound to this owner is kept until the owner releases it. */
    @Override
    default void onScopeStart(io.reactivex.disposables.Disposable d) {
        addDisposable(ImageRequestTag.of(d));
    }

    @Override
    default void onScopeEnd() {
    }
}
