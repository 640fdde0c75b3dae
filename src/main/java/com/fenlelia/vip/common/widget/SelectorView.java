/*
 * Implements a toggle tab: a fixed layout holding a title, an icon and a container, whose selected
 * state flips on each click and is mirrored onto the title and container. The state lives in the
 * selected field rather than in the view's own flag. setSelected and refresh reapply it without
 * notifying anyone, while a click also notifies the single OnSelectListener. The text, text size
 * and initial state come from styled attributes read during construction.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.DisplayUtils;

import skin.ColorUtils;

import skinsupport.BannerLifecycle;

import theme.ThemeResourceResolver;

import app.resources2.ColorResources;
import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.Styleable;

public class SelectorView extends RelativeLayout implements View.OnClickListener, BannerLifecycle {
    private TextView titleView;
    private ImageView iconView;
    private int selectedColor;
    private int unselectedColor;
    private float textSize;
    private int selectedDrawable;
    private int unselectedDrawable;
    /**
     * Holds the toggle state. isSelected returns this field, and super.setSelected is never
     * called, so the frame's built-in selected flag does not change.
     */
    private boolean selected = false;
    private Context context;
    private OnSelectListener selectListener;
    private LinearLayout container;

    public SelectorView(Context context) {
        this(context, null);
    }

    public SelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before initAttributes runs, because that method inflates the layout and reads
        // attributes through this context.
        this.context = context;
        initAttributes(attrs, defStyleAttr);
    }

    /**
     * Only the title and container receive the state; the icon and this frame are left as they
     * are.
     */
    private void applySelected(boolean selected) {
        titleView.setSelected(selected);
        container.setSelected(selected);
    }

    private void initAttributes(AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(LayoutRes2.mhs, this);
        container = findViewById(IdRes2.zz);
        titleView = findViewById(IdRes2.za);
        iconView = findViewById(IdRes2.zv);
        try {
            TypedArray array = context.obtainStyledAttributes(attrs, Styleable.SelectorView, defStyleAttr, 0);
            selectedColor = array.getColor(Styleable.SelectorView_selectedColor, 0xFFD2B79C);
            unselectedColor = array.getResourceId(Styleable.SelectorView_unselectedColor, 0);
            setTabText(array.getString(Styleable.SelectorView_sv_text));
            // The default text size is 12sp converted to pixels, and setTabTextSize applies it in
            // pixel units.
            textSize = array.getDimension(Styleable.SelectorView_sv_textSize, DisplayUtils.spToPx(12.0F));
            setTabTextSize(textSize);
            selected = array.getBoolean(Styleable.SelectorView_isSelected, false);
            selectedDrawable = array.getResourceId(Styleable.SelectorView_selectedDrawable, DrawableIds.ldo);
            unselectedDrawable = array.getResourceId(Styleable.SelectorView_unselectedDrawable, DrawableIds.icon_xz_01);
            // Pushes the initial state to the children here; no listener is notified, because none
            // is set yet.
            applySelected(selected);
            array.recycle();
            requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered outside the try, so the view toggles on click even if reading the attributes
        // fails.
        setOnClickListener(this);
    }

    private int getUnSelectColor() {
        // Replaces the stored id with the theme-resolved one on each call; a result of 0 falls
        // back to the skin's default colour.
        unselectedColor = ThemeResourceResolver.resolveColorRes(unselectedColor);
        return ColorUtils.getColor(getContext(), unselectedColor == 0 ? ColorResources.skin_afafaf_66ffffff : unselectedColor);
    }

    private void setTabTextSize(float textSize) {
        if(titleView != null){
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    /**
     * Holds only one listener; a second call replaces the first.
     */
    public void addSelectedListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public void onClick(View v) {
        // Example: when selected is false, a tap makes it true, applies it to the children, then
        // calls onSelected(true).
        selected = !selected;
        applySelected(selected);
        if(selectListener != null){
            selectListener.onSelected(selected);
        }
    }

    @Override
    public void refresh() {
        applySelected(selected);
    }

    @Override
    public void setSelected(boolean select) {
        this.selected = select;
        applySelected(select);
    }

    public void setTabText(String tabText) {
        if(titleView != null){
            // A null text is shown as empty.
            titleView.setText(tabText == null ? "" : tabText);
        }
    }

    public interface OnSelectListener {
        void onSelected(boolean select);
    }
}
