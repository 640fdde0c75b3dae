/*
 * Rewrites any text passed to setText so that each character sits on its own line, which makes it
 * read top to bottom.
 */
package com.fenlelia.vip.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view that writes its text top to bottom, one character a line. */
public class TextViewVertical extends AppCompatTextView {

    public TextViewVertical(Context context) {
        super(context);
    }

    public TextViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Text of one character, or text that already holds a line break, is passed on unchanged;
        // for example "AB" becomes "A\nB".
        if (text != null && text.length() > 1 && text.toString().indexOf('\n') < 0) {
            StringBuilder vertical = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                if (i > 0) vertical.append('\n');
                vertical.append(text.charAt(i));
            }
            text = vertical;
        }
        super.setText(text, type);
    }
}
