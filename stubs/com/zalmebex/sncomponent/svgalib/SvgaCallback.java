// Stand-in for the SVGA player's animation callback (not served).
package com.zalmebex.sncomponent.svgalib;

public interface SvgaCallback {

    default void onPause() {
    }

    default void onFinished() {
    }

    default void onRepeat() {
    }

    default void onStep(int frame, double percentage) {
    }

    default void onProgress(int frame, double percentage) {
    }
}
