/*
 * Bottom dialog that hosts an existing zone filter view instead of building its own. On first
 * creation it detaches the filter from its current parent and adds it at the bottom of the
 * dialog's container, full width. show() does nothing without a filter, and otherwise opens the
 * dialog and then tells the filter to show.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import resources2.IdRes2;
import resources2.LayoutRes2;
import app.resources2.StyleRes;

public class MaterialFilterDialog extends Dialog {

    private MaterialZoneFilterView zoneFilter;

    public MaterialFilterDialog(Activity activity, MaterialZoneFilterView filterView) {
        this(activity, StyleRes.common_dialog);
        zoneFilter = filterView;
    }

    /**
     * This constructor leaves zoneFilter null, so a dialog built only through it never shows.
     */
    public MaterialFilterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void setupListeners() {
    }

    private void attachFilter() {
        if (zoneFilter == null) {
            return;
        }
        ViewGroup container = findViewById(IdRes2.filter_container);
        ViewParent parent = zoneFilter.getParent();
        // A view can have only one parent, and addView throws if the filter is still attached
        // elsewhere.
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(zoneFilter);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        container.addView(zoneFilter, params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_material_filter);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        setCancelable(true);
        // onCreate runs once, on the first show(), so the filter is moved into the dialog only at
        // that point.
        attachFilter();
        setupListeners();
    }

    @Override
    public void show() {
        if (zoneFilter == null) return;
        super.show();
        // The filter's own show runs after the dialog window is up, once the filter is already
        // inside the dialog's container.
        zoneFilter.show();
    }
}
