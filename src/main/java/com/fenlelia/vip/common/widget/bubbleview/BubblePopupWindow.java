/*
 * Shows a content view inside a BubbleLayout as a popup beside an anchor view, with an arrow and
 * an animation style that follow the requested AnchorPosition. showBubbleAt measures the content,
 * then computeLayout fills a PopupLayoutState by calling the horizontal, max-width and vertical
 * helpers in turn. The result sets the width, the animation, the bubble's arrow and the gravity
 * and offsets for showAtLocation. A main-looper Handler drives optional auto-dismiss; dismiss()
 * cancels the pending runnable, and showBubbleAt re-arms it after showing.
 */
package com.fenlelia.vip.common.widget.bubbleview;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import density.DensityUtils;

import app.util.ContextUtils;

import app.resources2.StyleRes;

@SuppressLint("RtlHardcoded")
/**
 * 气泡弹出窗口
 */
public class BubblePopupWindow extends PopupWindow {

    private BubbleLayout bubble;
    /**
     * Gap kept between the bubble and the display edges: it shrinks the measuring bounds on both
     * sides and is passed to the width and centring calculations.
     */
    private int margin = DensityUtils.dpToPx(2f);
    /**
     * Stays 0 in this class; showBubbleAt hands it to bubble.setArrowPosDelta on every show.
     */
    private int arrowPosDelta = 0;

    private long autoDismissDelay = 0;
    /**
     * Bound to the main looper so dismissRunnable runs on the UI thread whichever thread calls
     * setAutoDismissDelay.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };


    /**
     * 构造函数
     * @param contentView   气泡中显示的内容视图
     * @param bubble        气泡布局容器，非空
     */
    public BubblePopupWindow(View contentView, BubbleLayout bubble) {
        // The popup wraps its content; showBubbleAt resets both sizes to WRAP_CONTENT on each show
        // and may then cap the width.
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The null check can only follow super(), which Java requires first; it stops showBubbleAt
        // from failing later on bubble calls.
        if (bubble == null) {
            throw new NullPointerException("Bubble can not be null");
        }
        this.bubble = bubble;
        // A transparent background leaves only the bubble's own drawing visible around the
        // content.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both dismiss behaviours start on; callers can turn them off with the two setters after
        // construction.
        setTouchDismissible(true);
        setClickToDismiss(true);
    }

    private static int getArrowAnimationStyle(BubbleLayout.ArrowDirection arrowDirection) {
        switch(arrowDirection) {
            case Up:
                return StyleRes.AnimationArrowUp;
            case Down:
                return StyleRes.AnimationArrowDown;
            case Left:
                return StyleRes.AnimationArrowLeft;
            case Right:
                return StyleRes.AnimationArrowRight;
            case None:
                return StyleRes.AnimationArrowNone;
        }
        return StyleRes.AnimationArrowNone;
    }

    private static int getViewDisplayOffset(View anchorView) {
        // The value becomes displayOffset and is used only in computeVerticalPosition.
        return ContextUtils.getNavigationBarHeight(anchorView);
    }

