/*
 * Wraps a TextWatcher in an Observable. Each subscription adds its own watcher, emits the view's
 * text at once and then the new text after every change. The returned tag holds the subscription,
 * and disposing it removes that watcher.
 */
package textevents;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import request.ImageRequestTag;

/**
 * The text of a TextView as a stream: its current text first, then the text after every change.
 * Disposing the subscription removes the watcher from the view.
 */
public final class TextChangeObservable {
    private final Observable<CharSequence> changes;

    private TextChangeObservable(Observable<CharSequence> changes) {
        this.changes = changes;
    }

    public static TextChangeObservable textChanges(TextView view) {
        return new TextChangeObservable(Observable.<CharSequence>create(emitter -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The value is the view's live text, so a consumer that keeps it should copy
                    // it with toString first.
                    emitter.onNext(s);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            // The current text goes out before the watcher is added, so a subscriber gets one
            // value even if the text never changes.
            emitter.onNext(view.getText());
            view.addTextChangedListener(watcher);
            emitter.setCancellable(() -> view.removeTextChangedListener(watcher));
        }).subscribeOn(AndroidSchedulers.mainThread()));
    }

    public ImageRequestTag subscribe(Consumer<? super CharSequence> onNext) {
        return ImageRequestTag.of(changes.subscribe(onNext));
    }
}
