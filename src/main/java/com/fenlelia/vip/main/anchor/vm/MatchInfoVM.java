/*
 * Loads one sport's match list for a three-day date window and publishes each outcome as a
 * LiveDataResult. A marker code tells the page whether the result came from a first load, a
 * load-more or a pull refresh. When a window comes back empty but the server supplies another
 * start date, the request is repeated from that date. lastStartDate stops that from looping on the
 * same date. sportType is read when the request parameters are built, so setSportType must be
 * called first. The class also wraps booking or cancelling a match and picking the hottest anchor
 * from a list.
 */
package com.fenlelia.vip.main.anchor.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.OwnerResultCallback;
import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.MatchInfoGroup;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty.data.FollowedHttpApi;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.livedata.LiveDataResult;

import app.bridge.LiveApi;

public class MatchInfoVM extends BaseViewModel {

    LiveApi anchorApi = new LiveApi();
    public MutableLiveData<LiveDataResult<List<MatchInfo>>> matchInfoLiveData = new MutableLiveData<>();
    FollowedHttpApi followApi = new FollowedHttpApi();
    /**
     * Stays 0 until setSportType is called.
     */
    private int sportType;
    /**
     * Holds the server start date last used for a follow-up query. It is reset whenever a result
     * is published, whether data, a final empty result or a failure.
     */
    private String lastStartDate = ""; // 上一次的startTime（格式：yyyy-MM-dd）

