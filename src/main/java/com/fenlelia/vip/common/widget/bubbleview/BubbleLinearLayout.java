package com.fenlelia.vip.common.widget.bubbleview;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * A speech-bubble box of the comment screens; here it draws as its background gives.
 */
public class BubbleLinearLayout extends LinearLayout {
    public BubbleLinearLayout(Context context) {
        super(context);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