    private static void computeLayout(
            int displayWidth,
            int displayHeight,
            int displayOffset,
            Rect anchorRect,
            int width,
            int height,
            AnchorPosition anchorPos,
            int offsetX,
            int offsetY,
            int margin,
            PopupLayoutState state) {
        // Steps run in a fixed order: arrow direction and animation first, then gravity is cleared
        // to 0 so the horizontal and vertical helpers can OR their flags into it.
        state.arrowDirection = anchorPos.getArrowDirection();
        state.animationStyle = getArrowAnimationStyle(state.arrowDirection);
        state.gravity = 0;
        // Horizontal must run before vertical: its centred case assigns Gravity.CENTER_HORIZONTAL
        // instead of OR-ing it, which would wipe any vertical flag set earlier.
        computeHorizontalPosition(displayWidth, anchorRect, width, anchorPos, offsetX, margin, state);
        // maxWidth depends on offsetX and margin but not on the measured width; showBubbleAt
        // compares the two.
        computeMaxWidth(displayWidth, anchorRect, anchorPos, offsetX, margin, state);
        computeVerticalPosition(displayHeight, displayOffset, anchorRect, anchorPos, offsetY, state);

        BubbleLayout.ArrowPosPolicy arrowPosPolicy;
        // Up and Down arrows come only from a vertical anchor with a horizontal code other than
        // Left or Right, so the horizontal code decides where along the edge the arrow sits. Left
        // and Right arrows use the vertical code the same way, and None falls to TargetCenter.
        switch(state.arrowDirection) {
            case Up:
            case Down:
                switch(anchorPos.getHorizontalPosition()) {
                    case AnchorPosition.HorizontalCenter:
                        arrowPosPolicy = BubbleLayout.ArrowPosPolicy.TargetCenter;
                        break;
                    case AnchorPosition.HorizontalLeftOverlap:
                        arrowPosPolicy = BubbleLayout.ArrowPosPolicy.SelfBegin;
                        break;
                    case AnchorPosition.HorizontalRightOverlap:
                        arrowPosPolicy = BubbleLayout.ArrowPosPolicy.SelfEnd;
                        break;
                    default:
                        arrowPosPolicy = BubbleLayout.ArrowPosPolicy.TargetCenter;
                        break;
                }
                break;
            case Left:
            case Right:
                switch(anchorPos.getVerticalPosition()) {
                    case AnchorPosition.VerticalCenter:
                        arrowPosPolicy = BubbleLayout.ArrowPosPolicy.TargetCenter;
                        break;
                    case AnchorPosition.VerticalTopOverlap:
                        arrowPosPolicy = BubbleLayout.ArrowPosPolicy.SelfBegin;
                        break;
                    case AnchorPosition.VerticalBottomOverlap:
                        arrowPosPolicy = BubbleLayout.ArrowPosPolicy.SelfEnd;
                        break;
                    default:
                        arrowPosPolicy = BubbleLayout.ArrowPosPolicy.TargetCenter;
                        break;
                }
                break;
            default:
                arrowPosPolicy = BubbleLayout.ArrowPosPolicy.TargetCenter;
                break;
        }
        state.arrowPosPolicy = arrowPosPolicy;
    }

    private static void computeMaxWidth(
            int displayWidth,
            Rect anchorRect,
            AnchorPosition anchorPos,
            int offsetX,
            int margin,
            PopupLayoutState state
    ) {
        // The limit is the room on the side the bubble grows toward. Example with displayWidth
        // 1080, anchor left 300, right 500, offsetX 0, margin 5: HorizontalLeft gives 300 - 0 - 5
        // = 295, HorizontalRight gives 1080 - 500 - 0 - 5 = 575, HorizontalCenter gives 1080 - 10
        // = 1070.
        int maxWidth;
        switch(anchorPos.getHorizontalPosition()) {
            case AnchorPosition.HorizontalCenter:
                maxWidth = displayWidth - margin * 2;
                break;
            case AnchorPosition.HorizontalLeft:
                maxWidth = anchorRect.left - offsetX - margin;
                break;
            case AnchorPosition.HorizontalLeftOverlap:
                maxWidth = displayWidth - anchorRect.left - offsetX - margin;
                break;
            case AnchorPosition.HorizontalRight:
                maxWidth = displayWidth - anchorRect.right - offsetX - margin;
                break;
            case AnchorPosition.HorizontalRightOverlap:
                maxWidth = anchorRect.right - offsetX - margin;
                break;
            default:
                // An unknown horizontal code returns without writing, so state.maxWidth keeps its
                // default 0.
                return;
        }
        state.maxWidth = maxWidth;
    }

