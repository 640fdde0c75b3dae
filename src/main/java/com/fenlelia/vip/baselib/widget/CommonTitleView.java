/*
 * Builds a title bar from an inflated layout. The three-argument constructor, which both shorter
 * ones reach, reads the CommonTitleView styled attributes into fields, inflates the layout into
 * this FrameLayout, and looks up the bar, the centre and right texts, the two icons and the
 * separator. It then applies each field to its view. Most settings are applied only when they
 * differ from their "not set" value, so a missing attribute leaves whatever the layout itself
 * declares. After construction the only entry point is getRightTextTv, which exposes the
 * right-hand text view for further changes.
 */
package com.fenlelia.vip.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.utils.StringUtils;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.Styleable;

/**
 * 通用的 title 样式
 */
public class CommonTitleView extends FrameLayout {

    /**
     * 标题栏
     */
    private FrameLayout titleBar;
    /**
     * 中间的标题
     */
    private TextView centerTextView;
    /**
     * 右边的文字，如"转播"
     */
    private TextView rightTextView;
    /**
     * 左上角的图标
     */
    private ImageView leftIcon;
    /**
     * 右上角的图标
     */
    private ImageView rightIcon;
    /**
     * 中间的标题
     */
    private String centerText;
    /**
     * 中间的标题大小
     */
    private int centerTextSize;
    /**
     * 中间的标题颜色
     */
    private int centerTextColor = 0xFF555555;
    /**
     * 右边的文字
     */
    private String rightText;
    /**
     * 右边文字的大小
     */
    private int rightTextSize;
    /**
     * 右边文字的颜色
     */
    private int rightTextColor;
    /**
     * 左边图标的资源
     */
    private int leftSrc;
    /**
     * 右边图标的资源
     */
    private int rightSrc;
    /**
     * 是否展示下划线，默认展示
     */
    private boolean showUnderline;
    /**
     * 标题背景色
     */
    private int backgroundColor = Color.WHITE;
    /**
     * 中间的文字是否显示全部，默认会显示 10 个字符长度
     */
    private boolean fullCenterTitle;

    public CommonTitleView(@NonNull Context context) {
        this(context, null);
    }

    public CommonTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * applyAttributes has to run after super, because it needs getContext and findViewById on a
     * constructed view.
     */
    public CommonTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        applyAttributes(attrs);
    }


    /**
     * 拿到自定义属性设置到控件中
     */
    private void applyAttributes(@Nullable AttributeSet attrs) {

        // A view built in code without attrs keeps the field defaults: the title and background
        // colours match the defaults below, the rest are Java defaults (0, false, null).
        if (null != attrs) {
            // The TypedArray is recycled right after the last value is read, so every getter must
            // stay above that recycle call.
            TypedArray a = getContext().obtainStyledAttributes(
                attrs, Styleable.CommonTitleView
            );

            centerText = a.getString(Styleable.CommonTitleView_ctvCenterText);
            // A default of 0 means "not set", and the size check further down then keeps the
            // layout's own text size.
            centerTextSize = a.getDimensionPixelSize(Styleable.CommonTitleView_ctvCenterTextSize, 0);
            centerTextColor = a.getColor(Styleable.CommonTitleView_ctvCenterTextColor, 0xFF555555);

            rightText = a.getString(Styleable.CommonTitleView_ctvRightText);
            // The default is Color.WHITE, which is non-zero, so with attrs the right text colour
            // is always applied by the check below. Without attrs the field stays 0 and the check
            // skips it.
            rightTextColor = a.getColor(Styleable.CommonTitleView_ctvRightTextColor, Color.WHITE);
            rightTextSize = a.getDimensionPixelSize(Styleable.CommonTitleView_ctvRightTextSize, 0);

            // A resource id of 0 means no icon, and the > 0 checks below then leave the layout's
            // image unchanged.
            leftSrc = a.getResourceId(Styleable.CommonTitleView_ctvLeftSrc, 0);
            rightSrc = a.getResourceId(Styleable.CommonTitleView_ctvRightSrc, 0);
            showUnderline = a.getBoolean(Styleable.CommonTitleView_ctvShowUnderline, true);

            backgroundColor = a.getColor(Styleable.CommonTitleView_ctvBackgroundColor, Color.WHITE);
            fullCenterTitle = a.getBoolean(Styleable.CommonTitleView_ctvFullCenterTitle, false);
            a.recycle();
        }


        // inflate 布局
        LayoutInflater.from(getContext()).inflate(LayoutRes2.m6z, this, true);

        // These lookups depend on the inflate above having attached the layout to this view. Each
        // one finds a child by id inside it.
        titleBar = findViewById(IdRes2.tw);
        centerTextView = findViewById(IdRes2.tt);
        rightTextView = findViewById(IdRes2.tq);
        leftIcon = findViewById(IdRes2.tx);
        rightIcon = findViewById(IdRes2.tf);
        View separator = findViewById(IdRes2.t3);

        // 粗体显示加大
        centerTextView.getPaint().setFakeBoldText(true);

        // Only a non-white colour is set. White, which is the default, leaves the bar background
        // from the layout untouched.
        if (backgroundColor != Color.WHITE) {
            titleBar.setBackgroundColor(backgroundColor);
        }

        // 设置数据
        if (!TextUtils.isEmpty(centerText)) {
            // An empty or null title skips setText entirely. Otherwise, unless fullCenterTitle is
            // true, the title goes through StringUtils.ellipsize with a limit of 10.
            centerTextView.setText(fullCenterTitle ? centerText : StringUtils.ellipsize(centerText, 10));
        }
        // The colour is applied unconditionally, so 0xFF555555 is used when no attribute or no
        // attrs are given.
        centerTextView.setTextColor(centerTextColor);

        if (centerTextSize > 0) {
            // COMPLEX_UNIT_PX is used because getDimensionPixelSize has already converted the
            // dimension to pixels; treating the value as sp would scale it a second time.
            centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextSize);
        }

        if (!TextUtils.isEmpty(rightText)) {
            rightTextView.setText(rightText);
        }

        // 0 acts as "not set" here. Only a view built without attrs reaches this with 0.
        if (rightTextColor != 0) {
            rightTextView.setTextColor(rightTextColor);
        }
        if (rightTextSize > 0) {
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        }

        if (leftSrc > 0) {
            leftIcon.setImageResource(leftSrc);
        }
        if (rightSrc > 0) {
            rightIcon.setImageResource(rightSrc);
        }

        // 隐藏下划线
        if (!showUnderline) {
            // INVISIBLE rather than GONE keeps the separator's space, so the bar's height does not
            // change.
            separator.setVisibility(INVISIBLE);
        }
    }

    /**
     * 获取右上角文字 tv
     */
    public TextView getRightTextTv() {
        // Returns the view found during construction, so callers can restyle it or attach
        // listeners to it afterwards.
        return rightTextView;
    }

}
