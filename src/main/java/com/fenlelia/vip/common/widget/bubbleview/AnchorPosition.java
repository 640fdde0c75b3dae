/*
 * Holds a horizontal and a vertical placement code for a bubble relative to its anchor view, and
 * derives from them the arrow direction that BubblePopupWindow gives its BubbleLayout. An arrow is
 * chosen only when exactly one axis places the bubble outside the anchor. The popup window also
 * reads both codes back to pick gravity, offsets, maximum width and arrow policy.
 */
package com.fenlelia.vip.common.widget.bubbleview;

/**
 * 锚定的水平位置，垂直位置。同时指定用于计算 ArrowDirection
 */
public class AnchorPosition {


    /**
     * 水平方向定位
     */
    public static final int HorizontalLeft = 1;  // :锚点的左侧
    /**
     * The horizontal and vertical codes reuse the same values 0 to 4, so a value only has meaning
     * together with the axis it was passed for.
     */
    public static final int HorizontalRight = 2;  // :锚点的右侧
    public static final int HorizontalCenter = 0;  // :居中
    public static final int HorizontalLeftOverlap = 3;  // :和锚点的左边缘对齐
    public static final int HorizontalRightOverlap = 4;  // :和锚点的右边缘对齐


    /**
     * 垂直方向定位
     */
    public static final int VerticalTop = 1;  // :锚点的顶部
    public static final int VerticalBottom = 2;  // :锚点的底部
    public static final int VerticalCenter = 0;  // :居中
    public static final int VerticalBottomOverlap = 4;  // :和锚点的底部，纵向对齐
    public static final int VerticalTopOverlap = 3;  // :和锚点的顶部，纵向对齐


    private int horizontalPosition;
    private int verticalPosition;

    /**
     * 构造函数
     * @param nHorizontalPosition : 水平位置
     * @param nVerticalPosition ：垂直位置
     */
    public AnchorPosition(int nHorizontalPosition, int nVerticalPosition) {
        // Neither value is checked; a code outside 0 to 4 yields ArrowDirection.None here and
        // falls to the default arms of BubblePopupWindow's switches.
        this.horizontalPosition = nHorizontalPosition;
        this.verticalPosition = nVerticalPosition;
    }

    /**
     * 判断水平位置是否在锚点的左侧或右侧
     * @return 在的话即 true
     */
    private boolean isHorizontalAnchored() {
        return horizontalPosition == HorizontalLeft || horizontalPosition == HorizontalRight;
    }

    /**
     * 判断垂直位置是否在锚点的顶部或底部
     * @return 在的话即 true
     */
    private boolean isVerticalAnchored() {
        return verticalPosition == VerticalTop || verticalPosition == VerticalBottom;
    }

    /**
     * 获取气泡箭头方向
     * @return 气泡箭头方向
     */
    public BubbleLayout.ArrowDirection getArrowDirection() {
        BubbleLayout.ArrowDirection arrowDirection = BubbleLayout.ArrowDirection.None;
        // Example: HorizontalRight with VerticalCenter puts the bubble right of the anchor, so the
        // arrow points Left; HorizontalLeft with VerticalTop anchors both axes and gives None.
        if (isHorizontalAnchored() && ! isVerticalAnchored()) {
            if (horizontalPosition == HorizontalRight) {
                arrowDirection = BubbleLayout.ArrowDirection.Left;
            } else if (horizontalPosition == HorizontalLeft) {
                arrowDirection = BubbleLayout.ArrowDirection.Right;
            }
        } else if ( ! isHorizontalAnchored() && isVerticalAnchored()) {
            if (verticalPosition == VerticalBottom) {
                arrowDirection = BubbleLayout.ArrowDirection.Up;
            } else if (verticalPosition == VerticalTop) {
                arrowDirection = BubbleLayout.ArrowDirection.Down;
            }
        }
        return arrowDirection;
    }

    /**
     * 获取水平位置
     * @return 水平位置
     */
    public int getHorizontalPosition() {
        return horizontalPosition;
    }

    /**
     * 获取垂直位置
     * @return 垂直位置
     */
    public int getVerticalPosition() {
        return verticalPosition;
    }

}
