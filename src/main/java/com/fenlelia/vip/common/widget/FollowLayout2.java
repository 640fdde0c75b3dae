/*
 * Builds a small centered follow button from two children added in code: a 16dp image that starts
 * hidden, and a 12sp centered label set up with separate texts for the selected and unselected
 * states. Selection set on the layout is passed to the label through the setSelected override, so
 * the label must exist before that override runs.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatImageView;
import com.github.zalsabex.supportappcompat.widget.SkinCompatLinearLayout;

import constants.AppConstants;
import app.resources2.ColorResources;
import app.resources2.DrawableIds;
import app.util.ContextUtils;

public class FollowLayout2 extends SkinCompatLinearLayout {

    /**
     * Created with visibility GONE, and nothing in this class changes that, so a caller that wants
     * the icon shown must set its visibility.
     */
    ImageView icon;
    private SelectorTextView label;

    public FollowLayout2(Context context) {
        this(context, null);
    }

    public FollowLayout2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowLayout2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private ImageView createIcon() {
        SkinCompatImageView imageView = new SkinCompatImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setVisibility(GONE);
        imageView.setImageResource(DrawableIds.ic_follow);
        // The image is a fixed 16dp square, converted to pixels once when it is created.
        LayoutParams layoutParams = new LayoutParams(ContextUtils.dpToPxInt(16), ContextUtils.dpToPxInt(16));
        addView(imageView, layoutParams);
        return imageView;
    }

    private SelectorTextView createLabel() {
        SelectorTextView selectorTextView = new SelectorTextView(getContext());
        selectorTextView.setSelectedText(AppConstants.FOLLOW_SELECTED_TEXT);
        selectorTextView.setUnSelectedText(AppConstants.FOLLOW_UNSELECTED_TEXT);
        selectorTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        selectorTextView.setTextColorResource(ColorResources.color_follow_2);
        selectorTextView.setGravity(Gravity.CENTER);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(selectorTextView, layoutParams);
        return selectorTextView;
    }

    private void initViews() {
        setGravity(Gravity.CENTER);
        icon = createIcon();
        label = createLabel();
        // This runs only after both children exist because the override reads label; it copies the
        // layout's current selected state down to the label.
        setSelected(isSelected());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        label.setSelected(selected);
    }

    /**
     * The new color resource replaces the one set in createLabel, and requestLayout asks for a
     * fresh measure and layout afterwards.
     */
    public void setTextColorSelect(int res) {
        label.setTextColorResource(res);
        label.requestLayout();
    }


}
