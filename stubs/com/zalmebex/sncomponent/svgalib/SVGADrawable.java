// Stand-in for SVGAPlayer's SVGADrawable under the sncomponent package (not served).
package com.zalmebex.sncomponent.svgalib;

public class SVGADrawable extends SvgaDrawable {

    public SVGADrawable(SVGAVideoEntity videoItem) {
        super(videoItem);
    }
}
