package clickevents;

import android.view.View;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import request.ImageRequestTag;

/**
 * The clicks of a view as a stream; throttle lets the first click of each window through.
 * Disposing the subscription takes the click listener off the view.
 */
public final class ClickObservable {
    private final Observable<Object> clicks;

    private ClickObservable(Observable<Object> clicks) {
        this.clicks = clicks;
    }

    public static ClickObservable clicks(View view) {
        return new ClickObservable(Observable.create(emitter -> {
            view.setOnClickListener(v -> emitter.onNext(v));
            emitter.setCancellable(() -> view.setOnClickListener(null));
        }).subscribeOn(AndroidSchedulers.mainThread()));
    }

    public ClickObservable throttle(long window, TimeUnit unit) {
        return new ClickObservable(clicks.throttleFirst(window, unit, AndroidSchedulers.mainThread()));
    }

    public ImageRequestTag subscribe(Consumer<Object> onNext) {
        return ImageRequestTag.of(clicks.subscribe(onNext));
    }
}
