// Stand-in for the SVGA player's video entity (zalmebex sncomponent wraps SVGAPlayer; not served):
// a parsed animation's source and length. The SVGA content is not decoded here (no renderer),
// only its bytes are kept.
package com.zalmebex.sncomponent.svgalib;

public class SvgaVideoEntity {

    private final String source;
    private final byte[] data;
    private final int frames;
    private final int fps;

    public SvgaVideoEntity(String source, byte[] data) {
        this(source, data, 20, 20);
    }

    public SvgaVideoEntity(String source, byte[] data, int frames, int fps) {
        this.source = source;
        this.data = data;
        this.frames = frames;
        this.fps = fps;
    }

    public String getSource() {
        return source;
    }

    public byte[] getData() {
        return data;
    }

    public int getFrames() {
        return frames;
    }

    public int getFPS() {
        return fps;
    }
}
