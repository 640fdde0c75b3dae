// Stand-in for DanmakuFlameMaster's IDanmakus (library not served): a set of danmakus.
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {

    int size();

    BaseDanmaku last();
}
