package com.fenlelia.vip.common.widget.xpopup;

import android.content.Context;
import android.view.View;

import com.fenlelia.vip.common.widget.xpopup.core.BasePopupView;
import com.fenlelia.vip.common.widget.xpopup.enums.PopupPosition;
import com.fenlelia.vip.common.widget.xpopup.interfaces.SimpleCallback;


/**
 * Sets up how a popup is shown and hands it back ready for show().
 */
public final class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final BasePopupView.PopupInfo info = new BasePopupView.PopupInfo();

        public Builder(Context context) {
        }

        /** Whether the screen behind is dimmed. */
        public Builder hasShadowBg(boolean shadow) {
            info.shadowEnabled = shadow;
            return this;
        }

        /** Whether a touch outside closes the popup. */
        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            info.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /** The popup's width in pixels. */
        public Builder maxWidth(int maxWidth) {
            info.maxWidth = maxWidth;
            return this;
        }

        /** The view the popup opens next to. */
        public Builder atView(View atView) {
            info.atView = atView;
            return this;
        }

        public Builder watchView(View atView) {
            return atView(atView);
        }

        /** The gap between the popup and the view it opens next to, in pixels. */
        public Builder offsetY(int offsetY) {
            info.offsetY = offsetY;
            return this;
        }

        /** The side of the view that the popup opens on. */
        public Builder popupPosition(PopupPosition position) {
            info.position = position;
            return this;
        }

        /** Told when the popup shows, is dismissed, or gets the back key. */
        public Builder setPopupCallback(SimpleCallback callback) {
            info.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }
    }
}
