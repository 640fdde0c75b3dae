/*
 * Keeps one process-wide map from match id to MatchEventBean, created on the first getInstance
 * call. Beans are keyed by their own matchId field, so putting a second bean with the same id
 * replaces the first.
 */
package app.match.score;

import com.fenlelia.vip.baselib.data.match.MatchEventBean;

import java.util.concurrent.ConcurrentHashMap;

public class MatchEventCache {
    // 单例实例
    private static volatile MatchEventCache instance;

    // ID到对象的映射
    private ConcurrentHashMap<Integer, MatchEventBean> eventsById;

    /**
     * 私有构造函数，初始化哈希表
     */
    private MatchEventCache() {
        eventsById = new ConcurrentHashMap<>();
    }

    /**
     * 获取单例实例的静态方法
     * 使用双重检查锁定实现线程安全
     *
     * @return MatchEventCache 的单例实例
     */
    public static MatchEventCache getInstance() {
        // The outer check skips locking once the instance exists. The volatile field makes a fully
        // built instance visible to other threads.
        if (instance == null) {
            synchronized (MatchEventCache.class) {
                if (instance == null) {
                    instance = new MatchEventCache();
                }
            }
        }
        return instance;
    }

    /**
     * 根据ID获取MatchEventBean
     *
     * @param id MatchEventBean的ID
     * @return 对应ID的MatchEventBean，如果不存在返回null
     */
    public MatchEventBean getEvent(int id) {
        return eventsById.get(id);
    }

    /**
     * 向哈希表中添加MatchEventBean
     *
     * @param event 要添加的MatchEventBean
     */
    public void putEvent(MatchEventBean event) {
        // Null beans are ignored rather than stored, so getEvent never hands back a null that was
        // put on purpose.
        if (event == null) {
            return;
        }
        eventsById.put(event.matchId, event);
    }
}
