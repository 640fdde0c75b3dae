/*
 * Gathers the sections of the anchor home list from up to four pending requests and publishes them
 * as one sorted list. Callers store request ids through the setters, then call loadData, which
 * registers a callback with CallbackRegistryFacade for each id above zero. Each callback, under a
 * lock on the shared items list, either adds a level-tagged group or counts a failure, then bumps
 * finishedCount, clears its id and calls notifyIfFinished. Once finishedCount reaches
 * expectedCount, the groups are sorted by level and a copy goes to resultLiveData. All of this
 * state lives on the double-checked singleton.
 */
package app.live.anchor;

import com.fenlelia.vip.anchor.AnchorInfo;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.Anchor;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorBannerBeanGroup;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorHotMatch;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorHotMatchGroup;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorResponse;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorSpecialGroup;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorTodayHotGroup;
import com.fenlelia.vip.common.data.bean.LevelComparable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import n0.DataCallback;
import app.config3.SkinManager;
import adapter.ListItem;
import app.livedata.LiveDataResult;
import app.callbacks2.CallbackRegistryFacade;
import app.res.DrawableIds;
import app.result.ApiResult;
import app.support.LevelGroupType;

public class AnchorDataManager {
    /**
     * Shared result buffer that also serves as the lock object for every callback, so it must not
     * be reassigned.
     */
    private List<LevelComparable> items = new ArrayList<>();
    private int bannerRequestId;
    private int anchorRequestId;
    private int special;
    private int hotMatch;

    private int failCount = 0;
    private int finishedCount = 0;
    /**
     * Number of callbacks that must report before publishing; loadData recomputes it from the
     * nonzero request ids, so setting only the banner and hot-match ids gives 2.
     */
    private int expectedCount = 4;
    private boolean hasMore;
    /**
     * Observers receive either the sorted group list or error code -1 from notifyIfFinished.
     */
    private LiveDataResult<List<ListItem>> resultLiveData = new LiveDataResult<>();
    /**
     * Next page to account for; only a successful anchor response advances it, and only reset
     * returns it to 1, not loadData.
     */
    private int pageNum = 1;
    private int totalCount = 0;
    /**
     * Volatile so that the double-checked lock in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AnchorDataManager instance;
    private int todayHotRequestId;

    /**
     * Publishes only once all expected callbacks have reported, and earlier calls do nothing. When
     * expectedCount is 0, loadData registers no callback, so nothing is published. Failed requests
     * still end in a success result holding only the groups that did arrive, which may be an empty
     * list.
     */
    private void notifyIfFinished() {
        // 本次发出的请求全部返回后再汇总结果
        if (finishedCount == expectedCount) {
            try {
                if (items != null) {
                    Collections.sort(items, levelComparator);
                    // Copied so that a later loadData, which clears items, leaves the published
                    // list untouched.
                    List listItems = new ArrayList<>(items);
                    resultLiveData.setSuccess(listItems);
                } else {
                    resultLiveData.setError(-1, "网络异常");
                }
            } catch (Exception e) {
                e.printStackTrace();
                resultLiveData.setError(-1, "网络异常");
            }
        }
    }

