/*
 * Text view with a checked flag, shown by its text colour, the view's selected state and,
 * optionally, a check mark drawable at the right end. The flag and both colours are read from
 * layout attributes once, at construction. setChecked updates all three signals together, and the
 * colours are resolved through the skin utility with a plain resource lookup as fallback.
 */
package com.fenlelia.vip.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.github.zalsabex.supportappcompat.widget.SkinCompatTextView;

import skin.ColorUtils;

import app.resources2.ColorResources;
import app.resources2.DrawableIds;
import app.resources2.Styleable;

public class CheckableTextView extends SkinCompatTextView {

    private boolean checked = false;
    /**
     * When true, the check drawable replaces the compound drawables while the view is checked.
     */
    private boolean checkedByRightImg = false;
    @ColorInt
    private int checkColor ;

    @ColorInt
    private int uncheckColor ;

    public CheckableTextView(Context context) {
        this(context, null);
    }

    public CheckableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, Styleable.CheckableTextView, defStyleAttr, 0);
        readAttributes(context,a);
        a.recycle();
        // Text colour, selected state and the right drawable follow the initial checked state.
        updateTextColor();
        setSelected(checked);
        // Unlike setChecked, an unchecked start leaves drawables from the layout in place.
        if (checked && checkedByRightImg){
            setCompoundDrawablesWithIntrinsicBounds(0,0,DrawableIds.ic_check_right,0);
        }
    }

    /**
     * Both colours default to the white resource when the attribute is absent. If the skin utility
     * throws, the same resource ID is resolved with Resources.getColor.
     */
    private void readAttributes(Context context, TypedArray a) {
        checked = a.getBoolean(Styleable.CheckableTextView_checked, false);
        checkedByRightImg = a.getBoolean(Styleable.CheckableTextView_checkedByRightImg, false);
        try{
            checkColor = ColorUtils.getColor(getContext(),a.getResourceId(Styleable.CheckableTextView_check_color, ColorResources.white));
        }catch (Exception ex){
            checkColor = context.getResources().getColor( a.getResourceId(Styleable.CheckableTextView_check_color, ColorResources.white));
        }
        try{
            uncheckColor = ColorUtils.getColor(getContext(),a.getResourceId(Styleable.CheckableTextView_uncheck_color, ColorResources.white));
        }catch (Exception ex){
            uncheckColor = context.getResources().getColor( a.getResourceId(Styleable.CheckableTextView_uncheck_color, ColorResources.white));
        }
    }

    private void updateTextColor(){
        int color = checked? checkColor : uncheckColor;
        setTextColor(color);
    }

    public void setChecked(boolean checked) {
        // No-op when the state is unchanged, so repeated calls leave colour and drawables alone.
        if (this.checked == checked){
            return;
        }
        setSelected(checked);
        this.checked = checked;
        int color = checked? checkColor : uncheckColor;
        setTextColor(color);
        // The right drawable is shown only when checkedByRightImg is set and the view is checked.
        if (checkedByRightImg && checked){
            setCompoundDrawablesWithIntrinsicBounds(0,0,DrawableIds.ic_check_right,0);
        }else{
            // Whenever the state changes and no check mark is due, all four compound drawables are
            // cleared, including any set in layout.
            setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
    }
}
