/*
 * Builds one Anchor aggregate for a category from two or three parallel LiveApi requests and
 * publishes it through matchResult once the expected number of callbacks have arrived. load resets
 * the shared anchor and the counters, then fires the requests. Each callback writes its slice into
 * anchor and calls onRequestDone, which counts completions. A separate rookie path builds its own
 * Anchor and publishes through anchorResult without touching the counters. setCategory must run
 * before load, loadRookie or refresh, because category decides which requests are sent.
 */
package com.fenlelia.vip.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.fenlelia.vip.anchor.AnchorInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.Anchor;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorHot;
import com.fenlelia.vip.common.base.BaseViewModel;

import app.common2.GreenLiveManager;

import java.util.ArrayList;
import java.util.List;

import app.livedata.LiveDataResult;

import app.bridge.LiveApi;

public class AnchorMatchVM extends BaseViewModel {
    private LiveApi api = new LiveApi();
    /**
     * Shared aggregate that every non-rookie callback writes into; only load replaces it, so
     * refresh relies on load having run first.
     */
    private Anchor anchor;
    private String category;

    public MutableLiveData<LiveDataResult<Anchor>> matchResult = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<Anchor>> anchorResult = new MutableLiveData<>();
    /**
     * Finished and successful callbacks in the current load round; onRequestDone compares
     * completedRequests with 2 or 3 and resets both after publishing.
     */
    private int completedRequests = 0;
    private int successCount = 0;
    private boolean loading = false;
    private boolean refreshing = false;


    public AnchorMatchVM(@NonNull Application application) {
        super(application);
    }