    public MatchInfoVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取当前用户ID
     * 已登录：用户ID
     * 未登录：设备ID
     */
    private String getUserId() {
        // When logged in, string concatenation turns whatever getUserId returns into text.
        String uuId = "";
        try {
            if (UserSession.isLoggedIn()) {
                uuId += UserSession.getUserId();
            } else {
                uuId = ResourceUtils.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getDeviceId may yield null, so the result is normalised and never null.
        return uuId != null ? uuId : "";
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }


    /**
     * 加载比赛信息列表
     *
     * @param startTime   查询截止时间（时间戳），起始日期为其前两天
     * @param isLoadMore  是否是加载更多
     * @param isPullRefresh 是否是下拉刷新
     */
    public void loadMatchInfos(long startTime, boolean isLoadMore, boolean isPullRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("sportType", sportType + "");
        params.put("userId", getUserId());  // 添加用户ID参数
        // The window runs from two days before startTime up to startTime. For example, startTime
        // on the 10th gives startDate the 8th and endDate the 10th, both formatted in the device
        // time zone. The two-day product is 172,800,000 ms, which fits in an int before it is
        // subtracted from the long.
        params.put("startDate", formatTimestamp((startTime - 1000 * 60 * 60 * 24 * 2) + "")); // 从前天开始
        params.put("endDate", formatTimestamp(startTime + ""));
        anchorApi.getMatchGroups(RequestApi.getLiveBaseUrl() + LiveApi.anchorMatchListUrl, params, new TaskCallback<MatchInfoGroup>(this) {
            @Override
            public void onSuccess(MatchInfoGroup response) {
                LiveDataResult<List<MatchInfo>> matchInfoListLiveDataResult = new LiveDataResult<>();
                // A null body is sent through onFailed with code -1 and an empty message, so the
                // default network message is shown.
                if (response == null) {
                    this.onFailed(-1, "");
                    return;
                }
                List<MatchInfo> matchInfos = response.getMatchInfos();

                if (matchInfos == null || matchInfos.isEmpty()) {
                    //如果startTime不为空，根据startTime继续查
                    if (!TextUtils.isEmpty(response.getStartTime()) && !response.getStartTime().equals(lastStartDate) && !isPullRefresh) {
                        // The date is parsed as local midnight, and that value becomes the new end
                        // of the window. The next query therefore covers the two days before it.
                        long nextStartTime = parseDateToMillis(response.getStartTime());
                        loadMatchInfos(nextStartTime, isLoadMore, isPullRefresh);
                        // The date is recorded so that an empty reply carrying the same date later
                        // ends the chain.
                        lastStartDate = response.getStartTime();
                        return;
                    }
                    //否则直接返回错误
                    lastStartDate = "";
                    String msg;
                    int code;
                    // Codes for an empty result: load-more gives MAX_VALUE-1, pull refresh gives
                    // MAX_VALUE-3, and otherwise MIN_VALUE. Load-more wins if both flags are true.
                    if (isLoadMore) {
                        code = Integer.MAX_VALUE - 1;
                        msg = "已加载全部";
                    } else if (isPullRefresh) {
                        code = Integer.MAX_VALUE - 3;
                        msg = "暂无更新数据";
                    } else {
                        msg = "暂无数据";
                        code = Integer.MIN_VALUE;
                    }
                    matchInfoListLiveDataResult.setError(code, msg);
                } else {
                    // On success, pull refresh is tagged MAX_VALUE-2 and takes precedence.
                    // Load-more is tagged MAX_VALUE. A plain first load sets no extra code.
                    matchInfoListLiveDataResult.setSuccess(matchInfos);
                    lastStartDate = "";
                    if (isPullRefresh) {
                        matchInfoListLiveDataResult.setErrorCode(Integer.MAX_VALUE - 2);
                    } else {
                        if (isLoadMore) {
                            matchInfoListLiveDataResult.setErrorCode(Integer.MAX_VALUE);
                        }
                    }
                }
                // setValue on MutableLiveData must be called on the main thread.
                matchInfoLiveData.setValue(matchInfoListLiveDataResult);
            }

            @Override
            public void onFailed(int code, String message) {
                // The date is reset so a later load can again follow server-supplied dates.
                lastStartDate = "";
                LiveDataResult<List<MatchInfo>> matchInfoListLiveDataResult = new LiveDataResult<>();
                // An empty server message is replaced by the default network-failure text.
                matchInfoListLiveDataResult.setError(code, TextUtils.isEmpty(message) ? "网络出了小差，连接失败~" : message);
                matchInfoLiveData.setValue(matchInfoListLiveDataResult);
            }
        });
    }

    /**
     * When isFollowed is true the appointment is cancelled; otherwise the match is booked. Both
     * outcomes go to callBack.
     */
    public void followOrUnfollow(boolean isFollowed, String matchId, OwnerResultCallback<String> callBack) {
        if (isFollowed) {
            anchorApi.cancelAppointment(matchId, callBack);
        } else {
            anchorApi.bookMatch(matchId, callBack);
        }
    }

    // 时间戳转 yyyy-MM-dd 格式
    private String formatTimestamp(String timestamp) {
        try {
            Date date = new Date(Long.valueOf(timestamp));
            // A new formatter is made on each call, using the default time zone and locale.
            SimpleDateFormat writeFormat = new SimpleDateFormat("yyyy-MM-dd");
            return writeFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // yyyy-MM-dd -> 时间戳（毫秒）
    public long parseDateToMillis(String dateStr) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = format.parse(dateStr);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An unparseable or null date string yields 0.
        return 0;
    }


    /**
     * Orders anchors by descending hot value.
     */
    private Comparator anchorComparator = (Comparator<AnchorInfo2>) (o1, o2) -> {
        return compareByHot(o1, o2);
    };

    public String getTopAnchorId(List<AnchorInfo2> anchors) {
        // Sorts the caller's list in place, so its order changes, then returns the first anchor's
        // ID, which is the hottest.
        Collections.sort(anchors, anchorComparator);
        return anchors.get(0).getAnchorId();
    }


    private static int compareByHot(AnchorInfo2 o1, AnchorInfo2 o2) {
        // Hot values are stored as strings and parsed to longs with NumberUtils.
        long hot1 = NumberUtils.parseLong(o1.getAnchorHot());
        long hot2 = NumberUtils.parseLong(o2.getAnchorHot());
        long diff = hot1 - hot2;
        // Returns -1 when o1 is hotter, so hotter anchors sort first. For example, hot 500 against
        // 300 gives a diff of 200, so the result is -1.
        if (diff > 0) {
            return -1;
        } else if (diff < 0) {
            return 1;
        }
        return 0;
    }
}
