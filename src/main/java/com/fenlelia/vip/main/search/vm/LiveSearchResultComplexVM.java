/*
 * Runs the combined search for one keyword and fans the single response out to six LiveData
 * streams. The streams cover anchors, live rooms, matches, news, posts and teams. search sends
 * type "1" with searchParams. On success each list is wrapped as its own success result; on
 * failure each stream gets the same error. Every search also saves the keyword to a persisted
 * history of up to 25 entries, on a background task. The class also handles following an anchor
 * and sorting anchors by hotness.
 */
package com.fenlelia.vip.main.search.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearch;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearchAnchor;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearchLive;
import com.fenlelia.vip.baselib.data.live.data.entity.Teams;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.baserx.RxTaskHelper;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.data.InfoNews;

import app.api3.NewsFeedProcessor;
import app.bridge.LiveApi;
import app.livedata.LiveDataResult;
import app.util.DateUtils;
import app.util.MmkvUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LiveSearchResultComplexVM extends BaseViewModel {

    public MutableLiveData<LiveDataResult<List<LiveSearchAnchor>>> anchorsLiveData;

    public MutableLiveData<LiveDataResult<List<LiveSearchLive>>> liveRoomsLiveData;

    public MutableLiveData<LiveDataResult<List<MatchInfo>>> matchesLiveData;

    public MutableLiveData<LiveDataResult<List<InfoNews>>> newsLiveData;

    public MutableLiveData<LiveDataResult<List<CommunityPost>>> postsLiveData;

    public MutableLiveData<LiveDataResult<List<Teams>>> teamsLiveData;

    /**
     * Carries follow outcomes: empty-string data on success, a code and message on failure.
     */
    private LiveDataWrap<String> errorLiveData;

    private LiveApi repository;

    /**
     * Typed loosely so Collections.sort accepts it for the AnchorInfo2 list in getTopAnchorId.
     */
    private Comparator anchorHotComparator = (Comparator<AnchorInfo2>) (o1, o2) -> compareAnchorHot(o1, o2);

    /**
     * 搜索所需参数
     */
    private NewsFeedProcessor searchParams = new NewsFeedProcessor();

    private String keyword;

    public LiveSearchResultComplexVM(@NonNull Application application) {
        super(application);
        repository = new LiveApi();
        anchorsLiveData = new MutableLiveData<>();
        liveRoomsLiveData = new MutableLiveData<>();
        matchesLiveData = new MutableLiveData<>();
        newsLiveData = new MutableLiveData<>();
        postsLiveData = new MutableLiveData<>();
        teamsLiveData = new MutableLiveData<>();
        errorLiveData = new LiveDataWrap<>();
    }

    /**
     * Sorts in descending order of anchor hotness parsed as long. For "120" vs "80", d is 40 and
     * the result is -1, so 120 sorts first.
     */
    private static int compareAnchorHot(AnchorInfo2 o1, AnchorInfo2 o2) {
        long d = NumberUtils.parseLong(o1.getAnchorHot()) - NumberUtils.parseLong(o2.getAnchorHot());
        if (d > 0) {
            return -1;
        } else if (d < 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Runs in the background. It builds the new history with the current keyword first, then the
     * stored entries minus the first one equal to it. For example, stored ["a","b","c"] with
     * keyword "b" becomes ["b","a","c"]. The list is capped at 25 and written back.
     */
    private List loadSearchHistory() throws Exception {
        List<String> list = new ArrayList<>();
        list.add(keyword);
        Gson gson = new Gson();
        String jsonStr = MmkvUtils.getStringOrDefault("key_live_search_history", "");
        if (!TextUtils.isEmpty(jsonStr)) {
            List<String> historyList = null;
            try {
                historyList = gson.fromJson(jsonStr, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (historyList != null && historyList.size() > 0) {
                for (String history : historyList) {
                    if (keyword.equals(history)) {
                        // Removing during the for-each is safe only because the loop breaks
                        // immediately after.
                        historyList.remove(history);
                        break;
                    }
                }
                if (historyList.size() > 0) {
                    list.addAll(historyList);
                }
            }
        }
        if (list.size() > 25) {
            // The 25-entry sublist is serialized straight away, so only the first 25 entries are
            // persisted.
            list = list.subList(0, 25);
        }
        MmkvUtils.putString("key_live_search_history", gson.toJson(list));
        return list;
    }

    private static void onHistorySaved(List list) {

    }

    private void saveSearchHistory() {
        // The completion callback is a no-op; the only effect is the write inside
        // loadSearchHistory.
        RxTaskHelper.runInBackground(this::loadSearchHistory, LiveSearchResultComplexVM::onHistorySaved);
    }

    public void followAnchor(long userId, String followUserId) {
        // An empty failure message becomes "关注失败"; userId is not sent.
        repository.addFollow(followUserId, new TaskCallback(this) {
            @Override
            public void onFailed(int code, String msg) {
                String errMsg = TextUtils.isEmpty(msg) ? "关注失败" : msg;
                errorLiveData.setFailure(code, errMsg);
            }

            @Override
            public void onSuccess(Object obj) {
                errorLiveData.setData("");
            }
        });
    }

    public LiveDataWrap<String> getErrorLiveData() {
        return errorLiveData;
    }

    public String getTopAnchorId(List<AnchorInfo2> anchorInfos) {
        // Sorts the caller's list in place by descending hotness and returns the first id. The
        // list must not be empty, or get(0) throws.
        Collections.sort(anchorInfos, anchorHotComparator);
        return anchorInfos.get(0).getAnchorId();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 搜索
     */
    public void search() {
        // Type "1" with searchParams. The request is tied to this view model through
        // addDisposable.
        addDisposable(repository.search(keyword, "1", searchParams, new TaskCallback<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch liveSearch) {
                // A null response updates none of the six streams.
                if (liveSearch != null) {
                    List<LiveSearchAnchor> anchors = liveSearch.getAnchors();
                    LiveDataResult<List<LiveSearchAnchor>> result1 = new LiveDataResult<>();
                    result1.setSuccess(anchors);
                    anchorsLiveData.setValue(result1);
                    List<LiveSearchLive> liveRooms = liveSearch.getLiveRooms();
                    LiveDataResult<List<LiveSearchLive>> result2 = new LiveDataResult<>();
                    result2.setSuccess(liveRooms);
                    liveRoomsLiveData.setValue(result2);
                    List<MatchInfo> matchList = liveSearch.getMatchList();
                    int count = matchList.size();
                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            MatchInfo matchInfo = matchList.get(i);
                            // Each match's time is parsed as epoch millis and stored back as a
                            // "yyyy-MM-dd" date string before publishing.
                            String matchDate = DateUtils.formatMillis(NumberUtils.parseLong(matchInfo.getMatchTime()), "yyyy-MM-dd");
                            matchInfo.setMatchDate(matchDate);
                        }
                    }
                    LiveDataResult<List<MatchInfo>> result3 = new LiveDataResult<>();
                    result3.setSuccess(matchList);
                    matchesLiveData.setValue(result3);
                    List<InfoNews> newsList = liveSearch.getNewsList();
                    LiveDataResult<List<InfoNews>> result4 = new LiveDataResult<>();
                    result4.setSuccess(newsList);
                    newsLiveData.setValue(result4);
                    List<CommunityPost> postList = liveSearch.getPostList();
                    LiveDataResult<List<CommunityPost>> result5 = new LiveDataResult<>();
                    result5.setSuccess(postList);
                    postsLiveData.setValue(result5);
                    List<Teams> teamsList = liveSearch.getTeamList();
                    LiveDataResult<List<Teams>> result6 = new LiveDataResult<>();
                    result6.setSuccess(teamsList);
                    teamsLiveData.setValue(result6);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // One failure is copied as the same code and message into all six streams, so
                // every section shows the error.
                LiveDataResult<List<LiveSearchAnchor>> result1 = new LiveDataResult<>();
                result1.setError(code, msg);
                anchorsLiveData.setValue(result1);
                LiveDataResult<List<LiveSearchLive>> result2 = new LiveDataResult<>();
                result2.setError(code, msg);
                liveRoomsLiveData.setValue(result2);
                LiveDataResult<List<MatchInfo>> result3 = new LiveDataResult<>();
                result3.setError(code, msg);
                matchesLiveData.setValue(result3);
                LiveDataResult<List<InfoNews>> result4 = new LiveDataResult<>();
                result4.setError(code, msg);
                newsLiveData.setValue(result4);
                LiveDataResult<List<CommunityPost>> result5 = new LiveDataResult<>();
                result5.setError(code, msg);
                postsLiveData.setValue(result5);
                LiveDataResult<List<Teams>> result6 = new LiveDataResult<>();
                result6.setError(code, msg);
                teamsLiveData.setValue(result6);
            }
        }));
        // Called outside the callback, so the keyword is saved as soon as the request is sent,
        // whether or not it succeeds.
        saveSearchHistory();
    }
}
