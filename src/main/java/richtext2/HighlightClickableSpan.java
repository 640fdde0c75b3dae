/*
 * Styles a ClickableSpan with a fixed text color and no underline, adding a background color only
 * while highlighted; SpanTouchMovement sets the flag on press and clears it on release.
 */
package richtext2;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 带背景高亮的ClickableSpan
 */
public abstract class HighlightClickableSpan extends ClickableSpan implements View.OnClickListener {

    private boolean highlighted;

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        if (highlighted) {
            ds.bgColor = Color.parseColor("#B5B5B5");
        } else {
            // A bgColor of 0 draws no background behind the span.
            ds.bgColor = 0;
        }
        ds.setColor(Color.parseColor("#697A9F"));
        ds.setUnderlineText(false);
    }
}