    private static void computeHorizontalPosition(
        int displayWidth,
        Rect anchorRect,
        int width,
        AnchorPosition anchorPosition,
        int offsetX,
        int margin,
        PopupLayoutState state
    ) {
        int posX;
        switch (anchorPosition.getHorizontalPosition()) {
            case AnchorPosition.HorizontalCenter: {
                int centerX = anchorRect.centerX();
                // Centring needs half the content width plus the margin free on each side of the
                // anchor's centre. When the left side lacks it, the bubble is pinned margin from
                // the left edge; when only the right side lacks it, margin from the right edge.
                int requiredWidth = width / 2 + margin;
                if (centerX >= requiredWidth) {
                    if (displayWidth - anchorRect.centerX() >= requiredWidth) {
                        state.gravity = Gravity.CENTER_HORIZONTAL;
                        // With CENTER_HORIZONTAL the x offset counts from the display centre.
                        // Example: displayWidth 1080, centre 300, width 200, margin 5:
                        // requiredWidth 105 fits on both sides, so posX = 300 - 540 = -240.
                        // offsetX is not applied in this case.
                        posX = anchorRect.centerX() - displayWidth / 2;
                    } else {
                        state.gravity |= Gravity.RIGHT;
                        posX = margin;
                    }
                } else {
                    state.gravity |= Gravity.LEFT;
                    posX = margin;
                }
                state.popupX = posX;
                break;
            }
            case AnchorPosition.HorizontalLeft: {
                // Under Gravity.RIGHT the x offset counts from the right edge, so displayWidth
                // minus the anchor's left puts the bubble's right edge on the anchor's left edge;
                // with width 1080 and left 300 that is 780.
                state.gravity |= Gravity.RIGHT;
                posX = displayWidth - anchorRect.left;
                state.popupX = posX + offsetX;
                break;
            }
            case AnchorPosition.HorizontalLeftOverlap: {
                // Overlap cases align the bubble with one anchor edge and let it extend over the
                // anchor: LeftOverlap starts at the anchor's left, RightOverlap ends at the
                // anchor's right.
                state.gravity |= Gravity.LEFT;
                posX = anchorRect.left;
                state.popupX = posX + offsetX;
                break;
            }
            case AnchorPosition.HorizontalRight: {
                state.gravity |= Gravity.LEFT;
                posX = anchorRect.right;
                state.popupX = posX + offsetX;
                break;
            }
            case AnchorPosition.HorizontalRightOverlap: {
                state.gravity |= Gravity.RIGHT;
                posX = displayWidth - anchorRect.right;
                state.popupX = posX + offsetX;
                break;
            }
            default:
                break;
        }
    }

    private static void computeVerticalPosition(
        int displayHeight,
        int displayOffset,
        Rect anchorRect,
        AnchorPosition anchorPosition,
        int offsetY,
        PopupLayoutState state
    ) {
        int posY;
        switch (anchorPosition.getVerticalPosition()) {
            case AnchorPosition.VerticalCenter:
                state.gravity |= Gravity.CENTER_VERTICAL;
                // CENTER_VERTICAL measures y from the display centre, and half of displayOffset is
                // also taken off. Example: centreY 900, displayOffset 100, displayHeight 2000
                // gives 900 - 50 - 1000 = -150.
                posY = anchorRect.centerY() - displayOffset / 2 - displayHeight / 2;
                state.popupY = posY;
                break;
            case AnchorPosition.VerticalBottom:
                // Under Gravity.TOP, y is the anchor's bottom, so the bubble starts right below
                // the anchor.
                state.gravity |= Gravity.TOP;
                posY = anchorRect.bottom;
                state.popupY = posY + offsetY;
                break;
            case AnchorPosition.VerticalBottomOverlap:
                state.gravity |= Gravity.BOTTOM;
                posY = displayHeight + displayOffset - anchorRect.bottom;
                state.popupY = posY + offsetY;
                break;
            case AnchorPosition.VerticalTop:
                state.gravity |= Gravity.BOTTOM;
                // Under Gravity.BOTTOM, y counts up from the bottom edge, and displayOffset is
                // added to the height. Example: height 2000, offset 100, anchor top 500 gives
                // 1600, so the bubble sits above the anchor.
                posY = displayHeight + displayOffset - anchorRect.top;
                state.popupY = posY + offsetY;
                break;
            case AnchorPosition.VerticalTopOverlap:
                state.gravity |= Gravity.TOP;
                posY = anchorRect.top;
                state.popupY = posY + offsetY;
                break;
            default:
                break;
        }
    }

    private static Rect getWindowRect(View anchorView) {
        // Uses window coordinates rather than screen coordinates; the rect takes the view's
        // current size, which is 0 until the anchor has been laid out.
        int[] pos = new int[2];
        anchorView.getLocationInWindow(pos);
        return new Rect(pos[0], pos[1], pos[0] + anchorView.getWidth(), pos[1] + anchorView.getHeight());
    }

