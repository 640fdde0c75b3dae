// Stand-in for Android-PickerView's WheelView (com.contrarywind, not served): only the view type and
// its divider style enum, that the app's picker config names.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {

    /** Divider style: across the whole width, or wrapping the centre item. */
    public enum DividerType { FILL, WRAP, CIRCLE }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
