/*
 * Row that inflates a title, subtitle and check icon into itself and keeps a checked flag, shown
 * by swapping the icon. State changes only through setChecked or toggle; no click handling is
 * installed here.
 */
package com.fenlelia.vip.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import skin.ColorUtils;

import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class CheckableTextViewCheckbox extends LinearLayout {

    private TextView titleView;
    private TextView subTitleView;
    private ImageView iconView;
    /**
     * Starts false without touching the icon, so until the first change the unchecked look comes
     * from the layout.
     */
    private boolean checked = false;

    public CheckableTextViewCheckbox(Context context) {
        this(context, null);
    }

    public CheckableTextViewCheckbox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableTextViewCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        // Attaching to this view returns this view, so the lookups below search the inflated
        // children.
        final View root= LayoutInflater.from(getContext()).inflate(LayoutRes2.view_checkable_checkbox,this,true);
        titleView = (TextView) root.findViewById(IdRes2.tv_title);
        subTitleView = (TextView) root.findViewById(IdRes2.tv_sub_title);
        iconView = (ImageView) root.findViewById(IdRes2.iv_check);
    }

    public boolean isChecked(){
        return checked;
    }

    public void toggle(){
        setChecked(!checked);
    }

    public void setChecked(boolean check){
        // Returns when unchanged, so setChecked(false) on a new view keeps the layout's icon. The
        // checked icon is resolved through the skin utility, while the unchecked one is set
        // straight from its resource.
        if (checked == check){
            return;
        }
        checked = check;
        if (checked){
            iconView.setImageDrawable(ColorUtils.getDrawable(getContext(),DrawableIds.ic_checkbox_checked));
        }else{
            iconView.setImageResource(DrawableIds.ic_checkbox_unchecked);
        }
    }

    public void setSubTitle(String sub){
        subTitleView.setText(sub);
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

}
