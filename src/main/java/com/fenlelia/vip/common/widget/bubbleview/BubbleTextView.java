package com.fenlelia.vip.common.widget.bubbleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A speech-bubble box of the comment screens; here it draws as its background gives.
 */
public class BubbleTextView extends AppCompatTextView {
    public BubbleTextView(Context context) {
        super(context);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
