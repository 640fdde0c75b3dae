/*
 * Builds a single-choice row of child views. Children come either from XML, wired with
 * bindChildClicks, or from title strings inflated with a layout id read from attributes. Clicks,
 * setSelectItem and setSelectItemNoAction move the selected state from the old child to the new
 * one and track it in selectedIndex. Click listeners hear new selections and re-clicks on the
 * current one, while the NoAction and 2 variants change selection silently. A skin refresh
 * reapplies the background and, when skinChange is set, recolours TextView children.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.resources2.Styleable;

import skin.ColorUtils;

import skinsupport.BannerLifecycle;

import skinhelper.BackgroundSkinHelper;

/**
 * 选择器
 */

public class Selector extends LinearLayout implements View.OnClickListener,BannerLifecycle {
    /**
     * Index of the selected child, or -1 when none. Because getChildAt(-1) returns null, the click
     * and selection code treats -1 as having no previous selection.
     */
    private int selectedIndex = -1;

    /**
     * Titles in the same order as the children added by setItems or addItemsWithLayout;
     * getCurrentSelectedName looks them up by selectedIndex.
     */
    private List<String> items = new ArrayList<String>();

    private OnItemClickListener itemClickListener;

    private OnItemReClickListener itemReClickListener;

    /**
     * Integer.MIN_VALUE marks an attribute as not set. setItems does nothing without a layout id,
     * and text colours are applied only when skinTextColor is set.
     */
    private int itemLayoutId = Integer.MIN_VALUE;

    private int skinTextColor = Integer.MIN_VALUE;

    private int skinDrawable = Integer.MIN_VALUE;

    private boolean skinChange = false;

    private BackgroundSkinHelper skinHelper;

    public Selector(Context context) {
        this(context, null);
    }

