/*
 * Footer row for a hot item: it inflates a layout holding three icon and text pairs. A tap on any
 * of the three icons is forwarded to a single OnFooterActionListener. Views are bound during
 * construction, so they exist before a listener can be attached.
 */
package com.fenlelia.vip.main.anchor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.res.ViewIds;
import res.LayoutIds;

public class AnchorFindHotItemFooter extends LinearLayout implements View.OnClickListener {
    public AnchorFindHotItemFooter(Context context) {
        this(context, null);
    }

    public AnchorFindHotItemFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, with null attributes and default style 0.
     */
    public AnchorFindHotItemFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The layout is inflated with this view as its parent, so its children attach directly. Only
     * the icons get click handling; the text views do not.
     */
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_anchor_find_hot_item_footer, this);

        firstIcon = findViewById(ViewIds.iv_footer_first);
        firstText = findViewById(ViewIds.tv_footer_first);
        secondIcon = findViewById(ViewIds.iv_footer_second);
        secondText = findViewById(ViewIds.tv_footer_second);
        thirdIcon = findViewById(ViewIds.iv_footer_third);
        thirdText = findViewById(ViewIds.tv_footer_third);

        firstIcon.setOnClickListener(this);
        secondIcon.setOnClickListener(this);
        thirdIcon.setOnClickListener(this);
    }


    private ImageView firstIcon;
    private TextView firstText;
    private ImageView secondIcon;
    private TextView secondText;
    private ImageView thirdIcon;
    private TextView thirdText;

    /**
     * Set through the OnFooterActionListener overload of setOnClickListener. While it is null,
     * icon taps are ignored.
     */
    private OnFooterActionListener actionListener;

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's ID, so each icon reaches its own callback.
        int id = v.getId();

        if (ViewIds.iv_footer_first == id) {
            if (actionListener != null) actionListener.onFirstClick(v);
        } else if (ViewIds.iv_footer_second == id) {
            if (actionListener != null) actionListener.onSecondClick(v);
        } else if (ViewIds.iv_footer_third == id) {
            if (actionListener != null) actionListener.onThirdClick(v);
        }
    }

    public void setData(HotItemData data) {
        throw new NullPointerException();
    }


    public static class HotItemData {

    }

    /**
     * This is an overload taking OnFooterActionListener. It does not call or replace
     * View.setOnClickListener(View.OnClickListener).
     */
    public void setOnClickListener(OnFooterActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Each callback receives the icon view that was tapped.
     */
    public interface OnFooterActionListener {
        void onFirstClick(View view);

        void onSecondClick(View view);

        void onThirdClick(View view);
    }
}
