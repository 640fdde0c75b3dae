/*
 * Shows a focusable popup, with outside touches enabled, next to an anchor view, wraps the content
 * in an arrow layout, and dims the host activity while it is open. bindContent must run before
 * showDimmed. bindContent stores the anchor and calls computeLocation, which fixes the vertical
 * position, content width and arrow settings. computeOffsetX then turns the anchor's x into the
 * arrow offset. showDimmed lowers the activity window alpha to 0.9, and onDismiss, registered as
 * the dismiss listener, sets it back to 1.0.
 */
package popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.fenlelia.vip.baselib.widget.bfpop.BFPopupWindowLayout;

import density.DensityUtil;
import app.log.Logger;
import app.resources2.StyleRes;
import app.support2.ScreenUtil;

public class AnchoredPopup extends PopupWindow implements PopupWindow.OnDismissListener {
    private int[] location;
    private View anchorView;
    private BFPopupWindowLayout contentLayout;
    private int contentWidth;
    private int arrowPosition;
    private int arrowDirection;
    private int anchorX;
    private Activity activity;

    /**
     * A width of zero or less, such as a wrap-content value, is replaced later by the content's
     * measured width in computeLocation.
     */
    public AnchoredPopup(Activity activity, int wrapContent, int wrapContent2) {
        this.contentWidth = wrapContent;
        initPopup(activity, wrapContent, wrapContent2);
    }

    private int getArrowPosition() {
        return this.arrowPosition;
    }

    private int getArrowDirection() {
        return this.arrowDirection;
    }

    private void initPopup(Activity activity, int width, int height) {
        this.activity = activity;
        setWidth(width);
        setHeight(height);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(this);
        setAnimationStyle(StyleRes.popp_anim);
    }

    private void setArrowPosition(int position) {
        this.arrowPosition = position;
    }

    private void setArrowDirection(int direction) {
        this.arrowDirection = direction;
    }

    /**
     * Returns {x, y}: x centres the content across the real screen width, and y places it above or
     * below the anchor. Example: screen 1080x2000, content width 400, anchor top 1200 and height
     * 100 leave 700 below, which is under 1000, so it opens above with y = 1200 - measuredHeight -
     * 50 and x = (1080 - 400) / 2 = 340.
     */
    protected int[] computeLocation(View anchor, View content) {
        int[] result = new int[2];
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        int height = anchor.getHeight();
        anchor.getWidth();
        this.anchorX = anchorLocation[0];
        int realHeight = ScreenUtil.getRealHeight(anchor.getContext());
        int realWidth = ScreenUtil.getRealWidth(anchor.getContext());
        // Specs of 0 put no limit on the content, so it reports its preferred height and width.
        content.measure(0, 0);
        int measuredHeight = content.getMeasuredHeight();
        int width = this.contentWidth;
        if (width <= 0) {
            width = content.getMeasuredWidth();
        }
        this.contentWidth = width;
        // Open above the anchor when the space below it is less than half the screen
        boolean showAbove = realHeight - anchorLocation[1] - height < realHeight / 2;
        setArrowPosition(anchorLocation[0] < width / 2 ? 3 : 2);
        setArrowDirection(showAbove ? 1 : 4);
        result[0] = (realWidth - this.contentWidth) / 2;
        result[1] = showAbove ? (anchorLocation[1] - measuredHeight) - 0 - 50 : anchorLocation[1] + height + 0;
        return result;
    }

    /**
     * Overwrites anchorX, so a second call starts from the changed value. Example: contentWidth
     * 400, anchorX 900 and anchor width 80 give 400 - 900 - 80 + 50 = -530. An anchorX of 150, not
     * above 200, is returned unchanged.
     */
    public int computeOffsetX() {
        int x = this.anchorX;
        int width = this.contentWidth;
        if (x > width / 2) {
            this.anchorX = (width - x) - this.anchorView.getWidth() + 50;
        }
        return this.anchorX;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void bindContent(View view, View anchor) {
        // Must be set before computeOffsetX runs below, because it reads this view's width.
        this.anchorView = anchor;
        this.location = computeLocation(anchor, view);
        BFPopupWindowLayout popupWindowLayout = new BFPopupWindowLayout(this.activity);
        this.contentLayout = popupWindowLayout;
        // These fixed layout params come after computeLocation has measured the view, so the
        // position is based on the size measured before them.
        view.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtil.dpToPx(136.0f), DensityUtil.dpToPx(152.0f)));
        this.contentLayout.setArrow(getArrowPosition(), getArrowDirection(), computeOffsetX());
        this.contentLayout.addView(view);
        setContentView(this.contentLayout);
    }

    public void showDimmed() {
        Logger.errorTagged("===z", "windowPos = " + this.location[1]);
        Logger.errorTagged("===z", "height = " + ScreenUtil.getRealHeight(this.activity));
        ScreenUtil.getRealHeight(this.activity);
        DensityUtil.dpToPx(100.0f);
        showAtLocation(this.anchorView, 8388661, DensityUtil.dpToPx(6.0f), this.location[1] + DensityUtil.dpToPx(45.0f));
        update();
        Window window = this.activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.9f;
        window.setAttributes(attributes);
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
        attributes.alpha = 1.0f;
        this.activity.getWindow().setAttributes(attributes);
    }
}
