/*
 * Carries a floating window's mute and pause flags as one event object; the no-argument
 * constructor leaves both false, and toString prints both for logging.
 */
package com.fenlelia.vip.baselib.data.event;

public class FloatWindowEvent {
    private boolean muteStatus;//静音状态   true 静音 false 不静音
    private boolean pauseStatus;

    public FloatWindowEvent() {
    }

    /**
     * Sets both flags at once, taking mute first and pause second.
     */
    public FloatWindowEvent(boolean muteStatus, boolean pauseStatus) {
        this.muteStatus = muteStatus;
        this.pauseStatus = pauseStatus;
    }

    public boolean isMuteStatus() {
        return muteStatus;
    }

    public boolean isPauseStatus() {
        return pauseStatus;
    }

    public void setMuteStatus(boolean muteStatus) {
        this.muteStatus = muteStatus;
    }

    public void setPauseStatus(boolean pauseStatus) {
        this.pauseStatus = pauseStatus;
    }

    @Override
    public String toString() {
        return "FloatWindowEvent{" +
            "muteStatus=" + muteStatus +
            ", pauseStatus=" + pauseStatus +
            '}';
    }
}
