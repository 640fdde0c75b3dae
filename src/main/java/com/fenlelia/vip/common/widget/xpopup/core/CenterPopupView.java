package com.fenlelia.vip.common.widget.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A popup in the centre of the screen, at most getMaxWidth wide. Subclasses give the content in
 * onCreateContentView and find its views in initView (or bindViews), both run when the popup is built.
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
        View view = onCreateContentView(LayoutInflater.from(getContext()), this);
        if (view != null) {
            addView(view);
            initView(view);
        }
    }

    @Override
    protected void onCreate() {
        popupInfo.maxWidth = getMaxWidth();
    }

    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    protected void initView(View view) {
        bindViews(view);
    }

    protected void bindViews(View view) {
    }
}
