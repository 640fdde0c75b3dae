/*
 * A three-state sort toggle whose icon shows default, forward or reverse order. Clicks step from 0
 * to 1, then alternate between 1 and 2, so tapping never returns to 0; only setState(0) does.
 * setState swaps the icon and notifies the listener for 1 and 2 only.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class DrameLixSortView extends FrameLayout {
    private int state = 0;
    private ImageView iconView;
    private StateChangedListener stateListener;

    public DrameLixSortView(@NonNull Context context) {
        super(context);
        init();
    }

    public DrameLixSortView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrameLixSortView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.match_lib_sort, this, true);
        iconView = findViewById(IdRes2.icon);
        // Registered through super because the override below discards listeners passed in from
        // outside.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(state == 0) {
                    setState(1);
                }else if (state == 1) {
                    setState(2);
                }else if (state == 2) {
                    setState(1);
                }
            }
        });
    }

    public int getCurrentState() {
        return state;
    }

    /**
     * Left empty, so clicks always go to the toggle and callers can't replace it.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
    }

    /**
     * Values other than 0, 1 and 2 are ignored. Resetting to 0 updates the icon without notifying,
     * while 1 and 2 notify the listener even when set from code.
     */
    public void setState(int state) {
        if (state == 0) {
            this.state = state;
            iconView.setBackgroundResource(DrawableIds.sort_default);
        }else if (state == 1) {
            this.state = state;
            iconView.setBackgroundResource(DrawableIds.sort_forward);
            if (stateListener != null) {
                stateListener.onChanged(this.state);
            }
        } else if (state == 2) {
            this.state = state;
            iconView.setBackgroundResource(DrawableIds.sort_reverse);
            if (stateListener != null) {
                stateListener.onChanged(this.state);
            }
        }
    }

    public void setStateChangedListener(StateChangedListener stateChangedListener) {
        this.stateListener = stateChangedListener;
    }

    public interface StateChangedListener {
        void onChanged(int currentState);
    }
}
