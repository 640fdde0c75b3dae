/*
 * Delayed task that stops the activity's playback unless its video already moved to the floating
 * window.
 */
package com.fenlelia.vip.hxty3.ui.activity;

class ResetTask implements Runnable {
    final MatchDetailESportsActivity activity;

    ResetTask(MatchDetailESportsActivity example) {
        this.activity = example;
    }

    @Override
    public void run() {
        if (!activity.pipEntered) {
            activity.stopVideoPlayback();
        }
    }
}