    private void loadHotAnchors() {
        api.getHotAnchors(new TaskCallback<List<AnchorHot>>(this) {
            @Override
            public void onSuccess(List<AnchorHot> anchorHots) {
                // The setter sits in a try block so that an exception still lets the callback
                // reach onRequestDone and the round's count advances.
                try {
                    if (null != anchorHots && !anchorHots.isEmpty()) {
                        anchor.setHotAnchorList(anchorHots);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onRequestDone(true);
            }

            @Override
            public void onFailed(int i, String s) {
                onRequestDone(false);
            }
        });
    }

    private void loadMatchList() {
        api.getLiveByType(category, new TaskCallback<List<AnchorInfo>>(this) {
            @Override
            public void onSuccess(List<AnchorInfo> anchorInfos) {
                try {
                    if (null != anchorInfos && !anchorInfos.isEmpty()) {
                        // The list passes through GreenLiveManager's filter before it is stored as
                        // the match list.
                        anchor.setMatchLiveList(GreenLiveManager.instance.filterAnchorList(anchorInfos));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onRequestDone(true);
            }

            @Override
            public void onFailed(int i, String s) {
                onRequestDone(false);
            }
        });
    }


    /**
     * isRookie sends the list to the rookie slot. fromRookie writes it into a fresh Anchor and
     * publishes it through anchorResult instead of counting toward the load round; for example,
     * loadRookie with category "1" calls this with "3", true, true.
     */
    private void loadAnchorList(String category, boolean isRookie, boolean fromRookie) {
        api.getAnchorsByType(category, new TaskCallback<List<AnchorInfo>>(this) {
            @Override
            public void onSuccess(List<AnchorInfo> source) {
                Anchor tempAnchor = new Anchor();
                List<AnchorInfo> anchorInfos = GreenLiveManager.instance.filterAnchorInfos(source);
                if (null != anchorInfos && !anchorInfos.isEmpty()) {
                    try {
                        // Here category is the parameter, not the field: type "2" results are
                        // copied field by field into AnchorHot entries and stored as the hot list,
                        // which is how category "14" gets its hot list.
                        if ("2".equals(category)) {
                            List<AnchorHot> tempAnchorHotList = new ArrayList<>();
                            for (AnchorInfo anchorInfo : anchorInfos) {
                                AnchorHot anchorHot = new AnchorHot();
                                anchorHot.setHeadImageUrl(anchorInfo.liveHeadImage);
                                anchorHot.setNickName(anchorInfo.nickname);
                                anchorHot.setAnchorId(anchorInfo.getAnchorId());
                                tempAnchorHotList.add(anchorHot);
                            }
                            anchor.setHotAnchorList(tempAnchorHotList);
                        } else {
                            if (isRookie) {
                                if (fromRookie) {
                                    tempAnchor.setRookieMatch(anchorInfos);
                                } else {
                                    anchor.setRookieMatch(anchorInfos);
                                }
                            } else {
                                anchor.setMatchLiveList(anchorInfos);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // An empty or fully filtered list still counts as a success and leaves that slot
                // of the aggregate unset.
                if (fromRookie) {
                    postAnchorResult(tempAnchor, true);
                } else {
                    onRequestDone(true);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (fromRookie) {
                    postAnchorResult(new Anchor(), false);
                } else {
                    onRequestDone(false);
                }
            }
        });
    }

    // 请求完成回调
    private void onRequestDone(boolean success) {
        completedRequests++;
        if (success) {
            successCount++;
        }

        // During a refresh, the current anchor is posted as a success at once, whatever the
        // success flag is, with no completion check and no counter reset.
        if (refreshing) {
            LiveDataResult<Anchor> result = new LiveDataResult<>();
            result.setSuccess(anchor);
            matchResult.setValue(result);
        } else {
            // 全部请求完成
            if (completedRequests == 2 && !("1".equals(category)
                    || "2".equals(category) || "7".equals(category))) {
            } else if (completedRequests != 3) {
                // Categories "1", "2" and "7" send three requests and publish on the third; any
                // other category publishes on the second. For example, category "14" fires two
                // anchor-list calls, so the count reaches 2 and falls through to publish.
                return;
            }
            loading = false;
            LiveDataResult<Anchor> result = new LiveDataResult<>();

            try {
                // One successful slice is enough to publish the whole aggregate as a success; an
                // error with code -1 is posted only when every request in the round failed.
                if (successCount > 0) {
                    result.setSuccess(anchor);
                } else {
                    result.setError(-1, "网络异常");
                }
            } catch (Exception e) {
                e.printStackTrace();
                result.setError(-1, "网络异常");
            }

            matchResult.setValue(result);
            // 重置计数器
            completedRequests = 0;
            successCount = 0;
        }
        // Cleared after every call, so only the first callback after refresh takes the refresh
        // branch.
        refreshing = false;
    }

    // 发布单个主播获取结果
    private void postAnchorResult(Anchor anchor, boolean success) {
        // Rookie results bypass the counters entirely and go to anchorResult instead of
        // matchResult.
        loading = false;
        LiveDataResult<Anchor> result = new LiveDataResult<>();

        try {
            if (success) {
                result.setSuccess(anchor);
            } else {
                result.setError(-1, "网络异常");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result.setError(-1, "网络异常");
        }

        anchorResult.setValue(result);
    }

    /**
     * Category "14" fires anchor-list requests for "" and "2" and returns. Categories "1", "2" and
     * "7" add a rookie list request (types "3", "4", "5") before the hot and match requests. Any
     * other category fires only the hot and match requests.
     */
    public void load() {
        loading = true;
        anchor = new Anchor();
        // 初始化状态
        completedRequests = 0;
        successCount = 0;

        if ("14".equals(category)) {
            loadAnchorList("", false, false);
            loadAnchorList("2", false, false);
            return;
        }

        if ("1".equals(category)) {
            loadAnchorList("3", true, false);
        } else if ("2".equals(category)) {
            loadAnchorList("4", true, false);
        } else if ("7".equals(category)) {
            loadAnchorList("5", true, false);
        }

        // 发起两个请求
        loadHotAnchors();
        loadMatchList();
    }

    /**
     * Only categories "1", "2" and "7" send a request; for any other category nothing is sent and
     * no result is posted.
     */
    public void loadRookie() {
        loading = true;
        if ("1".equals(category)) {
            loadAnchorList("3", true, true);
        } else if ("2".equals(category)) {
            loadAnchorList("4", true, true);
        } else if ("7".equals(category)) {
            loadAnchorList("5", true, true);
        }
    }

    /**
     * Reuses the existing anchor and overwrites only its match list, which the first callback then
     * posts through the refreshing branch.
     */
    public void refresh() {
        refreshing = true;
        loadMatchList();
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Copies each non-empty live field onto the corresponding setter so both sets of fields agree;
     * null entries are skipped, and null or empty input returns at once.
     */
    public void normalizeAnchors(List<AnchorInfo> anchorInfos) {
        if (anchorInfos == null || anchorInfos.isEmpty()) {
            return;
        }

        for (AnchorInfo info : anchorInfos) {
            if (info == null) {
                continue;
            }

            if (!TextUtils.isEmpty(info.liveImage)) {
                info.setRoomImg(info.liveImage);
            }

            if (!TextUtils.isEmpty(info.liveHeadImage)) {
                info.setHeadImageUrl(info.liveHeadImage);
            }

            if (!TextUtils.isEmpty(info.liveTitle)) {
                info.setTitle(info.liveTitle);
            }

            if (!TextUtils.isEmpty(info.nickname)) {
                info.setNickName(info.nickname);
            }
        }
    }


}
