/*
 * Inflates one fixed layout into itself from every constructor; the two shorter constructors
 * forward with a null attribute set and a zero default style.
 */
package com.fenlelia.vip.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.res.LayoutIds;

public class AttentionView extends LinearLayout {

    private OnAttentionClickListener listener;

    public interface OnAttentionClickListener {

    }

    public AttentionView(Context context) {
        this(context, null);
    }

    public AttentionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttentionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Passing this as root attaches the inflated views as children of this LinearLayout.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(LayoutIds.mvm, this);
    }


    private void setOnClickListener(OnAttentionClickListener listener) {
        this.listener = listener;

    }
}
