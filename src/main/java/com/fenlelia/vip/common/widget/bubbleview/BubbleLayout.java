/*
 * Draws a rounded rectangle and a triangle as one filled path behind its children.
 * setArrowDirection reserves room for the arrow as padding on that side. onDraw fits the box
 * inside the padding and puts the arrow tip on the view's outer edge. The arrow's place along the
 * side comes from arrowPos, which follows the policy, the target and the delta, and is clamped
 * away from the corners.
 */
package com.fenlelia.vip.common.widget.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A rounded box with an arrow on one side, pointing at a target view (or at its own middle or
 * ends), for popups and tips.
 */
public class BubbleLayout extends FrameLayout {
    public enum ArrowDirection { None, Left, Up, Right, Down }

    public enum ArrowPosPolicy { TargetCenter, SelfBegin, SelfEnd }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();
    private final float arrowSize;
    private final float radius;
    private ArrowDirection direction = ArrowDirection.None;
    private ArrowPosPolicy policy = ArrowPosPolicy.TargetCenter;
    private View target;
    private int delta;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are in dp: at density 2 the arrow is 12 px deep and the corner radius is 8 px.
        float d = getResources().getDisplayMetrics().density;
        arrowSize = 6 * d;
        radius = 4 * d;
        paint.setColor(0xE6333333);
        // FrameLayout skips onDraw by default; without this call the bubble shape would not be
        // drawn.
        setWillNotDraw(false);
    }

    public void setArrowDirection(ArrowDirection direction) {
        this.direction = direction;
        int a = (int) arrowSize;
        // Only the arrow's side gets padding, equal to the arrow depth, so children sit inside the
        // box. Any padding set earlier on the other sides is replaced by 0.
        setPadding(direction == ArrowDirection.Left ? a : 0, direction == ArrowDirection.Up ? a : 0,
                direction == ArrowDirection.Right ? a : 0, direction == ArrowDirection.Down ? a : 0);
        invalidate();
    }

    public void setArrowPosPolicy(ArrowPosPolicy policy) {
        this.policy = policy;
        invalidate();
    }

    public void setArrowTo(View target) {
        this.target = target;
        invalidate();
    }

    public void setArrowPosDelta(int delta) {
        this.delta = delta;
        invalidate();
    }

    /** Where along its side the arrow sits, in this view's coordinates. */
    private float arrowPos(boolean horizontalSide) {
        float length = horizontalSide ? getWidth() : getHeight();
        float pos;
        if (policy == ArrowPosPolicy.SelfBegin) pos = radius + arrowSize;
        else if (policy == ArrowPosPolicy.SelfEnd) pos = length - radius - arrowSize;
        else if (target != null) {
            // The screen positions of both views give the target's centre relative to this view,
            // even when the two views have different parents.
            int[] me = new int[2], it = new int[2];
            getLocationOnScreen(me);
            target.getLocationOnScreen(it);
            pos = horizontalSide ? it[0] - me[0] + target.getWidth() / 2f : it[1] - me[1] + target.getHeight() / 2f;
        } else pos = length / 2f;
        pos += delta;
        // Clamping keeps the arrow base clear of the rounded corners. At density 2 on a 300 px
        // width the range is 20..280, so a target centre at 10 becomes 20.
        return Math.max(radius + arrowSize, Math.min(length - radius - arrowSize, pos));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        box.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        path.reset();
        path.addRoundRect(box, radius, radius, Path.Direction.CW);
        if (direction == ArrowDirection.Up || direction == ArrowDirection.Down) {
            float x = arrowPos(true);
            // The base sits on the box edge and the tip on the view's edge, spanning the padding
            // that setArrowDirection reserved.
            float base = direction == ArrowDirection.Up ? box.top : box.bottom;
            float tip = direction == ArrowDirection.Up ? 0 : getHeight();
            // The triangle's base is 2×arrowSize wide, centred on x.
            path.moveTo(x - arrowSize, base);
            path.lineTo(x, tip);
            path.lineTo(x + arrowSize, base);
            path.close();
        } else if (direction == ArrowDirection.Left || direction == ArrowDirection.Right) {
            float y = arrowPos(false);
            float base = direction == ArrowDirection.Left ? box.left : box.right;
            float tip = direction == ArrowDirection.Left ? 0 : getWidth();
            path.moveTo(base, y - arrowSize);
            path.lineTo(tip, y);
            path.lineTo(base, y + arrowSize);
            path.close();
        }
        // With direction None only the box is drawn.
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
