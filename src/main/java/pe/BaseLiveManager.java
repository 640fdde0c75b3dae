/*
 * Holds the live score state for one page type and turns schedule responses into list rows for the
 * score screens. updateFromResponse stores a response in the top, going, upcoming, finished and
 * unknown groups. The build methods walk each group, add date headers through isNewDate and
 * createTimeHeader, wrap every match in a MatchScheduleScoreBean and mark followed matches. Two
 * static maps keep, per page type, soft references to the match beans last put on screen, so
 * updateFocus can change the follow flag on a shown bean in place. collectAllData joins the groups
 * in a fixed order and waits up to three seconds for the finished group, whose extension data
 * arrives through a callback.
 */
package pe;

import app.match.score.BasketballDataManager;
import app.match.score.LiveScoreManager;
import app.match.score.ScoreEventHub;
import app.match.score.TennisScoreManager;

import app.data.MatchRepository;

import android.util.Log;

import com.fenlelia.vip.baselib.api.data.NotifyItemChangedEvent;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayResponse;
import com.fenlelia.vip.baselib.data.response.MathScheduleTodayResponseItem;
import com.fenlelia.vip.baselib.entity.MatchExtendsEntity;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.utils.ListUtils;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;
import com.fenlelia.vip.hxty.data.MatchTimeBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.matchdata.FollowCache;
import app.matchdata.MatchIdCache;

import app.log.Logger;

import scorelist.MatchDataBinder;
import scorelist.LoadingType;

import adapter.ListItem;

import app.util.CollectionUtils;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 实时数据管理器抽象基类
 */
public abstract class BaseLiveManager {
    
    // 共同的静态缓存
    public static Map<Integer, Map<Integer, SoftReference<MatchScheduleListItemBean>>> pageCache = new HashMap<>();
    /**
     * Both maps go from page type to a map of match id to a soft reference on the match bean last
     * built for that type. pageCache is rewritten by every list build and by collectAllData;
     * alternateCache is rewritten only by buildMatchListForType and buildTopList. The garbage
     * collector may clear soft references, so every reader must check get() for null, as
     * updateFocus does.
     */
    public static Map<Integer, Map<Integer, SoftReference<MatchScheduleListItemBean>>> alternateCache = new HashMap<>();
    
    // 静态初始化块 - 初始化共同的缓存结构
    static {
        // 为各个玩法初始化缓存
        pageCache.put(1, new HashMap<>());
        // Only page types 1, 2, 5 and 3 get inner maps, so the two cache getters return null for
        // any other type. replacePageCache and the build methods dereference that result, so
        // getPageType must return one of these four.
        pageCache.put(2, new HashMap<>());
        pageCache.put(5, new HashMap<>());
        pageCache.put(3, new HashMap<>());
        
        alternateCache.put(1, new HashMap<>());
        alternateCache.put(2, new HashMap<>());
        alternateCache.put(5, new HashMap<>());
        alternateCache.put(3, new HashMap<>());
    }
    
    // 共同的数据字段
    public MathScheduleTodayResponseItem top;
    /**
     * The five groups hold the sections of the last stored response; the list builders read them
     * directly, without copying.
     */
    protected MathScheduleTodayResponseItem going;
    protected MathScheduleTodayResponseItem uncoming;
    protected MathScheduleTodayResponseItem finished;
    protected MathScheduleTodayResponseItem unknown;
    /**
     * Set to the wall-clock time on every update call, including calls with a null response.
     */
    protected long lastUpdateTime;
    
    // 共同的配置字段
    protected boolean hotEnabled = false;
    protected long syncTime = 0;
    public long timestamp = 0;
    /** The match whose detail page is showing; ScoreNotifier pops that match's scores only there. */
    public int matchId;
    /**
     * Time of the last event actually posted by notifyItemChanged; zero means none has been posted
     * yet, which lets the first call through.
     */
    protected long lastNotifyTime = 0;
    
    /**
     * Used by every builder both for the header text and for the day comparison in isNewDate. Two
     * matches therefore count as the same day when their times fall on the same calendar day in
     * the device's default time zone.
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    protected static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy_MM_dd HH:mm:ss");

    /**
     * 构建赛程列表
     */
    public static void loadScheduleList(final MathScheduleTodayResponseItem listItem, final MatchRepository.Callback2<List<ListItem>> callback) {
        // Builds the list with date headers shown and no row marked hot; the callback fires once
        // MatchIdCache answers, not on return.
        BaseLiveManager.loadExtendedList(listItem, true, false, callback);
    }