    public Selector(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Selector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        skinHelper = new BackgroundSkinHelper(this);
        skinHelper.loadAttributes(attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // If reading the attributes fails, the error is logged and the sentinel defaults stay in
        // place.
        try {
            TypedArray array = context.obtainStyledAttributes(attrs, Styleable.Selector, defStyleAttr, 0);
            itemLayoutId = array.getResourceId(Styleable.Selector_itemLayoutId, Integer.MIN_VALUE);
            skinTextColor = array.getResourceId(Styleable.Selector_skinTextColor, Integer.MIN_VALUE);
            skinDrawable = array.getResourceId(Styleable.Selector_skinDrawable, Integer.MIN_VALUE);
            skinChange = array.getBoolean(Styleable.Selector_skinChange, false);
            array.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Use this for children declared in XML, which get no click listener otherwise; items added by
     * setItems are already wired.
     */
    public void bindChildClicks() {
        int childCount = getChildCount();
        if(childCount == 0) return;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if(childAt != null){
                childAt.setOnClickListener(this);
            }
        }
    }

    @Deprecated
    public void addItemsWithLayout(int layoutId, String... titles) {
        if (titles == null || titles.length == 0) {
            return;
        }
        try {
            // Replaces the title list but appends views, so repeated calls leave earlier children
            // on screen.
            items.clear();
            Collections.addAll(items, titles);
            for (String title : titles) {
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                textView.setText(title);
                textView.setOnClickListener(this);
                addView(textView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getCurrentSelected() {
        return selectedIndex;
    }

    public String getCurrentSelectedName() {
        try{
            int selectedIndex = getCurrentSelected();
            // With no selection the index is -1, so the get throws, the exception is logged and an
            // empty string is returned.
            if (items.size() > selectedIndex) {
                return items.get(selectedIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        // The position is the clicked view's place among the children, so it matches the item
        // order.
        int index = indexOfChild(v);
        View selectedView = getChildAt(selectedIndex);
        // A click on the already selected child leaves the state unchanged and reports a re-click
        // instead of a selection.
        if (selectedView != null && v == selectedView) {
            // 点了已经选中的项
            if (itemReClickListener != null) {
                itemReClickListener.onItemReClick(index);
            }
            return;
        }

        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        v.setSelected(true);
        selectedIndex = index;

        if (itemClickListener != null) {
            itemClickListener.onItemClick(index);
        }
    }

    @Override
    public void refresh() {
        if(skinHelper != null){
            skinHelper.applySkin();
        }
        // Children are recoloured only when skinChange is set; because of this return, the loop
        // below always resolves colours through ColorUtils.
        if(!skinChange){
            return;
        }
        // 刷新子项
        int childCount = getChildCount();
        if(childCount <= 0) return;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof TextView) {
                if(skinTextColor != Integer.MIN_VALUE){
                    ((TextView) childAt).setTextColor(skinChange ? ColorUtils.getColorStateList(getContext(), skinTextColor):ContextCompat.getColorStateList(getContext(), skinTextColor));
                }
            }
        }
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        if(skinHelper != null){
            skinHelper.setBackgroundRes(resid);
        }
    }

    public void setItems(List<String> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        if(itemLayoutId == Integer.MIN_VALUE){
            return;
        }
        // The caller's list is kept by reference, not copied, and the new views are appended after
        // any existing children.
        this.items = items;
        for (String title : items) {
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(itemLayoutId, this, false);
            textView.setText(title);
            textView.setOnClickListener(this);
            addView(textView);
        }
    }

    public void setItems(String... titles) {
        if (titles == null || titles.length == 0) {
            return;
        }
        if(itemLayoutId == Integer.MIN_VALUE){
            return;
        }
        // If the held list rejects clear or addAll, the error is logged and the views are still
        // inflated.
        try {
            items.clear();
            Collections.addAll(items, titles);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (String title : titles) {
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(itemLayoutId, this, false);
            textView.setText(title);
            textView.setOnClickListener(this);
            // When skinChange is set, the skin-aware ColorUtils lookup is used; otherwise the
            // plain compat colour list is used.
            if(skinTextColor != Integer.MIN_VALUE){
                textView.setTextColor(skinChange ? ColorUtils.getColorStateList(getContext(), skinTextColor):ContextCompat.getColorStateList(getContext(), skinTextColor));
            }
            addView(textView);
        }
    }

    /**
     * Sets only the index, without touching any child's selected state or calling listeners.
     */
    public void setLastSelected(int position) {
        this.selectedIndex = position;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemReClickListener(OnItemReClickListener listener) {
        this.itemReClickListener = listener;
    }

    /**
     * Selects by simulating a click, so the item or re-click listener fires exactly as for a user
     * tap; the index is then written again.
     */
    public void setSelectItem(int postition) {
        if (postition < 0 || postition > getChildCount()) {
            return;
        }

        View selectedView = getChildAt(postition);
        if (selectedView != null) {
            selectedView.performClick();
        }

        this.setLastSelected(postition);
    }

    /**
     * 选中某一项（不触发点击事件）
     */
    public void setSelectItem2(int position) {
        if (position < 0 || position > getChildCount()) {
            return;
        }

        // Marks the target child selected and stores its index without clearing the previously
        // selected child and without calling any listener.
        View selectedView = getChildAt(position);
        if (selectedView != null) {
            selectedView.setSelected(true);
            this.selectedIndex = position;
        }
    }

    /**
     * 选择某个item
     */
    public void setSelectItemNoAction(int pos) {
        if (pos < 0 || pos > getChildCount()) {
            return;
        }

        View selectedView = getChildAt(pos);
        if (selectedView != null) {
            // Works like onClick without the listeners: it unselects the old child, selects the
            // new one and stores the index. Re-selecting the current child does nothing.
            View selectedView2 = getChildAt(selectedIndex);
            if (selectedView2 != null && selectedView == selectedView2) {
                return;
            }

            if (selectedView2 != null) {
                selectedView2.setSelected(false);
            }

            selectedView.setSelected(true);
            selectedIndex = pos;
        }
    }

    /**
     * Receives the position of a newly selected child.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Receives the position of a child tapped while it was already selected.
     */
    public interface OnItemReClickListener {
        void onItemReClick(int position);
    }
}
