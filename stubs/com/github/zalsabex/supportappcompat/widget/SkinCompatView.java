// Stand-in for skin-support's SkinCompatView (renamed package; library not served): a plain View
// without skin switching. applySkin() is the skin-apply hook that subclasses override.
package com.github.zalsabex.supportappcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SkinCompatView extends View {

    public SkinCompatView(Context context) {
        this(context, null);
    }

    public SkinCompatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Re-applies skin resources; nothing to apply here, subclasses refresh their paints. */
    public void applySkin() {
    }
}
