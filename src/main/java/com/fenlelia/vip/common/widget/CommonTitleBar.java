/*
 * Builds the title bar in code: the constructor adds each child view with RelativeLayout rules,
 * reads the title texts and the two custom-slot layouts from XML attributes, and routes the clicks
 * of the four fixed views through onClick to one listener. onMeasure keeps the bar as tall as its
 * content when its height is not fixed. The status-bar setters reach the hosting Activity by
 * unwrapping the view's context.
 */
package com.fenlelia.vip.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.WindowCompat;

import com.fenlelia.vip.R;

/**
 * The screens' title bar: a back button on the left, a centred title, a right text and a right
 * button, and a slot on each side for a screen's own views (the layouts named by app:leftCustomView
 * and app:rightCustomView). A click hands the listener the clicked view and its action:
 * 2 = left button, 3 = right text, 4 = right button, 9 = title.
 */
public class CommonTitleBar extends RelativeLayout implements View.OnClickListener {
    /**
     * These codes reach the listener as its action argument.
     */
    private static final int ACTION_LEFT_BUTTON = 2;
    private static final int ACTION_RIGHT_TEXT = 3;
    private static final int ACTION_RIGHT_BUTTON = 4;
    private static final int ACTION_CENTER_TEXT = 9;

    /** Receives the bar's clicks; a listener overrides the one method it names. */
    public interface OnTitleBarListener {
        /**
         * The bar calls only onClicked, and each default forwards to the next, so a listener may
         * override any one of the five and still get every click; onTitleClick ends the chain
         * doing nothing. Overriding an earlier one cuts off the later ones.
         */
        default void onClicked(View v, int action, String extra) {
            onAction(v, action, extra);
        }

        default void onAction(View v, int action, String extra) {
            onTitleBarAction(v, action, extra);
        }

        default void onTitleBarAction(View v, int action, String extra) {
            onTitleBarClick(v, action, extra);
        }

        default void onTitleBarClick(View v, int action, String extra) {
            onTitleClick(v, action, extra);
        }

        default void onTitleClick(View v, int action, String extra) {
        }
    }

    /** The same listener as a single method, for lambdas. */
    public interface f_2 extends OnTitleBarListener {
        /**
         * This is the single abstract method, so a lambda can implement it.
         */
        void a(View v, int action, String extra);

        /**
         * Replaces the head of the chain so clicks reach a.
         */
        @Override
        default void onClicked(View v, int action, String extra) {
            a(v, action, extra);
        }
    }

    private final ImageButton leftImageButton;
    private final ImageButton rightImageButton;
    private final TextView centerTextView;
    private final TextView rightTextView;
    private final FrameLayout leftCustomView;
    private final FrameLayout rightCustomView;
    private final View bottomLine;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 44dp in pixels sizes both buttons and the minimum height; at density 3 it is 132px.
        int side = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        leftImageButton = new ImageButton(context);
        // A platform icon until setLeftImageResource replaces it.
        leftImageButton.setImageResource(android.R.drawable.ic_media_previous);
        leftImageButton.setBackground(null);
        leftImageButton.setContentDescription("back");
        LayoutParams lp = new LayoutParams(side, side);
        lp.addRule(ALIGN_PARENT_START);
        lp.addRule(CENTER_VERTICAL);
        addView(leftImageButton, lp);