    /**
     * 加载扩展信息后构建赛程列表，showTitle 决定是否显示日期标题
     */
    public static void loadExtendedList(final MathScheduleTodayResponseItem listItem, final boolean showTitle, final boolean isHot,
                                        final MatchRepository.Callback2<List<ListItem>> callback) {

        final ArrayList<ListItem> scheduleList = new ArrayList<>();

        // A null listItem answers at once with an empty list.
        if (listItem == null) {
            callback.onSuccess(scheduleList);
            return;
        }
        // These ids are the ones whose extension data is requested; finish() later looks up each
        // match by matchId in the merged map.
        List<Integer> ids = listItem.getMatchIds();
        final HashMap<Integer, MatchExtendsEntity> extendsEntityHashMap = new HashMap<>();

        MatchIdCache.loadMatches(ids, new MatchRepository.Callback2<HashMap<Integer, MatchExtendsEntity>>() {
            @Override
            public void onSuccess(HashMap<Integer, MatchExtendsEntity> matchExtendsEntityHashMap) {
                // A null or empty result still reaches finish(), so rows are built without
                // extension data rather than dropped.
                if (matchExtendsEntityHashMap != null && !matchExtendsEntityHashMap.isEmpty()) {
                    extendsEntityHashMap.putAll(matchExtendsEntityHashMap);
                }
                finish();
            }

            @Override
            public void onError(Exception e) {
                // On error the caller gets only onError and no rows, and any extension data
                // gathered so far is discarded.
                callback.onError(e);
            }

            private void finish() {
                // A group with no matches or a zero count still reaches onSuccess, with an empty
                // list.
                if (listItem != null && listItem.getMatches() != null && listItem.getCount() != 0) {
                    String gmDate = null;
                    List<MatchScheduleListItemBean> matches = listItem.getMatches();
                    for (MatchScheduleListItemBean item : matches) {
                        String itemGmDate = dateFormat.format(item.matchTime);
                        if (isNewDate(item, gmDate, itemGmDate)) {
                            gmDate = itemGmDate;
                            MatchTimeBean matchTimeBean = createTimeHeader(item, itemGmDate);
                            // gmDate advances even when showTitle is false, so hiding headers
                            // never changes which later match is treated as the start of a new
                            // day.
                            if (showTitle) {
                                scheduleList.add(matchTimeBean);
                            }
                        }
                        // 先合并扩展信息
                        MatchExtendsEntity matchExtendsEntity = extendsEntityHashMap.get(item.matchId);
                        if (matchExtendsEntity != null) {
                            // applyExtends writes into the match bean itself before it is wrapped,
                            // so the row and any cache holding the same bean both see the merged
                            // fields.
                            MatchDataBinder.applyExtends(matchExtendsEntity, item);
                        }
                        // 再构建 ListItem（保证携带完整字段）
                        MatchScheduleScoreBean scoreBean = new MatchScheduleScoreBean(item, 1, 3);
                        // Rows built here always get the pair 1, 3, whatever the match status;
                        // isHot only sets isHotItem.
                        scoreBean.isHotItem = isHot;
                        scheduleList.add(scoreBean);
                    }
                }
                callback.onSuccess(scheduleList);
            }
        });
    }

    public static MatchScheduleScoreBean toScoreBean(MatchScheduleListItemBean item) {
        // Status codes 40 to 43 take priority. The bean's status is rewritten to 4 in place, so
        // later readers of the same bean also see 4, and the row gets the pair 2, 4.
        if (item.statusCode == 40 || item.statusCode == 41 || item.statusCode == 42 || item.statusCode == 43) {
            item.status = 4;
            return new MatchScheduleScoreBean(item, 2, 4);
        }
        // The remaining statuses map 4 to (2, 4), 3 to (1, 3), 2 to (1, 2) and 1 to (2, 1). For
        // example, a status 2 item with statusCode 10 passes the first check and becomes (1, 2).
        switch (item.status) {
            case 4:
                return new MatchScheduleScoreBean(item, 2, 4);
            case 3:
                return new MatchScheduleScoreBean(item, 1, 3);
            case 2:
                return new MatchScheduleScoreBean(item, 1, 2);
            case 1:
                return new MatchScheduleScoreBean(item, 2, 1);
        }
        // Any other status, 0 included, gets the same pair as status 4, but unlike the statusCode
        // branch it leaves status unchanged.
        return new MatchScheduleScoreBean(item, 2, 4);
    }