    public static AnchorDataManager getInstance() {
        if (instance == null) {
            synchronized (AnchorDataManager.class) {
                if (instance == null) {
                    instance = new AnchorDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Skips null or empty input. Each non-null banner gets a horizontal placeholder drawable
     * chosen by the current night mode before the list is wrapped in a BANNER-level group; null
     * entries stay in the list.
     */
    public static void addBannerGroup(List<LevelComparable> result, List<CommonBannerInfo> bannerList) {
        if (bannerList != null && !bannerList.isEmpty()) {
            for (CommonBannerInfo info : bannerList) {
                if (info != null) {
                    info.setDefaultResId(SkinManager.getInstance().isNightMode() ? DrawableIds.icon_default_hor_night : DrawableIds.icon_default_hor);
                }
            }
            AnchorBannerBeanGroup group = new AnchorBannerBeanGroup();
            group.setLevel(LevelGroupType.BANNER);
            group.setBannerBeans(bannerList);
            result.add(group);
        }
    }

    /**
     * Adds a TODAY_HOT group only for a non-empty anchor list; loadData fills it from the anchor
     * page response.
     */
    public static void addTodayHotGroup(List<LevelComparable> result, List<AnchorInfo> userList) {
        if (userList != null && !userList.isEmpty()) {
            AnchorTodayHotGroup group = new AnchorTodayHotGroup();
            group.setLevel(LevelGroupType.TODAY_HOT);
            group.setHotAnchors(userList);
            result.add(group);
        }
    }

    /**
     * Any exception while building the group is printed and swallowed, and no group is added.
     */
    public static void addHotMatchGroup(List<LevelComparable> result, List<AnchorHotMatch> userList) {
        try {
            if (userList == null || userList.isEmpty()) {
                return;
            }
            AnchorHotMatchGroup group = new AnchorHotMatchGroup();
            group.setLevel(LevelGroupType.HOT_MATCH);
            group.setHotMatchs(userList);
            result.add(group);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void addSpecialGroup(List<LevelComparable> result, Anchor specialList) {
        try {
            // A null banner list throws here and is caught below, so no SPECIAL group is added.
            if (specialList == null || specialList.getBannerList().isEmpty()) {
                return;
            }
            AnchorSpecialGroup group = new AnchorSpecialGroup();
            group.setLevel(LevelGroupType.SPECIAL);
            group.setSpecials(specialList.getBannerList());
            result.add(group);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setBannerRequestId(int bannerRequestId) {
        this.bannerRequestId = bannerRequestId;
    }

    public void setTodayHotRequestId(int todayHotRequestId) {
        this.todayHotRequestId = todayHotRequestId;
    }

    public void setAnchorRequestId(int anchorRequestId) {
        this.anchorRequestId = anchorRequestId;
    }

    public void setHotMatchRequestId(int hotMatch) {
        this.hotMatch = hotMatch;
    }

    public void setSpecialRequestId(int special) {
        this.special = special;
    }

    /**
     * Resets the counters and the buffer, but not pageNum or hasMore, then registers one callback
     * per pending request. Each handler clears its own id after reporting. Once every handler has
     * run, calling loadData again without new ids sets expectedCount to 0 and registers nothing.
     */
    public void loadData() {
        failCount = 0;
        finishedCount = 0;
        items.clear();
        AnchorDataManager m = AnchorDataManager.getInstance();
        // Counts the requests that will report back: banner 5, special 0, hot match 7 and anchor 9
        // give 3, which matches the callbacks registered below.
        expectedCount = (m.getBannerRequestId() > 0 ? 1 : 0) + (m.getSpecialRequestId() > 0 ? 1 : 0)
                + (m.getHotMatchRequestId() > 0 ? 1 : 0) + (m.getAnchorRequestId() > 0 ? 1 : 0);
        int bannerId = AnchorDataManager.getInstance().getBannerRequestId();
        if (bannerId > 0) {
            CallbackRegistryFacade.dispatch(bannerId, new DataCallback<ApiResult<List<CommonBannerInfo>>>() {
                @Override
                public void onDataArrived(ApiResult<List<CommonBannerInfo>> result) {
                    // The lock keeps the group add, the failure count, the finishedCount increment
                    // and the completion check together, so two callbacks arriving at once see
                    // consistent counts.
                    synchronized (items) {
                        if (result.isSuccess()) {
                            addBannerGroup(items, result.getData());
                        } else {
                            failCount++;
                        }
                        finishedCount++;
                        // Clearing the id marks this request as consumed, so a later loadData does
                        // not wait on it again.
                        AnchorDataManager.getInstance().setBannerRequestId(0);
                        notifyIfFinished();
                    }
                }
            });
        }
        int special = AnchorDataManager.getInstance().getSpecialRequestId();
        if (special > 0) {
            CallbackRegistryFacade.dispatch(special, new DataCallback<ApiResult<Anchor>>() {
                @Override
                public void onDataArrived(ApiResult<Anchor> result) {
                    synchronized (items) {
                        if (result.isSuccess()) {
                            addSpecialGroup(items, result.getData());
                        } else {
                            failCount++;
                        }
                        finishedCount++;
                        AnchorDataManager.getInstance().setSpecialRequestId(0);
                        notifyIfFinished();
                    }
                }
            });
        }

        int hotMatch = AnchorDataManager.getInstance().getHotMatchRequestId();
        if (hotMatch > 0) {
            CallbackRegistryFacade.dispatch(hotMatch, new DataCallback<ApiResult<List<AnchorHotMatch>>>() {
                @Override
                public void onDataArrived(ApiResult<List<AnchorHotMatch>> result) {
                    synchronized (items) {
                        if (result.isSuccess()) {
                            addHotMatchGroup(items, result.getData());
                        } else {
                            failCount++;
                        }
                        finishedCount++;
                        AnchorDataManager.getInstance().setHotMatchRequestId(0);
                        notifyIfFinished();
                    }
                }
            });
        }

        int anchorRequestId = AnchorDataManager.getInstance().getAnchorRequestId();
        if (anchorRequestId > 0) {
            CallbackRegistryFacade.dispatch(anchorRequestId, new DataCallback<ApiResult<AnchorResponse>>() {
                @Override
                public void onDataArrived(ApiResult<AnchorResponse> result) {
                    synchronized (items) {
                        if (result.isSuccess()) {
                            AnchorResponse data = result.getData();
                            // Compares before incrementing: on page 1 of 3, hasMore becomes true
                            // and pageNum becomes 2; on page 3 of 3, hasMore becomes false.
                            hasMore = pageNum < data.totalPage;
                            pageNum++;
                            totalCount = data.totalCount;
                            if (data.list != null && !data.list.isEmpty()) {
                                addTodayHotGroup(items, data.list);
                            }
                        } else {
                            failCount++;
                        }
                        finishedCount++;
                        AnchorDataManager.getInstance().setAnchorRequestId(0);
                        notifyIfFinished();
                    }
                }
            });
        }
    }

    /**
     * Returns paging and counters to the first-page state, and leaves the request ids,
     * expectedCount and resultLiveData alone.
     */
    public void reset() {
        items.clear();
        failCount = 0;
        finishedCount = 0;
        pageNum = 1;
        totalCount = 0;
        hasMore = false;
    }

    public int getBannerRequestId() {
        return bannerRequestId;
    }

    /**
     * Returns the live buffer itself, which the callbacks modify while holding its lock.
     */
    public List<LevelComparable> getItems() {
        return items;
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public int getAnchorRequestId() {
        return anchorRequestId;
    }

    public int getHotMatchRequestId() {
        return hotMatch;
    }

    public int getPageNum() {
        return pageNum;
    }

    public LiveDataResult<List<ListItem>> getResultLiveData() {
        return resultLiveData;
    }

    public int getSpecialRequestId() {
        return special;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean hasData() {
        return items != null && !items.isEmpty();

    }

    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * Orders groups by ascending level, reducing the difference to -1, 0 or 1. For levels 3 and 1
     * the difference 2 yields 1, so the level-1 group comes first. Collections.sort is stable, so
     * groups of equal level keep their arrival order.
     */
    public static Comparator levelComparator = new Comparator<LevelComparable>() {
        @Override
        public int compare(LevelComparable levelComparable, LevelComparable t1) {
            int v = levelComparable.getLevel() - t1.getLevel();
            if (v > 0) {
                return 1;
            } else if (v < 0) {
                return -1;
            }
            return 0;
        }
    };
}
