/*
 * ViewModel for the match search screen: it loads hot search terms, searches matches, and keeps a
 * local search history. searchMatches turns the search response into HotMatchScoreBean rows. It
 * then asks FollowCache which of those match ids are followed, by account when one is available
 * and otherwise by device id. It marks each row's focus flag, sorts the rows and publishes them on
 * matchScoreResult. The history is a JSON list stored in MMKV under one key; saving and fetching
 * read it through readSearchHistory on a background thread and report the result on historyResult.
 */
package com.fenlelia.vip.hxty.ui.home.ui;

import app.data.MatchRepository;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.data.HotSearch;
import com.fenlelia.vip.baselib.api.entity.HotSchedule;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearch;
import com.fenlelia.vip.baselib.data.match.SearchScheduleListItemBean;
import com.fenlelia.vip.baselib.entity.FollowedEntity;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import app.util.DateUtils;
import app.util.MmkvUtils;
import app.matchdata.FollowCache;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.baserx.RxTaskHelper;
import com.fenlelia.vip.common.baserx.SubThreadTask;
import com.fenlelia.vip.common.baserx.ValueConsumer;
import app.livedata.LiveDataResult;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty.data.HotMatchScoreBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MatchHotVM extends BaseViewModel {

    private MatchHttpApi api = new MatchHttpApi();
    public LiveDataWrap<List<HotSchedule>> scheduleResult = new LiveDataWrap<>();
    /**
     * Receives the sorted rows through setData, or an error result when the search request fails.
     */
    public LiveDataWrap<List<HotMatchScoreBean>> matchScoreResult = new LiveDataWrap<>();
    /**
     * An empty or cleared history is published as an error result with code -1, not as an empty
     * success.
     */
    public MutableLiveData<LiveDataResult<List<HotSearch>>> historyResult = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<HotSearch>>> hotSearchResult = new MutableLiveData<>();


    public MatchHotVM(@NonNull Application application) {
        super(application);
    }

    /**
     * A null response goes to onFailed with an empty message, which substitutes the default
     * network text. An empty list is a success with no items. Otherwise blank names are dropped,
     * so ["A", "", "B"] becomes two HotSearch entries.
     */
    public void fetchHotSearch() {
        api.getFollowTournamentHot(new TaskCallback<List<String>>(this) {
            @Override
            public void onSuccess(List<String> hotSearchs) {
                LiveDataResult<List<HotSearch>> response = new LiveDataResult<>();
                if (hotSearchs != null) {
                    if (hotSearchs.isEmpty()) {
                        response.setSuccess(new ArrayList<>());
                    } else {
                        List<HotSearch> searchList = new ArrayList<>();
                        for (String name : hotSearchs
                        ) {
                            if (!TextUtils.isEmpty(name)) {
                                searchList.add(new HotSearch(name));
                            }
                        }
                        response.setSuccess(searchList);
                    }
                    hotSearchResult.setValue(response);
                } else onFailed(-1, "");
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<HotSearch>> response = new LiveDataResult<>();
                response.setError(-1, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                hotSearchResult.setValue(response);
            }
        });
    }

    /**
     * A null search response publishes nothing on matchScoreResult. Failures of the follow lookup
     * still publish the rows, all with focus 0.
     */
    public void searchMatches(String key) {
        String type = "4";
        addDisposable(api.searchLive(key, type, null, new TaskCallback<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch searchResult) {
                if (searchResult != null) {
                    List<MatchInfo> matchList = searchResult.getMatchList();
                    int len = matchList.size();
                    if (len > 0) {
                        for (int i = 0; i < len; i++) {
                            MatchInfo info = matchList.get(i);
                            // Converts each match's millisecond timestamp string into a yyyy-MM-dd
                            // date before the rows are built.
                            info.setMatchDate(DateUtils.formatMillis(NumberUtils.parseLong(info.getMatchTime()), "yyyy-MM-dd"));
                        }
                    }
                    List<SearchScheduleListItemBean> itemBeans = new ArrayList<>();
                    for (MatchInfo info : matchList) {
                        itemBeans.add(new SearchScheduleListItemBean(info));
                    }
                    List<HotMatchScoreBean> scoreBeans = new ArrayList<>();
                    ArrayList<Integer> matchIds = new ArrayList<>();
                    for (SearchScheduleListItemBean itemBean : itemBeans
                    ) {
                        scoreBeans.add(new HotMatchScoreBean(itemBean));
                        matchIds.add(itemBean.matchId);
                    }

                    UserInfo userInfo = UserSession.getUserInfo();
                    //没有获取到用户信息，那么根据用户设备号查询关注，否则根据用户信息查询关注
                    String account = null;
                    String deviceID = null;
                    // With user info present the account id is used. The device lookup below runs
                    // whenever account ends up empty.
                    if (userInfo != null) {
                        account = RequestApi.getUidStr();
                    } else {
                        deviceID = RequestApi.getDeviceId();
                    }
                    if (!TextUtils.isEmpty(account)) {
                        FollowCache.fetchAccountFollowedMap(matchIds, account, new MatchRepository.Callback2<HashMap<Integer, FollowedEntity>>() {
                            @Override
                            public void onSuccess(HashMap<Integer, FollowedEntity> relation) {
                                sortMatchList(scoreBeans, relation);
                            }

                            @Override
                            public void onError(Exception e) {
                                sortMatchList(scoreBeans, null);
                            }
                        });
                    } else {
                        FollowCache.fetchFollowedMap(matchIds, deviceID, new MatchRepository.Callback2<HashMap<Integer, FollowedEntity>>() {
                            @Override
                            public void onSuccess(HashMap<Integer, FollowedEntity> relation) {
                                sortMatchList(scoreBeans, relation);
                            }

                            @Override
                            public void onError(Exception e) {
                                sortMatchList(scoreBeans, null);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<HotMatchScoreBean>> dataResp = new LiveDataResult<>();
                dataResp.setError(code, msg);
                matchScoreResult.setValue(dataResp);
            }
        }));
    }

    /**
     * Sets focus to 1 for rows whose match id is a key in relation, and 0 otherwise, including
     * when relation is null. The sort then orders rows by match date ascending. On the same date,
     * differing statuses order 2 first, then 1, then 3, then the rest. Equal statuses order by
     * matchTime ascending. For example, on one day a status 1 row at 20:00 and a status 2 row at
     * 18:00 sort with the status 2 row first. Rows with a null match compare as equal to anything.
     */
    private void sortMatchList(List<HotMatchScoreBean> matchList, HashMap<Integer, FollowedEntity> relation) {
        if (matchList != null) {
            for (HotMatchScoreBean scoreBean : matchList
            ) {
                if (scoreBean.match != null) {
                    scoreBean.match.focus = (relation != null && relation.containsKey(scoreBean.match.matchId)) ? 1 : 0;
                }
            }
        }
        if (matchList != null) {
            Collections.sort(matchList, new Comparator<HotMatchScoreBean>() {
                @Override
                public int compare(HotMatchScoreBean o1, HotMatchScoreBean o2) {
                    if (o1.getMatch() != null && o2.getMatch() != null) {
                        if (o1.getMatchDateLong() == o2.getMatchDateLong()) {
                            if (o1.getMatch().getStatus() != o2.getMatch().getStatus()) {
                                if (o1.getMatch().getStatus() == 2) {
                                    return -1;
                                } else if (o2.getMatch().getStatus() == 2) {
                                    return 1;
                                } else if (o1.getMatch().getStatus() == 1) {
                                    return -1;
                                } else if (o2.getMatch().getStatus() == 1) {
                                    return 1;
                                } else if (o1.getMatch().getStatus() == 3) {
                                    return -1;
                                } else if (o2.getMatch().getStatus() == 3) {
                                    return 1;
                                } else {
                                    return 0;
                                }
                            } else
                                return (int) (o1.match.matchTime - o2.match.matchTime);
                        } else {
                            return (int) (o1.getMatchDateLong() - o2.getMatchDateLong());
                        }
                    }
                    return 0;
                }
            });
        }
        // Publishes even when matchList is null.
        matchScoreResult.setData(matchList);
    }

    /**
     * 从本地读取保存的历史记录列表
     */
    private List<HotSearch> readSearchHistory() {
        // A missing key reads as an empty string and yields an empty list. JSON that fails to
        // parse is printed and also yields an empty list. The result is a fresh ArrayList that
        // callers may modify.
        List<HotSearch> searchList = new ArrayList<>();
        String hs = MmkvUtils.getStringOrDefault("KEY_SEARCH_MATCH_HISTORY__", "");
        if (!TextUtils.isEmpty(hs)) {
            try {
                List<HotSearch> onMemories = new Gson().fromJson(hs, new TypeToken<List<HotSearch>>() {
                }.getType());
                if (onMemories != null)
                    searchList.addAll(onMemories);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return searchList;
    }

    /**
     * 保存搜索内容到本地
     */
    public void saveSearchHistory(HotSearch search) {
        if (search == null || TextUtils.isEmpty(search.getName())) return;
        RxTaskHelper.runInBackground(new SubThreadTask<List<HotSearch>>() {
            @Override
            public List<HotSearch> onSubThread() {
                List<HotSearch> searchList;
                searchList = readSearchHistory();
                try {
                    for (Iterator<HotSearch> iterator = searchList.iterator(); iterator.hasNext(); ) {
                        HotSearch item = iterator.next();
                        if (item != null) {
                            if (search.getName().equals(item.getName()))
                                iterator.remove();
                        }
                    }
                    searchList.add(0, search);
                    int maxSize = 20;
                    if (searchList.size() > maxSize)
                        searchList = searchList.subList(0, maxSize);
                    //保存到本地
                    String text = new Gson().toJson(searchList);
                    MmkvUtils.putString("KEY_SEARCH_MATCH_HISTORY__", text);
                } catch (Exception e) {
                    // On an exception the list is still returned in whatever state it reached, and
                    // nothing may have been written.
                    e.printStackTrace();
                }
                return searchList;
            }
        }, new ValueConsumer<List<HotSearch>>() {
            @Override
            public void accept(@NonNull List<HotSearch> searchList) {
                LiveDataResult<List<HotSearch>> response = new LiveDataResult<>();
                if (searchList != null && !searchList.isEmpty()) {
                    response.setSuccess(searchList);
                } else
                    response.setError(-1, "网络异常,请稍后再试");
                historyResult.setValue(response);
            }
        });
    }

    public void clearSearchHistory() {
        //保存到本地
        MmkvUtils.putString("KEY_SEARCH_MATCH_HISTORY__", "");
        LiveDataResult<List<HotSearch>> response = new LiveDataResult<>();
        response.setError(-1, "网络异常,请稍后再试");
        historyResult.setValue(response);
    }

    /**
     * Reads on a background thread and delivers on historyResult, success only when at least one
     * entry exists.
     */
    public void fetchSearchHistory() {
        RxTaskHelper.runInBackground(new SubThreadTask<List<HotSearch>>() {
            @Override
            public List<HotSearch> onSubThread() {
                return readSearchHistory();
            }
        }, new ValueConsumer<List<HotSearch>>() {
            @Override
            public void accept(@NonNull List<HotSearch> searchList) {
                LiveDataResult<List<HotSearch>> response = new LiveDataResult<>();
                if (searchList != null && !searchList.isEmpty()) {
                    response.setSuccess(searchList);
                } else
                    response.setError(-1, "网络异常,请稍后再试");
                historyResult.setValue(response);
            }
        });
    }
}