    public static List<ListItem> buildSimpleList(MathScheduleTodayResponseItem item) {
        // Builds rows without date headers or hot flags; used for the upcoming group.
        return buildDataList(item, false, false);
    }

    public static List<ListItem> buildDataList(MathScheduleTodayResponseItem item, boolean showTitle, boolean isHot) {
        List<ListItem> list = new ArrayList<>();
        // A null item, a null match list or a zero count each yield a new empty list, never null.
        if (item == null || item.getMatches() == null || item.getCount() == 0) {
            return list;
        }
        String gmDate = null;
        List<MatchScheduleListItemBean> matches = item.getMatches();
        for (MatchScheduleListItemBean match : matches) {
            String itemGmDate = dateFormat.format(match.matchTime);
            if (isNewDate(match, gmDate, itemGmDate)) {
                gmDate = itemGmDate;
                MatchTimeBean matchTimeBean = createTimeHeader(match, itemGmDate);
                if (showTitle) {
                    list.add(matchTimeBean);
                }
            }
            MatchScheduleScoreBean matchScheduleScoreBean;
            // Only the first constructor argument depends on status here: statuses 2 and 3 give 1,
            // every other status gives 2, and the second argument is always 1.
            if (match.status == 3 || match.status == 2) {
                matchScheduleScoreBean = new MatchScheduleScoreBean(match, 1, 1);
            } else {
                matchScheduleScoreBean = new MatchScheduleScoreBean(match, 2, 1);
            }
            matchScheduleScoreBean.isHotItem = isHot;
            list.add(matchScheduleScoreBean);
        }
        return list;
    }

    public static List<ListItem> buildTimedSimpleList(MathScheduleTodayResponseItem item) {
        // Builds rows without headers or hot flags, each with the fixed pair 1, 4.
        return buildMatchList(item, false, false);
    }
    
    public static List<ListItem> buildMatchList(MathScheduleTodayResponseItem item, boolean showTitle, boolean isHot) {
        List<ListItem> list = new ArrayList<>();
        if (item == null || item.getMatches() == null || item.getCount() == 0) {
            return list;
        }
        String gmDate = null;
        List<MatchScheduleListItemBean> matches = item.getMatches();
        for (MatchScheduleListItemBean match : matches) {
            String itemGmDate = dateFormat.format(match.matchTime);
            if (isNewDate(match, gmDate, itemGmDate)) {
                gmDate = itemGmDate;
                MatchTimeBean matchTimeBean = createTimeHeader(match, itemGmDate);
                if (showTitle) {
                    list.add(matchTimeBean);
                }
            }
            // Unlike the other builders, this one ignores the match status entirely.
            MatchScheduleScoreBean bean= new MatchScheduleScoreBean(match, 1, 4);
            bean.isHotItem = isHot;
            list.add(bean);
        }
        return list;
    }
    
