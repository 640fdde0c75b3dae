// Stand-in for DanmakuFlameMaster's BaseDanmaku (library not served): one danmaku (bullet comment)
// with its type, show time, text style and the size its cache stuffer measured.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_SCROLL_LR = 6;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;

    public CharSequence text;
    public float textSize;
    public int textColor;
    public int textShadowColor;
    public int borderColor;
    public byte priority;
    public boolean isLive;
    public Object tag;
    public float paintWidth;
    public float paintHeight;
    /** Row the view places it on; -1 until placed. */
    public int line = -1;
    public boolean shown;

    private final int type;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
