// Stand-in for SVGAPlayer's SVGAVideoEntity under the sncomponent package (not served): the same
// entity as SvgaVideoEntity.
package com.zalmebex.sncomponent.svgalib;

public class SVGAVideoEntity extends SvgaVideoEntity {

    public SVGAVideoEntity(String source, byte[] data) {
        super(source, data);
    }
}
