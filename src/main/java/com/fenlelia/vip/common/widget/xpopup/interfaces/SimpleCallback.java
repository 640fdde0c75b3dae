package com.fenlelia.vip.common.widget.xpopup.interfaces;

/**
 * The callbacks of a popup: onShow when it shows, onBackPressed (true keeps it open and takes the key),
 * onDismiss when it closes.
 */
public class SimpleCallback {
    public void onShow() {
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onDismiss() {
    }
}