    /**
     * Scratch result of one computeLayout call; showBubbleAt creates a fresh instance per show, so
     * no values carry over between shows.
     */
    private class PopupLayoutState {
        int maxWidth;
        int gravity;
        int animationStyle;
        int popupX, popupY;
        BubbleLayout.ArrowDirection arrowDirection;
        BubbleLayout.ArrowPosPolicy arrowPosPolicy;
    }

    @Override
    public void dismiss() {
        // Cancelling first keeps a timer from an earlier show from closing the window after it is
        // shown again.
        handler.removeCallbacks(dismissRunnable);
        super.dismiss();
    }

    /**
     * 设置延迟自动消失时间，为0表示不自动消失。
     * @param delay 延迟时间（毫秒）
     */
    public void setAutoDismissDelay(long delay) {
        // Any pending timer is removed before posting, so at most one dismissRunnable is queued; a
        // delay of 0 or less only cancels.
        handler.removeCallbacks(dismissRunnable);
        // The delay is kept so showBubbleAt can re-arm it after each show; calling this before the
        // window is shown already starts the countdown.
        this.autoDismissDelay = delay;
        if (autoDismissDelay > 0) {
            handler.postDelayed(dismissRunnable, autoDismissDelay);
        }
    }

    /**
     * 设置点击后直接消失
     * @param bClickToDismiss   true表示设置，false表示不设置
     */
    public void setClickToDismiss(boolean bClickToDismiss) {
        // Replaces any click listener already on the content view; passing false sets null, which
        // also clears a listener set elsewhere.
        getContentView().setOnClickListener(bClickToDismiss ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        } : null);
    }

    /**
     * 设置点击外部后弹出窗口消失
     * @param bTouchDismissible true表示设置，false表示不设置
     */
    public void setTouchDismissible(boolean bTouchDismissible) {
        // Focusable is tied to the same flag as outside touches, so turning outside dismissal off
        // also makes the popup non-focusable.
        setOutsideTouchable(bTouchDismissible);
        setFocusable(bTouchDismissible);
    }

    /**
     * 显示气泡在锚点控件的指定位置
     * @param anchorView    锚点控件
     * @param anchorPos     锚定位置信息
     * @param offsetX       气泡偏移量X
     * @param offsetY       气泡偏移量Y
     */
    public void showBubbleAt(View anchorView, AnchorPosition anchorPos, int offsetX, int offsetY) {

        // Closing first also cancels any pending auto-dismiss, which is why the timer is re-armed
        // at the end.
        dismiss();

        // Sizes come from the system display metrics, not from the anchor's window.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        int windowOffset = getViewDisplayOffset(anchorView);
        Rect anchorRect = getWindowRect(anchorView);

        // AT_MOST lets the content be smaller than the display minus the margin on both sides but
        // never larger; the measured width then drives centring and the max-width cap.
        getContentView().measure(
            View.MeasureSpec.makeMeasureSpec(screenWidth - margin * 2, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(screenHeight - margin * 2, View.MeasureSpec.AT_MOST));

        int width = getContentView().getMeasuredWidth();
        int height = getContentView().getMeasuredHeight();

        PopupLayoutState state = new PopupLayoutState();
        computeLayout(screenWidth, screenHeight, windowOffset, anchorRect, width, height, anchorPos, offsetX, offsetY, margin, state);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(state.animationStyle);
        // Example: content measured at 600 with maxWidth 575 gets a fixed width of 575; content
        // measured at 500 keeps WRAP_CONTENT.
        if (width > state.maxWidth) {
            setWidth(state.maxWidth);
        }

        // The bubble's arrow is set before showAtLocation, from the same state that positions the
        // window.
        bubble.setArrowDirection(state.arrowDirection);
        bubble.setArrowPosPolicy(state.arrowPosPolicy);
        bubble.setArrowTo(anchorView);
        bubble.setArrowPosDelta(arrowPosDelta);
        showAtLocation(anchorView, state.gravity, state.popupX, state.popupY);

        if (autoDismissDelay > 0) {
            setAutoDismissDelay(autoDismissDelay);
        }

    }
}
