/*
 * Holds the four lucky-package screens (home, edit, list and pay) as stacked children of one
 * FrameLayout, each created in code at wrap-content size. Every constructor builds the same set.
 * The getters let a caller reach each child to set listeners and push data, while visibility is
 * left to the children and their callers.
 */
package com.fenlelia.vip.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LuckyPkgView extends FrameLayout {

    private LuckyPkgHomeView homeView;
    private LuckyPkgEditView editView;
    private LuckyPkgListView listView;
    private LuckyPkgPayView payView;

    public LuckyPkgView(@NonNull Context context) {
        super(context);
        initChildren(context);
    }

    public LuckyPkgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initChildren(context);
    }

    public LuckyPkgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChildren(context);
    }

    /**
     * Children are added in this order, so when several are visible, pay draws on top, then list,
     * edit and home. The plain LayoutParams carry no gravity, so each child sits at the top-left.
     */
    private void initChildren(Context context) {
        homeView = new LuckyPkgHomeView(context);
        ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(homeView, params1);

        editView = new LuckyPkgEditView(context);
        ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(editView, params2);

        listView = new LuckyPkgListView(context);
        ViewGroup.LayoutParams params3 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(listView, params3);

        payView = new LuckyPkgPayView(context);
        ViewGroup.LayoutParams params4 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(payView, params4);
    }

    public LuckyPkgEditView getLuckyPkgEditView() {
        return editView;
    }

    public LuckyPkgHomeView getLuckyPkgHomeView() {
        return homeView;
    }

    public LuckyPkgListView getLuckyPkgListView() {
        return listView;
    }

    public LuckyPkgPayView getLuckyPkgPayView() {
        return payView;
    }
}
