/*
 * Draws a speech-bubble shape: a rectangle, with or without rounded corners, plus a triangular
 * arrow on one side. The constructor calls appendPath, which picks a builder for the arrow
 * direction and traces a closed Path for the fill. When strokeWidth is positive it traces a
 * second, identical Path for the outline, and both are inset by half the stroke width. draw paints
 * the fill and then the outline from these prebuilt paths, in the coordinates of the RectF given
 * at construction; the paths are not rebuilt afterwards.
 */
package bubble;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class BubbleDrawable extends Drawable {

    /**
     * 箭头宽度
     */
    private float arrowWidth;

    /**
     * 箭头高度
     */
    private float arrowHeight;

    /**
     * 圆角半径
     */
    private float cornerRadius;

    /**
     * 箭头位置的偏移量，用于调整箭头的位置
     */
    private float arrowOffset;

    /**
     * 描边画笔的宽度
     */
    private float strokeWidth;

    /**
     * 描边画笔
     */
    private Paint strokePaint;

    /**
     * 添充画笔
     */
    private Paint fillPaint;

    /**
     * 尺寸
     */
    private RectF bounds;

    /**
     * 需要填充的路径
     */
    private Path fillPath;

    /**
     * 描边路径
     */
    private Path strokePath;

    /**
     * For TOP and BOTTOM, arrowWidth is the arrow's base along x, starting at bounds.left +
     * arrowOffset, and arrowHeight is how far the arrow sticks out, which the body gives up in
     * height. For LEFT and RIGHT, arrowWidth is how far the arrow sticks out and arrowHeight is
     * its span along y, starting at y = arrowOffset, which is not added to bounds.top.
     */
    public BubbleDrawable(RectF bounds, float arrowWidth, float cornerRadius, float arrowHeight, float arrowOffset, float strokeWidth, int borderColor, int fillColor, ArrowDirection arrowDirection) {
        this.fillPath = new Path();
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bounds = bounds;
        this.arrowWidth = arrowWidth;
        this.cornerRadius = cornerRadius;
        this.arrowHeight = arrowHeight;
        this.arrowOffset = arrowOffset;
        this.strokeWidth = strokeWidth;

        fillPaint.setColor(fillColor);

        // The fill path uses the same inset as the stroke path, so the outline covers its edges.
        float inset = strokeWidth > 0 ? strokeWidth / 2 : 0;
        // The fill path is built for every stroke width; with strokeWidth 0 the inset is 0 and the
        // fill runs along bounds itself.
        appendPath(arrowDirection, fillPath, inset);

        // strokePaint and strokePath stay null when strokeWidth is 0 or less; draw tests the same
        // condition before it uses them.
        if (strokeWidth > 0) {
            // Unlike fillPaint, this paint is made without ANTI_ALIAS_FLAG.
            strokePaint = new Paint();
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(borderColor);
            strokePath = new Path();
            // The stroke path is inset by half of strokeWidth, and the stroke is centred on that
            // path. Example: strokeWidth 4 and bounds.left 0 put the path at x=2, with ink from
            // x=0 to 4.
            appendPath(arrowDirection, strokePath, inset);
        }
    }

    /**
     * Starts on the top edge at left + cornerRadius + offset and runs clockwise: top edge,
     * top-right arc, right edge, bottom-right arc, then the body's bottom edge at bounds.bottom -
     * arrowHeight from right to left through the arrow, then the bottom-left arc, left edge and
     * top-left arc. Each arc oval is about cornerRadius across, so the curve radius is about half
     * of it (20 gives 10 when offset is 0), and arcTo joins each arc start to the current point
     * with a straight line.
     */
    private void buildRoundedBottomPath(RectF bounds, Path path, float offset) {
        path.moveTo(bounds.left + cornerRadius + offset, bounds.top + offset);
        path.lineTo(bounds.width() - cornerRadius - offset, bounds.top + offset);
        path.arcTo(new RectF(bounds.right - cornerRadius, bounds.top + offset, bounds.right - offset, bounds.top + cornerRadius), 270, 90);
        path.lineTo(bounds.right - offset, bounds.bottom - arrowHeight - cornerRadius - offset);
        path.arcTo(new RectF(bounds.right - cornerRadius, bounds.bottom - cornerRadius - arrowHeight, bounds.right - offset, bounds.bottom - arrowHeight - offset), 0, 90);
        path.lineTo(bounds.left + arrowWidth + arrowOffset - (offset / 2), bounds.bottom - arrowHeight - offset);
        // The tip sits 2 * offset above bounds.bottom, and each base point moves offset / 2 toward
        // the arrow centre; with strokeWidth 4, offset is 2, the tip is at bounds.bottom - 4 and
        // each base point moves by 1.
        path.lineTo(bounds.left + arrowOffset + arrowWidth / 2, bounds.bottom - offset - offset);
        path.lineTo(bounds.left + arrowOffset + (offset / 2), bounds.bottom - arrowHeight - offset);
        // Math.min keeps this point short of the bottom-left corner: with arrowOffset 5 and
        // cornerRadius 20 it lands at left + 5 + offset, just beside the arrow's base, and
        // otherwise at left + cornerRadius + offset.
        path.lineTo(bounds.left + Math.min(cornerRadius, arrowOffset) + offset, bounds.bottom - arrowHeight - offset);
        path.arcTo(new RectF(bounds.left + offset, bounds.bottom - cornerRadius - arrowHeight, bounds.left + cornerRadius, bounds.bottom - arrowHeight - offset), 90, 90);
        path.lineTo(bounds.left + offset, bounds.top + cornerRadius + offset);
        path.arcTo(new RectF(bounds.left + offset, bounds.top + offset, bounds.left + cornerRadius, bounds.top + cornerRadius), 180, 90);
        path.close();
    }

    /**
     * Follows the same outline as buildRoundedBottomPath with square corners; the two points
     * before the left edge lie on one horizontal line.
     */
    private void buildBottomPath(RectF bounds, Path path, float offset) {
        path.moveTo(bounds.left + offset, bounds.top + offset);
        path.lineTo(bounds.right - offset, bounds.top + offset);
        path.lineTo(bounds.right - offset, bounds.bottom - arrowHeight - offset);
        path.lineTo(bounds.left + arrowWidth + arrowOffset - (offset / 2), bounds.bottom - arrowHeight - offset);
        path.lineTo(bounds.left + arrowOffset + arrowWidth / 2, bounds.bottom - offset - offset);
        path.lineTo(bounds.left + arrowOffset + (offset / 2), bounds.bottom - arrowHeight - offset);
        path.lineTo(bounds.left + arrowOffset + offset, bounds.bottom - arrowHeight - offset);
        path.lineTo(bounds.left + offset, bounds.bottom - arrowHeight - offset);
        path.lineTo(bounds.left + offset, bounds.top + offset);
        path.close();
    }

    /**
     * Traces the body from bounds.left + arrowWidth clockwise round its four rounded corners, then
     * up its left edge through the arrow. The lower base is at y = arrowOffset + arrowHeight and
     * the upper base at y = arrowOffset, each moved offset / 2 toward the tip. The tip is at x =
     * bounds.left + 2 * offset, half way between the bases.
     */
    private void buildRoundedLeftPath(RectF bounds, Path path, float offset) {
        path.moveTo(bounds.left + arrowWidth + cornerRadius + offset, bounds.top + offset);
        path.lineTo(bounds.width() - cornerRadius - offset, bounds.top + offset);
        path.arcTo(new RectF(bounds.right - cornerRadius, bounds.top + offset, bounds.right - offset, bounds.top + cornerRadius), 270, 90);
        path.lineTo(bounds.right - offset, bounds.bottom - cornerRadius - offset);
        path.arcTo(new RectF(bounds.right - cornerRadius, bounds.bottom - cornerRadius, bounds.right - offset, bounds.bottom - offset), 0, 90);
        path.lineTo(bounds.left + arrowWidth + cornerRadius + offset, bounds.bottom - offset);
        path.arcTo(new RectF(bounds.left + arrowWidth + offset, bounds.bottom - cornerRadius, bounds.left + arrowWidth + cornerRadius, bounds.bottom - offset), 90, 90);
        path.lineTo(bounds.left + arrowWidth + offset, arrowHeight + arrowOffset - (offset / 2));
        path.lineTo(bounds.left + offset + offset, arrowOffset + arrowHeight / 2);
        path.lineTo(bounds.left + arrowWidth + offset, arrowOffset + (offset / 2));
        path.lineTo(bounds.left + arrowWidth + offset, bounds.top + cornerRadius + offset);
        path.arcTo(new RectF(bounds.left + arrowWidth + offset, bounds.top + offset, bounds.left + arrowWidth + cornerRadius, bounds.top + cornerRadius), 180, 90);
        path.close();
    }

    /**
     * Square-cornered form of buildRoundedLeftPath, with the same arrow points.
     */
    private void buildLeftPath(RectF bounds, Path path, float offset) {
        path.moveTo(bounds.left + arrowWidth + offset, bounds.top + offset);
        path.lineTo(bounds.width() - offset, bounds.top + offset);
        path.lineTo(bounds.right - offset, bounds.bottom - offset);
        path.lineTo(bounds.left + arrowWidth + offset, bounds.bottom - offset);
        path.lineTo(bounds.left + arrowWidth + offset, arrowHeight + arrowOffset - (offset / 2));
        path.lineTo(bounds.left + offset + offset, arrowOffset + arrowHeight / 2);
        path.lineTo(bounds.left + arrowWidth + offset, arrowOffset + (offset / 2));
        path.lineTo(bounds.left + arrowWidth + offset, bounds.top + offset);
        path.close();
    }

    /**
     * The rounded builders are used only when cornerRadius is positive and the inset does not
     * exceed it; cornerRadius 8 with strokeWidth 20 gives offset 10, so both paths take the square
     * builder. Each *_CENTER constant takes the same branch as its plain direction, so arrowOffset
     * alone places the arrow. A null direction makes the switch throw NullPointerException.
     */
    private void appendPath(ArrowDirection direction, Path path, float offset) {
        switch (direction) {
            case TOP_CENTER:
            case TOP:
                if (cornerRadius > 0 && (offset <= 0 || offset <= cornerRadius))
                    buildRoundedTopPath(bounds, path, offset);
                else
                    buildTopPath(bounds, path, offset);
                break;
            case BOTTOM:
            case BOTTOM_CENTER:
                if (cornerRadius > 0 && (offset <= 0 || offset <= cornerRadius))
                    buildRoundedBottomPath(bounds, path, offset);
                else
                    buildBottomPath(bounds, path, offset);
                break;
            case LEFT:
            case LEFT_CENTER:
                if (cornerRadius > 0 && (offset <= 0 || offset <= cornerRadius))
                    buildRoundedLeftPath(bounds, path, offset);
                else
                    buildLeftPath(bounds, path, offset);
                break;
            case RIGHT:
            case RIGHT_CENTER:
                if (cornerRadius > 0 && (offset <= 0 || offset <= cornerRadius))
                    buildRoundedRightPath(bounds, path, offset);
                else
                    buildRightPath(bounds, path, offset);
                break;
        }
    }

    /**
     * Mirrors the left variant: the body's right edge is at bounds.right - arrowWidth and the tip
     * at bounds.right - 2 * offset, and the arrow is traced from top to bottom.
     */
    private void buildRoundedRightPath(RectF bounds, Path path, float offset) {
        path.moveTo(bounds.left + cornerRadius + offset, bounds.top + offset);
        path.lineTo(bounds.width() - cornerRadius - arrowWidth - offset, bounds.top + offset);
        path.arcTo(new RectF(bounds.right - cornerRadius - arrowWidth, bounds.top + offset, bounds.right - arrowWidth - offset, bounds.top + cornerRadius), 270, 90);
        path.lineTo(bounds.right - arrowWidth - offset, arrowOffset + (offset / 2));
        path.lineTo(bounds.right - offset - offset, arrowOffset + arrowHeight / 2);
        path.lineTo(bounds.right - arrowWidth - offset, arrowOffset + arrowHeight - (offset / 2));
        path.lineTo(bounds.right - arrowWidth - offset, bounds.bottom - cornerRadius - offset);
        path.arcTo(new RectF(bounds.right - cornerRadius - arrowWidth, bounds.bottom - cornerRadius, bounds.right - arrowWidth - offset, bounds.bottom - offset), 0, 90);
        path.lineTo(bounds.left + arrowWidth + offset, bounds.bottom - offset);
        path.arcTo(new RectF(bounds.left + offset, bounds.bottom - cornerRadius, bounds.left + cornerRadius, bounds.bottom - offset), 90, 90);
        // No lineTo comes before this arc; the straight left edge is the line that arcTo draws
        // from the end of the bottom-left arc to the start of this one.
        path.arcTo(new RectF(bounds.left + offset, bounds.top + offset, bounds.left + cornerRadius, bounds.top + cornerRadius), 180, 90);
        path.close();
    }

    /**
     * Square-cornered form of buildRoundedRightPath, with the same arrow points.
     */
    private void buildRightPath(RectF bounds, Path path, float offset) {
        path.moveTo(bounds.left + offset, bounds.top + offset);
        path.lineTo(bounds.width() - arrowWidth - offset, bounds.top + offset);
        path.lineTo(bounds.right - arrowWidth - offset, arrowOffset + (offset / 2));
        path.lineTo(bounds.right - offset - offset, arrowOffset + arrowHeight / 2);
        path.lineTo(bounds.right - arrowWidth - offset, arrowOffset + arrowHeight - (offset / 2));
        path.lineTo(bounds.right - arrowWidth - offset, bounds.bottom - offset);
        path.lineTo(bounds.left + offset, bounds.bottom - offset);
        path.lineTo(bounds.left + offset, bounds.top + offset);
        path.close();
    }

    /**
     * Starts on the body's top edge at bounds.top + arrowHeight and draws the arrow first: left
     * base, then the tip at bounds.top + 2 * offset, then the right base. It then goes clockwise
     * round the body's four corners.
     */
    private void buildRoundedTopPath(RectF bounds, Path path, float offset) {
        // Math.min keeps the start inside the top-left corner when arrowOffset exceeds
        // cornerRadius.
        path.moveTo(bounds.left + Math.min(arrowOffset, cornerRadius) + offset, bounds.top + arrowHeight + offset);
        path.lineTo(bounds.left + arrowOffset + (offset / 2), bounds.top + arrowHeight + offset);
        path.lineTo(bounds.left + arrowWidth / 2 + arrowOffset, bounds.top + offset + offset);
        path.lineTo(bounds.left + arrowWidth + arrowOffset - (offset / 2), bounds.top + arrowHeight + offset);
        path.lineTo(bounds.right - cornerRadius - offset, bounds.top + arrowHeight + offset);
        path.arcTo(new RectF(bounds.right - cornerRadius, bounds.top + arrowHeight + offset, bounds.right - offset, bounds.top + cornerRadius + arrowHeight), 270, 90);
        path.lineTo(bounds.right - offset, bounds.bottom - cornerRadius - offset);
        path.arcTo(new RectF(bounds.right - cornerRadius, bounds.bottom - cornerRadius, bounds.right - offset, bounds.bottom - offset), 0, 90);
        path.lineTo(bounds.left + cornerRadius + offset, bounds.bottom - offset);
        path.arcTo(new RectF(bounds.left + offset, bounds.bottom - cornerRadius, bounds.left + cornerRadius, bounds.bottom - offset), 90, 90);
        path.lineTo(bounds.left + offset, bounds.top + arrowHeight + cornerRadius + offset);
        path.arcTo(new RectF(bounds.left + offset, bounds.top + offset + arrowHeight, bounds.left + cornerRadius, bounds.top + cornerRadius + arrowHeight), 180, 90);
        path.close();
    }

    /**
     * Square-cornered form that starts and ends at bounds.left + arrowOffset + offset on the top
     * edge before closing.
     */
    private void buildTopPath(RectF bounds, Path path, float offset) {
        path.moveTo(bounds.left + arrowOffset + offset, bounds.top + arrowHeight + offset);
        path.lineTo(bounds.left + arrowOffset + (offset / 2), bounds.top + arrowHeight + offset);
        path.lineTo(bounds.left + arrowWidth / 2 + arrowOffset, bounds.top + offset + offset);
        path.lineTo(bounds.left + arrowWidth + arrowOffset - (offset / 2), bounds.top + arrowHeight + offset);
        path.lineTo(bounds.right - offset, bounds.top + arrowHeight + offset);
        path.lineTo(bounds.right - offset, bounds.bottom - offset);
        path.lineTo(bounds.left + offset, bounds.bottom - offset);
        path.lineTo(bounds.left + offset, bounds.top + arrowHeight + offset);
        path.lineTo(bounds.left + arrowOffset + offset, bounds.top + arrowHeight + offset);
        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
        // The fill goes first, so the outline drawn over it covers the fill's edge.
        canvas.drawPath(fillPath, fillPaint);
        if (strokeWidth > 0) {
            canvas.drawPath(strokePath, strokePaint);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        // The cast truncates toward zero: a height of 100.7 reports 100.
        return (int) bounds.height();
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) bounds.width();
    }

    @Override
    public int getOpacity() {
        // Always reports TRANSLUCENT, whatever the colours or alpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Only forwards to Drawable; the paths keep the geometry computed in the constructor.
        super.onBoundsChange(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the fill paint gets the alpha; the outline keeps the alpha of borderColor.
        fillPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Like setAlpha, this changes only the fill paint.
        fillPaint.setColorFilter(colorFilter);
    }
}
