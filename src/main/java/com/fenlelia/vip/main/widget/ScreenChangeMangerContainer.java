/*
 * Frames its added views at the end edge and realigns all of them when the orientation is
 * reported. addContent gives each new child the current gravity. onScreenChange updates the
 * landscape flag and then rewrites the gravity of every child.
 */
package com.fenlelia.vip.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the room's lucky packet button and keeps it at the end edge: at the bottom in portrait,
 * at mid height in landscape.
 */
public class ScreenChangeMangerContainer extends FrameLayout {

    private boolean landscape;

    public ScreenChangeMangerContainer(Context context) {
        super(context);
    }

    public ScreenChangeMangerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addContent(View content) {
        if (content == null) return;
        // A view can have only one parent, so it is detached from any previous group before it is
        // added here.
        if (content.getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) content.getParent()).removeView(content);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity()));
    }

    public void onScreenChange(Boolean isLandscape) {
        // A null argument counts as portrait.
        landscape = Boolean.TRUE.equals(isLandscape);
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            lp.gravity = gravity();
            getChildAt(i).setLayoutParams(lp);
        }
    }

    private int gravity() {
        // Portrait gives END|BOTTOM and landscape gives END|CENTER_VERTICAL.
        return Gravity.END | (landscape ? Gravity.CENTER_VERTICAL : Gravity.BOTTOM);
    }
}
