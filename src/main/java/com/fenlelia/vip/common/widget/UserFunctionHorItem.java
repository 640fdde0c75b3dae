/*
 * Builds a single row from an inflated layout with a left icon, a center text, a right text and a
 * right icon, each filled from XML attributes. The constructors read the attributes and then call
 * initViews, which inflates the layout into this frame and shows or hides each part: an absent
 * drawable or empty text sets that view to GONE. The two public helpers apply the same rule and
 * can be called again later to change one part.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlelia.vip.baselib.utils.DensityUtils;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.Styleable;

public class UserFunctionHorItem extends FrameLayout {
    private String centerText, rightText;
    private Drawable leftIcon, rightIcon;
    private TextView centerTextView, rightTextView;
    private ImageView leftImageView, rightImageView;

    public UserFunctionHorItem(Context context) {
        super(context);
        // With no attributes all four values stay null, so every part starts hidden.
        initAttributes(context, null);
    }

    public UserFunctionHorItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public UserFunctionHorItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.UserFunctionHorItem);
            if (typedArray != null) {
                leftIcon = typedArray.getDrawable(Styleable.UserFunctionHorItem_iv_left);
                rightIcon = typedArray.getDrawable(Styleable.UserFunctionHorItem_iv_right);
                centerText = typedArray.getString(Styleable.UserFunctionHorItem_tv_center_text);
                rightText = typedArray.getString(Styleable.UserFunctionHorItem_tv_right_text);
                typedArray.recycle();
            }
        }
        initViews();
    }

    private void initViews() {
        // Clearing first means this frame holds only the one inflated layout.
        removeAllViews();
        // Passing this as root attaches the inflated layout and returns this frame, so the lookups
        // below search its children.
        View view = View.inflate(getContext(), LayoutRes2.user_function_hor_item, this);
        centerTextView = view.findViewById(IdRes2.tv_center);
        rightTextView = view.findViewById(IdRes2.tv_right);
        leftImageView = view.findViewById(IdRes2.iv_left);
        rightImageView = view.findViewById(IdRes2.iv_right);

        setTextOrHide(centerTextView, centerText);
        setTextOrHide(rightTextView, rightText);

        setImageOrHide(leftImageView, leftIcon);
        setImageOrHide(rightImageView, rightIcon);

    }

    public void setImageOrHide(ImageView imageView, Drawable drawable) {
        if (drawable == null) DensityUtils.setVisibilityIfChanged(imageView, View.GONE);
        else {
            DensityUtils.setVisibilityIfChanged(imageView, View.VISIBLE);
            imageView.setImageDrawable(drawable);
        }
    }

    public void setTextOrHide(TextView textView, String text) {
        // TextUtils.isEmpty treats null and an empty string alike, so both hide the view.
        if (TextUtils.isEmpty(text)) DensityUtils.setVisibilityIfChanged(textView, View.GONE);
        else {
            DensityUtils.setVisibilityIfChanged(textView, View.VISIBLE);
            textView.setText(text);
        }
    }

}
