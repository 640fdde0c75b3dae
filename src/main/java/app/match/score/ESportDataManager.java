/*
 * Forwards e-sport score pushes, received as JSON strings on the "esportScore" bus key once
 * subscribe() has run. Each push is parsed into ESportPush and kept only when the main tab is 0,
 * the score sub-tab is 1, the push has a match id and events, and its sport matches the selected
 * league tab. A kept push starts the push animation and is reposted as an object on
 * "MATCH_PUSH_SCORE". The single instance is built lazily by the holder class.
 */
package app.match.score;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.fenlelia.vip.common.api.bean.ScoreLeagueTabBean;
import com.fenlelia.vip.common.im.entity.ESportPush;
import com.fenlelia.vip.common.im.entity.ESportPushEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import app.state2.LeagueTabSource;

import app.util.MmkvUtils;

import app.sportpush.PushAnimManager;

import app.util.JsonUtil;

/**
 * ESport数据管理器单例类
 * 
 * 用于管理ESport推送数据的单例类，负责订阅和取消订阅ESport推送消息
 */
public class ESportDataManager {

    /**
     * 私有构造函数
     */
    private ESportDataManager() {
    }

    /**
     * 获取ESportDataManager的单例实例
     * 
     * @return ESportDataManager的单例实例
     */
    public static ESportDataManager getInstance() {
        // The holder class is initialised on first access, so the instance is created once, under
        // the JVM's class-initialisation locking.
        return SingletonHolder.INSTANCE;
    }

    /**
     * 比赛推分数观察者
     * 处理ESport比赛分数推送消息
     */
    private final Observer<String> matchObserver = match -> handleMatchPush(match);
    
    /**
     * 处理ESport比赛推分数消息
     * 
     * @param match 比赛推消息的JSON字符串
     */
    private static void handleMatchPush(String match) {
        Log.e("ESportDataManager", "matchObserver: " + match);
        // Both tab preferences are read before any parsing, so pushes arriving on other screens
        // cost no JSON work; the defaults 0 and -1 fail this check.
        if (MmkvUtils.getIntOrDefault("KEY_MAIN_SCORE_TBA_SELECTED", 0) == 1
                && MmkvUtils.getIntOrDefault("KEY_MAIN_TBA_SELECTED", -1) == 0) {
            if (TextUtils.isEmpty(match)) {
                return;
            }
            try {
                // Any exception from parsing or the checks below is caught at the end and printed,
                // dropping that push.
                ESportPush esportPush = JsonUtil.parseObject(match, ESportPush.class);
                if (TextUtils.isEmpty(esportPush.getMatchId())) {
                    return;
                }
                List<ESportPushEvent> eventList = esportPush.getEvents();
                if (null == eventList || eventList.isEmpty()) {
                    return;
                }
                // 获取当前选中的联赛标签
                ScoreLeagueTabBean selectLeagueTab = LeagueTabSource.Companion.get().getValue();
                if (null == selectLeagueTab) {
                    return;
                }
                // 只处理当前选中运动类型的推送
                if (!TextUtils.equals(String.valueOf(esportPush.getSportId()), selectLeagueTab.getSportId())) {
                    return;
                }

                // The animation starts before the repost, and both happen only after every filter
                // above has passed.
                PushAnimManager.getInstance().showPushAnim(esportPush);

                // 通知UI层处理推送事件
                LiveEventBus.get("MATCH_PUSH_SCORE", ESportPush.class).post(esportPush);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 订阅ESport数据更新事件
     * 注册观察者以接收比赛推分数消息
     */
    public void subscribe() {
        // observeForever is not tied to a lifecycle, so the observer stays attached until
        // unsubscribe removes it.
        LiveEventBus.get("esportScore", String.class).observeForever(matchObserver);
    }
    
    /**
     * 取消订阅ESport数据更新事件
     * 移除观察者，停止接收比赛推分数消息
     */
    public void unsubscribe() {
        LiveEventBus.get("esportScore", String.class).removeObserver(matchObserver);
    }

    /**
     * 单例持有器
     * 使用静态内部类实现懒加载单例模式
     */
    private static final class SingletonHolder {
        /**
         * ESportDataManager的单例实例
         */
        private static final ESportDataManager INSTANCE = new ESportDataManager();
    }
}
