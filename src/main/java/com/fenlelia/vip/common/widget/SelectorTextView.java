/*
 * Extends the skin-aware text view so that changing the selected state can also swap its text,
 * pixel size and weight between two variants defined in attributes. The attributes are read once
 * during construction. setSelected applies each pair only when both halves are configured, then
 * passes the state to the base view.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatTextView;

import app.resources2.Styleable;

public class SelectorTextView extends SkinCompatTextView {

    /**
     * 选中的状态文字
     */
    private String selectedText;

    /**
     * 非选中的状态文字
     */
    private String unselectedText;

    /**
     * 选中的字体大小
     */
    private float selectedTextSize;

    /**
     * 非选中的字体大小
     */
    private float unselectedTextSize;

    /**
     * 选中的字体加粗否
     */
    private float selectedBold;

    /**
     * 非选中的字体加粗否
     */
    private float unselectedBold;

    public SelectorTextView(Context context) {
        this(context, null);
    }

    public SelectorTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectorTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        try {
            TypedArray array = context.obtainStyledAttributes(attrs, Styleable.SelectorTextView, defStyleAttr, 0);
            selectedText = array.getString(Styleable.SelectorTextView_selectedText);
            unselectedText = array.getString(Styleable.SelectorTextView_unselectedText);
            // Sizes come back in pixels; -1 marks an unset size and turns off size switching.
            unselectedTextSize = array.getDimension(Styleable.SelectorTextView_unselectedTextSize,-1);
            selectedTextSize= array.getDimension(Styleable.SelectorTextView_selectedTextSize,-1);
            // Bold flags are integers stored as floats. A value of 1 means bold, and any other
            // value except the -1 default means normal.
            unselectedBold = array.getInteger(Styleable.SelectorTextView_unselectedBold,-1);
            selectedBold= array.getInteger(Styleable.SelectorTextView_selectedBold,-1);
            array.recycle();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void dispatchSetSelected(boolean selected) {
        super.dispatchSetSelected(selected);

    }

    public String getSelectedText() {
        return selectedText;
    }

    public String getUnSelectedText() {
        return unselectedText;
    }

    @Override
    public void setSelected(boolean selected) {
        // The text swaps only when both strings are set; an empty string leaves the current text
        // unchanged for that state.
        if (selectedText != null && unselectedText != null ){
            if (selected ) {
                if (!TextUtils.isEmpty(selectedText)) {
                    setText(selectedText);
                }
            } else {
                if (!TextUtils.isEmpty(unselectedText)) {
                    setText(unselectedText);
                }
            }
        }

        // Example: with 14px selected and 12px unselected, the size switches between those two
        // values; if either is -1, the size is left alone.
        if (selectedTextSize != -1 && unselectedTextSize != -1){
            if (selected){
                setTextSize(TypedValue.COMPLEX_UNIT_PX,selectedTextSize);
            }else{
                setTextSize(TypedValue.COMPLEX_UNIT_PX,unselectedTextSize);
            }
        }

        if (selectedBold != -1 && unselectedBold != -1){
            // Example: with selectedBold 1 and unselectedBold 0, the text is bold when selected
            // and normal when not.
            boolean isBold = selected ? selectedBold == 1: unselectedBold == 1;
            Typeface font = isBold ? Typeface.defaultFromStyle(Typeface.BOLD): Typeface.defaultFromStyle(Typeface.NORMAL);
            setTypeface(font);
        }

        // The base call runs last, so the text, size and typeface are already in place when the
        // selected state propagates.
        super.setSelected(selected);
    }

    /**
     * Loads a ColorStateList from the resource, so state-dependent colours can follow the selected
     * state.
     */
    public void setTextColorResource(int colorRes) {
        setTextColor(androidx.core.content.ContextCompat.getColorStateList(getContext(), colorRes));
    }

    /**
     * Takes effect on the next setSelected call; the text on screen is not updated here.
     */
    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
    }

    public void setUnSelectedText(String unSelectedText) {
        this.unselectedText = unSelectedText;
    }
}
