package com.fenlelia.vip.hxty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The started-match block of a football score row. The list now shows started matches with
 * ScoreModelItemDataView and keeps this block hidden.
 */
public class ScoreFootHadStartItemView extends FrameLayout {
    public ScoreFootHadStartItemView(Context context) {
        super(context);
    }

    public ScoreFootHadStartItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
