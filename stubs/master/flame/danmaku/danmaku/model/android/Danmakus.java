// Stand-in for DanmakuFlameMaster's Danmakus (library not served): a list of danmakus in time order.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

/**
 * Keeps danmakus in time order; addItem places equal times after earlier arrivals.
 */
public class Danmakus implements IDanmakus {

    private final List<BaseDanmaku> items = new ArrayList<>();

    public void addItem(BaseDanmaku danmaku) {
        int i = items.size();
        while (i > 0 && items.get(i - 1).getTime() > danmaku.getTime()) i--;
        items.add(i, danmaku);
    }

    public List<BaseDanmaku> items() {
        return items;
    }

    public void clear() {
        items.clear();
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public BaseDanmaku last() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }
}