        // Added after the back button at the same edge, so its views sit over the button's area.
        leftCustomView = new FrameLayout(context);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_START);
        addView(leftCustomView, lp);

        centerTextView = new TextView(context);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerTextView.setGravity(Gravity.CENTER);
        centerTextView.setSingleLine();
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(centerTextView, lp);

        rightImageButton = new ImageButton(context);
        rightImageButton.setBackground(null);
        // Hidden until setRightImageResource gives it an image.
        rightImageButton.setVisibility(GONE);
        lp = new LayoutParams(side, side);
        lp.addRule(ALIGN_PARENT_END);
        lp.addRule(CENTER_VERTICAL);
        addView(rightImageButton, lp);

        rightTextView = new TextView(context);
        rightTextView.setGravity(Gravity.CENTER);
        // A quarter of the 44dp side on each side, which is 11dp.
        rightTextView.setPadding(side / 4, 0, side / 4, 0);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_END);
        addView(rightTextView, lp);

        // Added last on the right, so it is drawn over the right text and button at the same edge.
        rightCustomView = new FrameLayout(context);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_END);
        addView(rightCustomView, lp);

        bottomLine = new View(context);
        bottomLine.setBackgroundColor(0xFFE5E5E5);
        // One pixel high, whatever the density.
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomLine, lp);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        // 0 when the attribute is absent, which leaves that slot empty.
        int left = a.getResourceId(R.styleable.CommonTitleBar_leftCustomView, 0);
        int right = a.getResourceId(R.styleable.CommonTitleBar_rightCustomView, 0);
        centerTextView.setText(a.getText(R.styleable.CommonTitleBar_centerText));
        rightTextView.setText(a.getText(R.styleable.CommonTitleBar_rightText));
        a.recycle();
        // A custom left view replaces the back button; a custom right view leaves the right text
        // and button in place.
        if (left != 0) {
            LayoutInflater.from(context).inflate(left, leftCustomView);
            leftImageButton.setVisibility(GONE);
        }
        if (right != 0) LayoutInflater.from(context).inflate(right, rightCustomView);
        // Keeps the bar at least 44dp tall even when its content is smaller.
        setMinimumHeight(side);
        leftImageButton.setOnClickListener(this);
        rightImageButton.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        centerTextView.setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wrapping its content: the slots that match the parent and the bottom line aligned to the
        // parent's bottom would stretch the bar to all the height it is offered, so measure the
        // content first and lay the bar out at that height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // For example, a bar offered at most 800px is measured here at its content's height,
            // at least 44dp, and that becomes the exact height.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        // An exact height from the parent is used as given.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        // Without a listener, every click is ignored.
        if (listener == null) return;
        // Buttons pass null as the extra; the right text and the title pass their current text.
        if (v == leftImageButton) listener.onClicked(v, ACTION_LEFT_BUTTON, null);
        else if (v == rightTextView) listener.onClicked(v, ACTION_RIGHT_TEXT, rightTextView.getText().toString());
        else if (v == rightImageButton) listener.onClicked(v, ACTION_RIGHT_BUTTON, null);
        else if (v == centerTextView) listener.onClicked(v, ACTION_CENTER_TEXT, centerTextView.getText().toString());
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    /**
     * A lambda can only match this overload, since OnTitleBarListener has no abstract method.
     */
    public void setListener(f_2 listener) {
        this.listener = listener;
    }

    public void setCenterTitle(String title) {
        centerTextView.setText(title);
    }

    public void setCenterTextColor(int color) {
        centerTextView.setTextColor(color);
    }

    public void setRightTextColor(int color) {
        rightTextView.setTextColor(color);
    }

    /**
     * Only sets the image; if a custom left view hid the button, it stays hidden.
     */
    public void setLeftImageResource(Drawable drawable) {
        leftImageButton.setImageDrawable(drawable);
    }

    public void setRightImageResource(Drawable drawable) {
        rightImageButton.setImageDrawable(drawable);
        // A null drawable hides the right button again.
        rightImageButton.setVisibility(drawable != null ? VISIBLE : GONE);
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public View getLeftCustomView() {
        return leftCustomView;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }

    /** 0: dark status-bar icons (light bar), 1: light icons (dark bar). */
    public void setStatusBarMode(int mode) {
        // Does nothing when the view's context leads to no Activity.
        Activity a = findActivity();
        if (a != null) {
            // Mode 0 asks for a light status bar, so dark icons; any other value gives light
            // icons.
            WindowCompat.getInsetsController(a.getWindow(), a.getWindow().getDecorView()).setAppearanceLightStatusBars(mode == 0);
        }
    }

    public void setStatusBarColor(int color) {
        Activity a = findActivity();
        // Same lookup; without an Activity, the colour is not set.
        if (a != null) a.getWindow().setStatusBarColor(color);
    }

    public void showBottomLine(boolean show) {
        bottomLine.setVisibility(show ? VISIBLE : GONE);
    }

    private Activity findActivity() {
        // Unwraps context wrappers until an Activity or a plain context is reached; an application
        // context yields null.
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** Re-reads themed colours; skinned subclasses override it. */
    public void applySkin() {
    }
}
