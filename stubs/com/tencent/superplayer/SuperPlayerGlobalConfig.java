// Stand-in for Tencent SuperPlayer kit's SuperPlayerGlobalConfig (demo-kit source, not served): the
// process-wide player settings.
package com.tencent.superplayer;

public class SuperPlayerGlobalConfig {

    public static final class TXRect {
        public int x;
        public int y;
        public int width;
        public int height;

        public TXRect(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }

    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();

    public boolean enableFloatWindow = true;
    public TXRect floatViewRect = new TXRect(0, 0, 810, 540);
    /** 0 fills the view, 1 fits the video inside it. */
    public int renderMode = 0;

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }
}
