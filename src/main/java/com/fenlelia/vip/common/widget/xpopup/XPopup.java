package com.fenlelia.vip.common.widget.xpopup;

import android.content.Context;
import android.view.View;

import com.fenlelia.vip.common.widget.xpopup.core.BasePopupView;

import hd.c_2;
import imageviewer.f_2;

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
        public Builder e(boolean shadow) {
            info.shadowEnabled = shadow;
            return this;
        }

        /** Whether a touch outside closes the popup. */
        public Builder d(boolean dismissOnTouchOutside) {
            info.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /** The popup's width in pixels. */
        public Builder f(int maxWidth) {
            info.maxWidth = maxWidth;
            return this;
        }

        /** The view the popup opens next to. */
        public Builder c(View atView) {
            info.atView = atView;
            return this;
        }

        public Builder k(View atView) {
            return c(atView);
        }

        /** The gap between the popup and the view it opens next to, in pixels. */
        public Builder g(int offsetY) {
            info.offsetY = offsetY;
            return this;
        }

        /** The side of the view that the popup opens on. */
        public Builder h(c_2 position) {
            info.position = position;
            return this;
        }

        /** Told when the popup shows, is dismissed, or gets the back key. */
        public Builder j(f_2 callback) {
            info.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }

        public BasePopupView b(BasePopupView popupView) {
            return asCustom(popupView);
        }
    }
}
