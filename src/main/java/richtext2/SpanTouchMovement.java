/*
 * Handles touches on a TextView's text so that a HighlightClickableSpan is highlighted and
 * selected on press and clicked when the touch ends. On ACTION_DOWN it maps the touch to a text
 * offset and remembers the span there. On ACTION_UP, or any other action except a move, it calls
 * the span's onClick and clears both the highlight and the selection. Every event is then passed
 * to Touch for scrolling, in place of the parent's link handling.
 */
package richtext2;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * span补充触摸
 * <p>
 * 带背景高亮的ClickableSpan的触摸处理
 */
public class SpanTouchMovement extends LinkMovementMethod {

    private HighlightClickableSpan pressedSpan;

    /**
     * Turns view coordinates into layout coordinates by removing the total padding and adding the
     * scroll. For example, a touch at x 120 with 20 left padding and no scroll looks up x 100 on
     * the line at y. Only the first matching span is returned.
     */
    private HighlightClickableSpan findTouchedSpan(TextView widget, Spannable spannable, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);

        HighlightClickableSpan[] spans = spannable.getSpans(offset, offset, HighlightClickableSpan.class);
        if (spans.length > 0) {
            return spans[0];
        }
        return null;
    }

    private boolean pressed;

    public boolean isPressed() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = findTouchedSpan(widget, buffer, event);
            if (pressedSpan != null) {
                setPressed(true);
                pressedSpan.setHighlighted(true);
                // Selecting the span's range shows the pressed text as a selection until the touch
                // ends.
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
            } else {
                setPressed(false);
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // moving keeps the pressed span and selection as they are
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (pressedSpan != null) {
                pressedSpan.onClick(widget);
                pressedSpan.setHighlighted(false);
                pressedSpan = null;
            }
            Selection.removeSelection(buffer);
        } else {
            if (pressedSpan != null) {
                pressedSpan.onClick(widget);
                pressedSpan.setHighlighted(false);
                pressedSpan = null;
            }

            Selection.removeSelection(buffer);
        }
        return Touch.onTouchEvent(widget, buffer, event);
    }

}
