/*
 * Shows two tappable items from an inflated layout that act as a radio pair which can also be
 * cleared. A click toggles the tapped item, deselects the other, then reports a code through the
 * optional listener. getCurrentSelect derives that code from the items' selected flags, so no
 * separate state is kept.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class DrameLixFilterView extends FrameLayout {
    private ViewGroup firstItem;
    private ViewGroup secondItem;
    private SelectedChangeListener selectedChangeListener;

    public DrameLixFilterView(@NonNull Context context) {
        super(context);
        init();
    }

    public DrameLixFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrameLixFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.match_lib_filter, this, true);
        firstItem = findViewById(IdRes2.first_item);
        secondItem = findViewById(IdRes2.second_item);
        firstItem.setOnClickListener(clickListener);
        secondItem.setOnClickListener(clickListener);
    }

    /**
     * Field initialisers run before the constructor bodies call init, so this listener already
     * exists when init attaches it.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Toggling first and then clearing the partner leaves at most one item selected after
            // any click.
            setItemSelected((ViewGroup) v, !v.isSelected());
            if (v == firstItem) {
                setItemSelected(secondItem, false);
            } else if (v == secondItem) {
                setItemSelected(firstItem, false);
            }
            if (selectedChangeListener != null) {
                selectedChangeListener.onSelected(getCurrentSelect());
            }
        }
    };

    /**
     * Copies the flag onto the label and icon children too, so their state-dependent styling
     * follows the item.
     */
    private void setItemSelected(ViewGroup v, boolean isSelected) {
        if (v != null) {
            v.setSelected(isSelected);
            v.findViewById(IdRes2.label).setSelected(isSelected);
            v.findViewById(IdRes2.icon).setSelected(isSelected);
        }
    }

    /**
     * 1 means neither item, 2 the first, 3 the second; e.g. tapping the first item twice reports
     * 2, then 1.
     */
    public int getCurrentSelect() {
        if (firstItem.isSelected()) {
            return 2;
        } else if (secondItem.isSelected()) {
            return 3;
        } else {
            return 1;
        }
    }

    public void setSelectedChangeListener(SelectedChangeListener selectedChangeListener) {
        this.selectedChangeListener = selectedChangeListener;
    }

    public interface SelectedChangeListener {
        void onSelected(int currentSelect);
    }
}
