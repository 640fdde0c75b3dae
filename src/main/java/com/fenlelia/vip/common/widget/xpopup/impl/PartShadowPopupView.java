package com.fenlelia.vip.common.widget.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlelia.vip.common.widget.xpopup.core.BasePopupView;

/**
 * A drop-down popup shown under the view it is attached to. Subclasses give the content in
 * createPopupView and set it up in initPopupViews; applyPopupBackground styles it afterwards.
 */
public class PartShadowPopupView extends BasePopupView {
    protected View popupView;

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        View view = createPopupView(LayoutInflater.from(getContext()), this);
        if (view != null) {
            addView(view);
            initPopupViews(view);
            applyPopupBackground();
        }
    }

    protected View createPopupView(LayoutInflater inflater, ViewGroup fatherView) {
        return null;
    }

    protected void initPopupViews(View popupView) {
        this.popupView = popupView;
    }

    /** Gives the content the background of getPopupBackground, when there is one. */
    protected void applyPopupBackground() {
        if (popupView != null && getPopupBackground() != null) {
            popupView.setBackground(getPopupBackground());
        }
    }

    protected Drawable getPopupBackground() {
        return null;
    }
}
