/*
 * Keeps one shared set of push parsers. A default parser is built on first access, each
 * subscription key gets a full parser with a reference count, and each status gets a lite parser,
 * of which only the latest status is kept. Status values are passed to createLite as sport ids.
 * updateParams passes each name/value pair to the default parser and to every stored parser.
 */
package app.push;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.chatroom.PushRoomManager;

/**
 * 引用计数缓存
 * Singleton store of subscription parameter configs with reference counting.
 * 维护每个 key 的 {@link PushParser}，并处理 {@link PushRoomManager.PushUpdateListener} 与 {@link PushRoomManager.StatusChangeListener} 事件。
 */
public class SubscriptionCache implements PushRoomManager.PushUpdateListener, PushRoomManager.StatusChangeListener {

    /**
     * Built by the first getInstance call, which also creates the default parser.
     */
    private static SubscriptionCache instance;

    // 默认配置（非定向，例如全局/默认订阅）
    private PushParser defaultConfig = null;

    // 存储各业务 ID 对应的配置
    private Map<Integer, PushParser> configs = new ConcurrentHashMap<>(1);
     // 引用计数（key -> count）
    private Map<Integer, Integer>  refCounts = new ConcurrentHashMap<>(1);

    /**
     * Last status from onStatusChanged; it stays 0 until the first event, and a status of 0 or
     * below is never cleared when the next one arrives.
     */
    private int currentKey; // 当前正在使用的 key

    public static SubscriptionCache getInstance() {
        if (instance == null) {
            instance = new SubscriptionCache();
            instance.loadDefaults(); // 初始化默认配置
        }
        return instance;
    }

    @Override
    public void onStatusChanged(int newStatus) {
        // 创建新配置
        PushParser newConfig = SubscriptionFactory.createLite(newStatus);
        // 更新 configs
        configs.put(newStatus, newConfig);
        // 清理旧配置（只保留最新）
        if (currentKey > 0 && currentKey != newStatus) {
            // Keeps a single status parser: statuses 3 then 5 leave only key 5. Subscription keys
            // share this map, so a subscription with the same key is removed too.
            removeConfig(currentKey);
        }
        // 更新当前 key
        currentKey = newStatus;
    }

    @Override
    public void onPushUpdate(int sportId, int sourceFromId, int selectedSportId, boolean subscribe) {
        if (subscribe) {
            // 订阅/生成缓存的 key
            PushParser config = SubscriptionFactory.createFull(selectedSportId, sourceFromId);
            configs.put(sportId, config);

            // 更新引用计数
            Integer count = refCounts.get(sportId);
            // Each subscribe replaces the parser with a fresh one and adds 1 to the count,
            // starting at 1.
            refCounts.put(sportId, count != null ? count + 1 : 1);
        } else {
            // 取消订阅/减少引用
            Integer count = refCounts.get(sportId);
            // A missing count or a count of 1 drops both entries; two subscribes then one
            // unsubscribe leave count 1 and the parser in place.
            if (count == null || count - 1 <= 0) {
                configs.remove(sportId);
                refCounts.remove(sportId);
            } else {
                refCounts.put(sportId, count - 1);
            }
        }
    }

    /**
     * 加载默认配置
     */
    public void loadDefaults() {
        // 加载默认 key
        defaultConfig = SubscriptionFactory.createDefault();
    }

    /**
     * 更新参数（动态）
     */
    public void updateParams(String paramName, String value) {
        // 更新默认配置
        if (defaultConfig != null) {
            defaultConfig.parsePush(paramName, value);
        }

        // 更新所有业务 key 的配置
        if (configs != null) {
            for (PushParser parser : configs.values()) {
                if (parser != null ) {
                    parser.parsePush(paramName, value);
                }
            }
        }
    }

    /**
     * 删除指定 key 的配置
     */
    public void removeConfig(int sourceFromId) {

        if (configs != null) {
            configs.remove(sourceFromId);
        }


    }


}
