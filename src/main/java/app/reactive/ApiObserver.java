package app.reactive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import request.ImageRequestTag;

/**
 * An Observer whose subscription handle arrives as an ImageRequestTag.
 */
public abstract class ApiObserver<T> implements Observer<T> {
    @Override
    public final void onSubscribe(Disposable d) {
        onSubscribe(ImageRequestTag.of(d));
    }

    public abstract void onSubscribe(ImageRequestTag tag);
}
