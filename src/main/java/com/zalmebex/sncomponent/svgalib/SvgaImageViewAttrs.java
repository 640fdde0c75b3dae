/*
 * Holds styleable constants for the animation image view. The array lists attribute resource ids,
 * and each index constant names the position of one attribute in a TypedArray obtained with that
 * array. The private constructor prevents instantiation.
 */
package com.zalmebex.sncomponent.svgalib;

public final class SvgaImageViewAttrs {
    private SvgaImageViewAttrs() {
    }

    public static final int SVGAImageView_antiAlias = 0;
    public static final int SVGAImageView_autoPlay = 1;
    public static final int SVGAImageView_clearsAfterStop = 2;
    public static final int SVGAImageView_fillMode = 3;
    public static final int SVGAImageView_loopCount = 4;
    public static final int SVGAImageView_source = 5;
    public static final int[] SVGAImageView = { 2130968649, 2130968675, 2130969060, 2130969370, 2130969735, 2130970321 };
}
