/*
 * Lets a text view shift its own edges so that it sits around a configured point instead of where
 * its parent placed it. Position and gravity values come from XML in readAttributes or from the
 * setters. layoutHorizontally and layoutVertically apply them after every measure and again just
 * before each draw. Positions are read with getDimension, so they are pixel values. A gravity of
 * 0, or any value a switch does not handle, leaves that axis alone. The setters only store values
 * and request neither layout nor redraw, so a change shows at the next measure or draw.
 */
package com.fenlelia.vip.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources2.Styleable;

/**
 * 可以定位的TextView
 */
public class PositionCenterTextView extends AppCompatTextView {
    private float horizontalPosition = 0f;
    private float verticalPosition = 0f;
    private int horizontalGravity = 0;
    private int verticalGravity = 0;

    public PositionCenterTextView(Context context) {
        super(context);
    }

    public PositionCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public PositionCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // Only the two- and three-argument constructors get here; the one-argument constructor
            // leaves all four fields at 0, so the view is never moved.
            final TypedArray attributes = getContext().obtainStyledAttributes(attrs, Styleable.positionCenterTextView);

            if (attributes != null) {
                this.setHorizontalPosition(attributes.getDimension(Styleable.positionCenterTextView_horizontalPosition, 0));
                this.setVerticalPosition(attributes.getDimension(Styleable.positionCenterTextView_verticalPosition, 0));
                this.setHorizontalGravity(attributes.getInt(Styleable.positionCenterTextView_horizontalGravity, 0));
                this.setVerticalGravity(attributes.getInt(Styleable.positionCenterTextView_verticalGravity, 0));

                attributes.recycle();
            }
        }
    }

    // gravity 1 moves the left edge, 3 moves the right edge, so the view is centered on horizontalPosition
    protected void layoutHorizontally() {
        // Uses the current laid-out width rather than the measured one. It is 0 before the first
        // layout pass, so a call from the first onMeasure works from a zero size.
        final int measuredWidth = getWidth();
        final int newLeft;

        switch (getHorizontalGravity()) {
            case 0:
                // nothing to do
                break;

            case 1:
                // With horizontalPosition 100 and width 41, the integer half is 20 and left
                // becomes 80. setLeft moves only this edge, so the width then becomes right minus
                // 80.
                newLeft = (int) (getHorizontalPosition() - measuredWidth / 2);
                setLeft(newLeft);
                break;

            case 3:
                final int newRight = (int) (getHorizontalPosition() + measuredWidth / 2);
                setRight(newRight);
                break;
        }
    }

    // gravity 2 moves the top edge, 4 moves the bottom edge, so the view is centered on verticalPosition
    protected void layoutVertically() {
        // Same approach as the horizontal case, with the current height in place of the width.
        final int measuredHeight = getHeight();
        final int newTop;

        switch (getVerticalGravity()) {
            case 0:
                // nothing to do
                break;

            case 2:
                // Example: verticalPosition 50 and height 30 give a top of 35.
                newTop = (int) (getVerticalPosition() - measuredHeight / 2);
                setTop(newTop);
                break;

            case 4:
                final int newBottom = (int) (getVerticalPosition() + measuredHeight / 2);
                setBottom(newBottom);
                break;

            default:
                // nothing to do
                break;
        }
    }

    public int getHorizontalGravity() {
        return horizontalGravity;
    }

    public float getHorizontalPosition() {
        return horizontalPosition;
    }

    public int getVerticalGravity() {
        return verticalGravity;
    }

    public float getVerticalPosition() {
        return verticalPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Edges are adjusted before super draws, so the text is drawn within the new bounds.
        layoutHorizontally();
        layoutVertically();
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super has stored the measured size.
        layoutHorizontally();
        layoutVertically();
    }

    public void setHorizontalGravity(int horizontalGravity) {
        this.horizontalGravity = horizontalGravity;
    }

    public void setHorizontalPosition(float horizontalPosition) {
        this.horizontalPosition = horizontalPosition;
    }

    public void setVerticalGravity(int verticalGravity) {
        this.verticalGravity = verticalGravity;
    }

    public void setVerticalPosition(float verticalPosition) {
        this.verticalPosition = verticalPosition;
    }
}
