/*
 * Copies a TextView's text into a SpannableString, lets color add foreground spans to that copy,
 * and writes it back only when apply runs.
 */
package span;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Colours parts of a TextView's current text: of(view).color(color, start, end).apply().
 */
public class SpanColorizer {
    public static final Companion Companion = new Companion();

    private final TextView view;
    private final SpannableString text;

    private SpanColorizer(TextView view) {
        this.view = view;
        // A snapshot taken now; text set on the view afterwards is replaced by apply.
        this.text = new SpannableString(view.getText());
    }

    public static final class Companion {
        private Companion() {
        }

        public SpanColorizer of(TextView view) {
            return new SpanColorizer(view);
        }
    }

    /** Colours the characters from start (inclusive) to end (exclusive). */
    public SpanColorizer color(int color, int start, int end) {
        // start and end must lie within the snapshot, with start no greater than end, or setSpan
        // throws.
        text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void apply() {
        view.setText(text);
    }
}