    /**
     * 检查是否是新日期
     */
    static boolean isNewDate(MatchScheduleListItemBean item, String lastDate, String currentDate) {
        // Callers advance lastDate only when this returns true, so it stays null while matches
        // fall on today. A run of today's matches gets no header; the first match on any other day
        // gets one, and so does each later change of day. For matches dated today, today,
        // tomorrow: both of today's matches compare equal to nowDate and return false, and the
        // third differs and returns true.
        String nowDate = dateFormat.format(System.currentTimeMillis());
        if (lastDate == null) {
            if (!currentDate.equals(nowDate)) {
                return true;
            }
        } else {
            if (!lastDate.equals(currentDate)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 创建时间头
     */
    static MatchTimeBean createTimeHeader(MatchScheduleListItemBean item, String dateStr) {
        String weekday = DateUtils2.getWeekdayName(item.matchTime);
        // The header text is the formatted date, four spaces, then the weekday name from
        // DateUtils2; the header also carries the match's time and status.
        String timestr = dateStr + "    " + weekday;
        return new MatchTimeBean(timestr, item.matchTime, item.status);
    }
    
    // ==================== 抽象方法 ====================
    
    /**
     * 获取玩法类型
     */
    public abstract int getPageType();
    
    // ==================== 共同方法 ====================
    
    /**
     * 获取最后更新时间
     */
    public long getLastUpdateTime() {
        return lastUpdateTime;
    }
    
    /**
     * 设置同步时间
     */
    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }
    
    /**
     * 设置热门是否开启
     */
    public void setHotEnabled(boolean enabled) {
        this.hotEnabled = enabled;
    }
    
    /**
     * 获取不同玩法的缓存
     */
    public static synchronized Map<Integer, SoftReference<MatchScheduleListItemBean>> getPageCache(int sportType) {
        return pageCache.get(sportType);
    }
    
    public static synchronized Map<Integer, SoftReference<MatchScheduleListItemBean>> getAlternateCache(int sportType) {
        return alternateCache.get(sportType);
    }
    
    /**
     * 获取当前玩法的缓存
     */
    public synchronized Map<Integer, SoftReference<MatchScheduleListItemBean>> getCurrentPageCache() {
        // Returns the live inner map shared by every instance of the same page type, not a copy.
        return getPageCache(getPageType());
    }
    
    public synchronized Map<Integer, SoftReference<MatchScheduleListItemBean>> getCurrentAlternateCache() {
        return getAlternateCache(getPageType());
    }
    
    // ==================== 工厂方法 ====================
    
    /**
     * 根据玩法类型获取对应的数据管理器实例
     */
    public static BaseLiveManager createForType(int pageType) {
        // Types 1, 2, 5 and 3 each map to their own getInstance result; any other value falls back
        // to the type 1 instance instead of failing.
        if (pageType == 1) {
            return ScoreEventHub.getInstance();
        } else if (pageType == 2) {
            return BasketballDataManager.getInstance();
        } else if (pageType == 5) {
            return TennisScoreManager.getInstance();
        } else if (pageType == 3) {
            return LiveScoreManager.getInstance();
        }
        // 默认返回类型1的实例
        return ScoreEventHub.getInstance();
    }
    
    /**
     * 更新数据从响应
     */
    public synchronized void updateFromResponse(MatchScheduleTodayResponse response, LoadingType tag) {
        // lastUpdateTime advances before the null check, so even an ignored cache miss counts as
        // an update.
        lastUpdateTime = System.currentTimeMillis();
        if (response != null) {
            top = response.top;
            going = response.going;
            uncoming = response.uncoming;
            finished = response.finished;
            unknown = response.unknown;
        } else if (LoadingType.CACHE == tag) {
            return; //缓存时不清空数据
        } else {
            // A null network result clears four groups but leaves top as it was, so the pinned
            // rows from the previous response stay.
            this.going = null;
            this.uncoming = null;
            this.finished = null;
            this.unknown = null;
        }

    }
    
    /**
     * 更新数据从响应（简化版本）
     */
    public synchronized void updateGoingFromResponse(MatchScheduleTodayResponse response, LoadingType tag) {
        // Follows the same rules as updateFromResponse, but for going alone: a null response keeps
        // going on a cache load and clears it otherwise.
        lastUpdateTime = System.currentTimeMillis();
        if (response != null) {
            going = response.going;
        } else if (LoadingType.CACHE == tag) {
            return; // 缓存时不清空数据
        } else {
            going = null;
        }
    }

    /**
     * 更新焦点状态
     */
    public void updateFocus(long matchId, int focus) {
        // The long id is narrowed to int because both caches are keyed by Integer. A bean that was
        // collected or never shown is skipped; otherwise the flag is set on the same bean object
        // that the shown row wraps.
        try {
            // 缓存的键为 Integer，需转换后查找
            SoftReference<MatchScheduleListItemBean> weakReference = getCurrentPageCache().get((int) matchId);
            if (weakReference != null) {
                MatchScheduleListItemBean item = weakReference.get();
                if (item != null) {
                    item.setFocus(focus);
                }
            }
            weakReference = getCurrentAlternateCache().get((int) matchId);
            if (weakReference != null) {
                MatchScheduleListItemBean item = weakReference.get();
                if (item != null) {
                    item.setFocus(focus);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    
    /**
     * 替换当前玩法的pageCache
     */
    public synchronized void replacePageCache(Map<Integer, SoftReference<MatchScheduleListItemBean>> newPageCache) {
        // The cache replaced is always the one for getPageType, never a sportType the caller was
        // building for.
        Map<Integer, SoftReference<MatchScheduleListItemBean>> currentCache = getPageCache(getPageType());
        // Clearing first removes ids that are absent from the new map, and a null argument leaves
        // the cache empty. putAll copies the entries, so the caller's map stays separate from the
        // cache.
        currentCache.clear();
        if (newPageCache != null) {
            currentCache.putAll(newPageCache);
        }
    }
    
    /**
     * 替换当前玩法的alternateCache
     */
    public synchronized void replaceAlternateCache(Map<Integer, SoftReference<MatchScheduleListItemBean>> newAlternateCache) {
        Map<Integer, SoftReference<MatchScheduleListItemBean>> currentCache = getAlternateCache(getPageType());
        currentCache.clear();
        if (newAlternateCache != null) {
            currentCache.putAll(newAlternateCache);
        }
    }

    /**
     * 构建LoadGoing数据列表（中置数据）
     */
    public List<ListItem> buildDefaultList(int sportType, MathScheduleTodayResponseItem item) {
        // Builds going-style rows without headers or hot flags; as a side effect it rewrites both
        // caches.
        return buildMatchListForType(sportType, item, false, false);
    }

    /**
     * 构建指定玩法的中置数据列表
     */
    public List<ListItem> buildMatchListForType(int sportType, MathScheduleTodayResponseItem item, boolean showTitle, boolean autoScroll) {
        List<ListItem> list = new ArrayList<>();
        List<Integer> removeList = new ArrayList<>();
        
        // 获取指定玩法的缓存
        Map<Integer, SoftReference<MatchScheduleListItemBean>> currentCache = getPageCache(sportType);
        
        // 获取进行中的比赛ID列表
        for (Map.Entry<Integer, SoftReference<MatchScheduleListItemBean>> integerSoftReferenceEntry : currentCache.entrySet()) {
            // Collects the ids of cached beans whose status is 2 before the caches are rebuilt;
            // entries whose bean was already collected are passed over.
            try {
                Map.Entry<Integer, SoftReference<MatchScheduleListItemBean>> entry = integerSoftReferenceEntry;
                if (entry != null && entry.getValue() != null) {
                    SoftReference<MatchScheduleListItemBean> cacheItemReference = entry.getValue();
                    if (cacheItemReference != null) {
                        MatchScheduleListItemBean cacheItem = cacheItemReference.get();
                        if (cacheItem != null && cacheItem.status == 2) {
                            removeList.add(cacheItem.matchId);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("ScoreDataManager", "buildGoingDataList: ", e);
            }
        }

        // 构建中置数据列表
        String gmDate = null;
        // Holds one soft reference per built row, keyed by match id; if an id repeats, only the
        // later bean is kept.
        Map<Integer, SoftReference<MatchScheduleListItemBean>> stringSoftReferenceMap = new HashMap<>();
        if (item != null && item.getMatches() != null) {
            List<MatchScheduleListItemBean> matches = item.getMatches();
            String uid = RequestApi.getUidStr();

            for (MatchScheduleListItemBean match : matches) {
                String itemGmDate = dateFormat.format(match.matchTime);
                if (isNewDate(match, gmDate, itemGmDate)) {
                    gmDate = itemGmDate;
                    MatchTimeBean matchTimeBean = createTimeHeader(match, itemGmDate);
                    if (showTitle) {
                        list.add(matchTimeBean);
                    }
                }
                
                MatchScheduleScoreBean matchScheduleScoreBean;
                // Status 1 rows get the pair 2, 1; every other status gets 1, 2.
                if (match.status == 1) {
                    matchScheduleScoreBean = new MatchScheduleScoreBean(match, 2, 1);
                } else {
                    matchScheduleScoreBean = new MatchScheduleScoreBean(match, 1, 2);
                }
                matchScheduleScoreBean.isHotItem = autoScroll;
                list.add(matchScheduleScoreBean);
                stringSoftReferenceMap.put(matchScheduleScoreBean.match.matchId, new SoftReference<>(matchScheduleScoreBean.match));
                
                // 处理关注状态
                if (FollowCache.isFollowed(uid,RequestApi.getDeviceId(), String.valueOf(matchScheduleScoreBean.match.matchId),sportType)) {
                    // Followed matches get focus 1. The flag is never reset to 0 here, so an
                    // unfollowed match keeps whatever focus its bean already had.
                    matchScheduleScoreBean.match.setFocus(1);
                }
            }
        }
        
        // 更新备用缓存
        replaceAlternateCache(stringSoftReferenceMap);
        
        // 移除进行中状态的比赛
        try {
            // Exceptions during removal are only logged, so the page cache is still refilled
            // below.
            for (Integer matchId : removeList) {
                getPageCache(sportType).remove(matchId);
            }
        } catch (Exception e) {
            Log.e("ScoreDataManager", "buildGoingDataList: ", e);
        }
        
        // 更新主缓存
        replacePageCache(stringSoftReferenceMap);
        
        return list;
    }

    /**
     * 构建LoadTop数据列表（顶置数据）
     */
    public List<ListItem> buildTopList(int sportType, MathScheduleTodayResponseItem item, boolean showTitle, boolean autoScroll) {
        List<ListItem> list = new ArrayList<>();
        // A null item returns at once and, unlike buildMatchListForType, leaves both caches
        // untouched.
        if (item == null) {
            return list;
        }
        
        List<Integer> removeList = new ArrayList<>();
        
        // 获取指定玩法的缓存
        Map<Integer, SoftReference<MatchScheduleListItemBean>> currentCache = getPageCache(sportType);
        
        // 获取进行中的比赛ID列表
        for (Map.Entry<Integer, SoftReference<MatchScheduleListItemBean>> integerSoftReferenceEntry : currentCache.entrySet()) {
            try {
                Map.Entry<Integer, SoftReference<MatchScheduleListItemBean>> entry = integerSoftReferenceEntry;
                if (entry != null && entry.getValue() != null) {
                    SoftReference<MatchScheduleListItemBean> cacheItemReference = entry.getValue();
                    if (cacheItemReference != null) {
                        MatchScheduleListItemBean cacheItem = cacheItemReference.get();
                        if (cacheItem != null && cacheItem.status == 2) {
                            removeList.add(cacheItem.matchId);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("ScoreDataManager", "buildTopDataList: ", e);
            }
        }

        // 构建顶置数据列表
        String gmDate = null;
        Map<Integer, SoftReference<MatchScheduleListItemBean>> stringSoftReferenceMap = new HashMap<>();
        if (item.getMatches() != null) {
            List<MatchScheduleListItemBean> matches = item.getMatches();
            String uid = RequestApi.getUidStr();

            for (MatchScheduleListItemBean match : matches) {
                String itemGmDate = dateFormat.format(match.matchTime);
                if (isNewDate(match, gmDate, itemGmDate)) {
                    gmDate = itemGmDate;
                    MatchTimeBean matchTimeBean = createTimeHeader(match, itemGmDate);
                    if (showTitle) {
                        list.add(matchTimeBean);
                    }
                }
                
                MatchScheduleScoreBean matchScheduleScoreBean;
                // Status 2 maps to (1, 2), 1 to (2, 1), 3 to (1, 3), and anything else to (1, 4).
                switch (match.status) {
                    case 2:
                        matchScheduleScoreBean = new MatchScheduleScoreBean(match, 1, 2);
                        matchScheduleScoreBean.isHotItem = autoScroll;
                        break;
                    case 1:
                        matchScheduleScoreBean = new MatchScheduleScoreBean(match, 2, 1);
                        break;
                    case 3:
                        matchScheduleScoreBean = new MatchScheduleScoreBean(match, 1, 3);
                        matchScheduleScoreBean.isHotItem = autoScroll;
                        break;
                    default:
                        matchScheduleScoreBean = new MatchScheduleScoreBean(match, 1, 4);
                        break;
                }
                // Sets isHotItem to autoScroll for every branch, including status 1 and the
                // default, which set nothing above.
                matchScheduleScoreBean.isHotItem = autoScroll;
                list.add(matchScheduleScoreBean);
                stringSoftReferenceMap.put(matchScheduleScoreBean.match.matchId, new SoftReference<>(matchScheduleScoreBean.match));
                
                // 处理关注状态
                if (FollowCache.isFollowed(uid,RequestApi.getDeviceId(), String.valueOf(matchScheduleScoreBean.match.matchId),sportType)) {
                    matchScheduleScoreBean.match.setFocus(1);
                }
            }
        }
        
        // 更新备用缓存
        replaceAlternateCache(stringSoftReferenceMap);
        
        // 移除进行中状态的比赛
        for (Integer matchId : removeList) {
            // Steps run in the same order as in buildMatchListForType: the alternate cache is
            // written, status 2 ids are removed, then the page cache is refilled.
            getPageCache(sportType).remove(matchId);
        }
        
        // 更新主缓存
        replacePageCache(stringSoftReferenceMap);
        
        return list;
    }


    /**
     * 获取所有实时数据
     * @param type 为0且saishi为false时，在已结束数据前添加“已结束”标签
     * @param saishi 作为各列表项的isHotItem
     * @return 数据列表
     */
    public synchronized List<ListItem> getAllData(final int type, final boolean saishi) {
        // For type 0 with saishi false, showFinished is true, so upcoming rows get date headers
        // and the finished rows follow a label row. Any other type, or saishi true, gives neither.
        // Top, going and unknown rows never get headers through this call.
        return collectAllData(false, (type == 0) && !saishi, false, false, saishi);
    }

    /**
     * 获取所有实时列表数据（已结束与未知数据）
     * @param callback 数据回调函数
     */
    public void loadAllLists(final MatchRepository.Callback2<List<ListItem>> callback) {
        // The finished group is passed as the first argument, so the list holds finished matches
        // with extension data and date headers, followed by the unknown matches.
        loadTopAndUnknown(finished, unknown, callback);
    }


    /**
     * 收集所有数据列表
     */
    private synchronized List<ListItem> collectAllData(boolean showTop, boolean showFinished, boolean isHot, boolean isInit, boolean autoScroll) {
        // Rows are appended in this order: top, going, upcoming, finished, unknown. The top and
        // going builds each rewrite the caches along the way. The pass at the end rewrites the
        // page cache once more, so afterwards it covers every row while the alternate cache holds
        // only the going matches.
        List<ListItem> result = new ArrayList<>();
        // 添加顶部数据
        List<ListItem> _top = buildTopList(getPageType(),top, false, autoScroll);
        if (!CollectionUtils.isEmpty(_top)){
            result.addAll(_top);
        }

        // 添加进行中数据
        List<ListItem> goingList = buildMatchListForType(getPageType(),going, showTop, autoScroll);
        if (goingList != null && !goingList.isEmpty()) {
            // 确保不会重复添加时间头
            if (goingList.get(0) instanceof MatchTimeBean) {
                // With showTop true, the going list opens with a header when its first match is
                // not today. That header is dropped here; later headers in the group stay.
                goingList.remove(0); // 移除最上面的时间头，避免重复
            }
            result.addAll(goingList);
        }
        // 添加待处理数据
        List<ListItem> _uncoming = buildDataList(uncoming, showFinished, autoScroll);
        if (_uncoming != null) {
            result.addAll(_uncoming);
        }

        // Either callback branch releases the latch. Because this method is synchronized, the
        // calling thread holds this instance's lock for the whole wait.
        final CountDownLatch latch = new CountDownLatch(1);
        final List<ListItem> finishedList = new ArrayList<>();

        // isHot is passed as showTitle and autoScroll as the hot flag, so finished rows get date
        // headers only when isHot is true, which getAllData never sets.
        loadExtendedList(finished, isHot, autoScroll, new MatchRepository.Callback2<List<ListItem>>() {
            @Override
            public void onSuccess(List<ListItem> scoreList) {

                if (scoreList != null) {
                    finishedList.addAll(scoreList);
                }
                latch.countDown();
            }

            @Override
            public void onError(Exception e) {
                latch.countDown();
            }
        });

        // 等待已结束数据回调，最多3秒
        boolean arrived = false;
        try {
            // The wait is capped at 3 seconds. On timeout, or
            // if onError fires, the list goes on without the finished matches, and unknown matches
            // follow directly after the upcoming ones.
            arrived = latch.await(3, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // A late callback may still fill finishedList after a timeout; checking arrived keeps
        // those rows out of this result.
        if (arrived && !finishedList.isEmpty()) {
            // The 已结束 label is added only when showFinished is set and earlier groups produced at
            // least one row, so it never opens the list.
            if (showFinished && !ListUtils.isEmpty(result)) {
                // 添加“已结束”标签
                MatchTimeBean finishLableItem = new MatchTimeBean("已结束", System.currentTimeMillis(), 3);
                result.add(finishLableItem);
            }

            // 添加已完成的比赛
            result.addAll(finishedList);
        }

        // Unknown rows come from buildMatchList, all with the pair 1, 4, and get headers only when
        // isInit is true.
        List<ListItem> _uncoming2 = buildMatchList(unknown, isInit, autoScroll);
        if (_uncoming2 != null) {
            result.addAll(_uncoming2);
        }


        Logger.debug("scorelist--> getAllDataList");
        // Every score row is registered again by match id; header rows are skipped.
        Map<Integer, SoftReference<MatchScheduleListItemBean>> stringSoftReferenceMap = new HashMap<>();
        String uid = RequestApi.getUidStr();

        for (ListItem listItem : result) {
            if (listItem instanceof MatchScheduleScoreBean) {
                MatchScheduleScoreBean listItemT = (MatchScheduleScoreBean) listItem;
                if (listItemT != null) {
                    if (listItemT.match != null) {
                        stringSoftReferenceMap.put(listItemT.match.matchId, new SoftReference<>(listItemT.match));
                    }
                }
                if (FollowCache.isFollowed(uid,"", String.valueOf(listItemT.match.matchId),getPageType())) {
                    listItemT.match.setFocus(1);
                }
            }
        }

        // Overwrites what buildTopList and buildMatchListForType wrote, so the page cache ends up
        // with exactly the match beans of the returned list.
        replacePageCache(stringSoftReferenceMap);
        return result;
    }

    public static void loadTopAndUnknown(final MathScheduleTodayResponseItem topItem, final MathScheduleTodayResponseItem unknownItem, final MatchRepository.Callback2<List<ListItem>> callback) {
        // The list is filled only inside the success callback and handed over in one onSuccess
        // call; on error the caller gets no rows at all.
        List<ListItem> list = new ArrayList<>();
        BaseLiveManager.loadScheduleList(topItem, new MatchRepository.Callback2<List<ListItem>>() {
            @Override
            public void onSuccess(List<ListItem> listT) {
                if (listT != null) {
                    list.addAll(listT);
                }
                // Unknown rows follow the first group's rows, with no headers and no extension
                // data.
                List<ListItem> _uncoming2 = BaseLiveManager.buildTimedSimpleList(unknownItem);
                if (_uncoming2 != null) {
                    list.addAll(_uncoming2);
                }
                callback.onSuccess(list);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });

    }

    /**
     * 获取进行中列表数据
     */
    public synchronized List<ListItem> getGoingScoreList() {
        // Rebuilds the going rows and, through buildDefaultList, both caches for this page type;
        // the result is never null.
        List<ListItem> goingScoreList = buildDefaultList(getPageType(),going);
        
        if (goingScoreList != null) {
            for (ListItem listItem : goingScoreList) {
                if (listItem instanceof MatchScheduleScoreBean) {
                    MatchScheduleScoreBean temp = (MatchScheduleScoreBean) listItem;
                }
            }
        }
        
        return goingScoreList;
    }
    
    /**
     * 获取未开始的数据列表
     */
    public List<ListItem> getUncomingList() {
        // Builds upcoming rows without headers; unlike the going builder, this leaves the caches
        // as they are.
        return buildSimpleList(uncoming);
    }
    
    /**
     * 通知项目变更
     */
    public void notifyItemChanged(MatchScheduleListItemBean item, boolean isNotifyAll) {
        // Calls within 400 ms of the last posted event are dropped, not delayed. With a post at 0
        // ms, a call at 150 ms returns without posting and a call at 450 ms posts; the dropped
        // change is never resent.
        if (lastNotifyTime != 0 && System.currentTimeMillis() - lastNotifyTime < 400) {
            return;
        }
        lastNotifyTime = System.currentTimeMillis();
        
        // 发送通知事件
        NotifyItemChangedEvent event = new NotifyItemChangedEvent(item, getPageType());
        event.setStatus(isNotifyAll);
        // Subscribers to key_notifyItemChanged receive the bean, this instance's page type and the
        // notify-all flag.
        LiveEventBus.get("key_notifyItemChanged").post(event);
    }

}
