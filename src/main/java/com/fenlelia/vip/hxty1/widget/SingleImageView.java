package com.fenlelia.vip.hxty1.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The one picture of a post that has a single picture.
 */
public class SingleImageView extends AppCompatImageView {
    public SingleImageView(Context context) {
        super(context);
    }

    public SingleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
