// Stand-in for DanmakuFlameMaster's AndroidDisplayer (library not served): only the drawing config
// handed to cache stuffers.
package master.flame.danmaku.danmaku.model.android;

public class AndroidDisplayer {

    public static class DisplayerConfig {
        public boolean hasStroke;
        public boolean hasShadow = true;
    }
}
