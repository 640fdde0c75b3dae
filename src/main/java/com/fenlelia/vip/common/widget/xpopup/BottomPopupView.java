/*
 * Places its content at the bottom of the screen and builds it once, on the first show, through a
 * chain of overridable hooks.
 */
package com.fenlelia.vip.common.widget.xpopup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlelia.vip.common.widget.xpopup.core.BasePopupView;

/**
 * A popup at the bottom of the screen. Subclasses give the content in createPopupView (or
 * createContentView) and set it up in initPopupViews (or onContentViewCreated).
 */
public class BottomPopupView extends BasePopupView {
    protected View contentView;

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void onCreate() {
        // Runs once, from BasePopupView.show. A null view adds nothing and skips initPopupViews,
        // so contentView stays null.
        View view = createPopupView(LayoutInflater.from(getContext()), this);
        if (view != null) {
            addView(view);
            initPopupViews(view);
        }
    }

    protected View createPopupView(LayoutInflater inflater, ViewGroup fatherView) {
        return createContentView(inflater, fatherView);
    }

    /**
     * Returns null by default, so a subclass that overrides neither hook gets an empty popup.
     */
    protected View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    protected void initPopupViews(View layout) {
        // Subclasses that override initPopupViews must call super, or contentView is never set and
        // onContentViewCreated never runs.
        contentView = layout;
        onContentViewCreated(layout);
    }

    protected void onContentViewCreated(View view) {
    }
}
