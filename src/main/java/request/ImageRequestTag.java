package request;

import io.reactivex.disposables.Disposable;

/**
 * The handle of a running request or image load: dispose() cancels it. of(..) gives this type to
 * the Disposable that a subscription returns.
 */
public interface ImageRequestTag extends Disposable {

    static ImageRequestTag of(Disposable disposable) {
        if (disposable instanceof ImageRequestTag) return (ImageRequestTag) disposable;
        return new ImageRequestTag() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
