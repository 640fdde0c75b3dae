/*
 * Implements each callback event as a no-op, so an instance can be passed where a callback is
 * required and ignores progress, pause and finish.
 */
package com.zalmebex.sncomponent.svgalib;

public class EmptySvgaCallback implements SvgaCallback{
    @Override
    public void onProgress(int frameIndex, double percentage) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onFinished() {

    }
}
