/*
 * ViewModel for the recommended-anchor list, with three LiveData outputs and a booking helper.
 * loadRecommendAnchors filters the fetched anchors through GreenLiveManager, copies the live
 * display fields onto each one and posts an Anchor through postAnchorResult. mergeAnchorLists is a
 * standalone helper that folds a newer list into an existing one by anchor id and sorts by heat.
 * fetchRandomAnchor only forwards to LiveApi and returns its result through the caller's callback,
 * not through LiveData.
 */
package com.fenlelia.vip.main.home.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.bridge.LiveApi;
import app.common2.GreenLiveManager;
import app.livedata.LiveDataResult;

import callback2.OwnerResultCallback;
import callback2.TaskCallback;

import com.fenlelia.vip.anchor.AnchorInfo;
import com.fenlelia.vip.anchor.RandomAnchorInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.Anchor;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.base.BaseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import adapter.ListItem;

public class AnchorRecommendVM  extends BaseViewModel {
    private LiveApi dataSource = new LiveApi();

    public MutableLiveData<LiveDataResult<List<ListItem>>> anchorListLiveData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<RandomAnchorInfo>> randomAnchorLiveData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<Anchor>> anchorLiveData = new MutableLiveData<>();

    // 按热度从高到低排序
    private Comparator hotComparator = new Comparator<AnchorInfo>() {
        @Override
        public int compare(AnchorInfo first, AnchorInfo second) {
            // Sorts by heat, highest first. For example, heats "120" and "80" give 40, which is
            // positive, so the method returns -1 and "120" sorts first.
            long l = NumberUtils.parseLong(first.getAnchorHot()) - NumberUtils.parseLong(second.getAnchorHot());
            if (l > 0L)
                return -1;
            if (l < 0L)
                return 1;
            return 0;
        }
    };

    public AnchorRecommendVM(@androidx.annotation.NonNull Application application) {
        super(application);
    }

    /**
     * Builds the result for anchorLiveData. If setting it throws, the exception is logged and an
     * error result with code -1 is posted instead.
     */
    private void postAnchorResult(Anchor anchor, boolean isSuccess) {
        LiveDataResult<Anchor> result = new LiveDataResult<>();
        try {
            if(isSuccess) {
                result.setSuccess(anchor);
            } else {
                result.setError(-1, "网络异常");
            }
        } catch(Exception ex) {
            ex.printStackTrace();
            result.setError(-1, "网络异常");
        }
        anchorLiveData.setValue(result);
    }

    /**
     * Keeps every entry of currentList, updates its heat when newList has the same anchor id, and
     * appends new ids. Entries in newList that are null or have an empty id are dropped. For
     * example, current [A:10, B:5] merged with new [B:20, C:1] gives [B:20, A:10, C:1].
     */
    public List<AnchorInfo> mergeAnchorLists(List<AnchorInfo> currentList, List<AnchorInfo> newList) {
        ArrayList<AnchorInfo> mergedList = new ArrayList<>();
        ArrayList<AnchorInfo> incomingList = new ArrayList<>();
        if (currentList != null && !currentList.isEmpty())
            mergedList.addAll(currentList);
        if (newList != null && !newList.isEmpty())
            incomingList.addAll(newList);
        for (AnchorInfo tempAnchorInfo : incomingList) {
            if (tempAnchorInfo != null) {
                String anchorID = tempAnchorInfo.getAnchorId();
                if (!TextUtils.isEmpty(anchorID)) {
                    boolean found = false;
                    for (AnchorInfo anchorInfo : mergedList) {
                        if (anchorInfo != null && anchorID.equals(anchorInfo.getAnchorId())) {
                            // The matched object is the caller's own instance, so its heat changes
                            // in currentList too.
                            anchorInfo.setAnchorHot(tempAnchorInfo.getAnchorHot());
                            found = true;
                            break;
                        }
                    }
                    if (!found)
                        mergedList.add(tempAnchorInfo);
                }
            }
        }
        // The sort runs on the combined list, so new anchors are placed among the existing ones by
        // heat rather than left at the end.
        Collections.sort(mergedList, this.hotComparator);
        return mergedList;
    }

    /**
     * 获取推荐主播数据
     */
    public void loadRecommendAnchors() {
        dataSource.getRecommendAnchors("1", new TaskCallback<List<AnchorInfo>>(this) {
            @Override
            public void onSuccess(List<AnchorInfo> anchorInfoList) {
                // 处理主播信息
                List<AnchorInfo> rolesToDisplay = GreenLiveManager.INSTANCE.filterAnchorInfos(anchorInfoList);
                Anchor anchor = new Anchor();
                // Each non-empty live field overrides its display counterpart: image, head image,
                // title and nickname. Null entries are skipped.
                if(rolesToDisplay != null && !rolesToDisplay.isEmpty()) {
                    for(AnchorInfo anchorInfo : rolesToDisplay) {
                        if(null == anchorInfo) {
                            continue;
                        }
                        if(!TextUtils.isEmpty(anchorInfo.liveImage)) {
                            anchorInfo.setRoomImg(anchorInfo.liveImage);
                        }
                        if(!TextUtils.isEmpty(anchorInfo.liveHeadImage)) {
                            anchorInfo.setHeadImageUrl(anchorInfo.liveHeadImage);
                        }
                        if(!TextUtils.isEmpty(anchorInfo.liveTitle)) {
                            anchorInfo.setTitle(anchorInfo.liveTitle);
                        }
                        if(!TextUtils.isEmpty(anchorInfo.nickname)) {
                            anchorInfo.setNickName(anchorInfo.nickname);
                        }
                    }
                    anchor.setRookieMatch(rolesToDisplay);
                }

                // Success is posted even when the filtered list is null or empty; the Anchor then
                // has no rookie match list set.
                postAnchorResult(anchor, true);
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure an empty Anchor is passed, and postAnchorResult turns it into a
                // "网络异常" error with code -1.
                postAnchorResult(new Anchor(), false);
            }
        });

    }

    /**
     * 预约或取消预约
     */
    public void fetchRandomAnchor(boolean isCancel, String anchorId, OwnerResultCallback<String> callback) {
        // true cancels the appointment for anchorId and false books it. Either way the caller's
        // callback is passed straight to LiveApi.
        if(isCancel) {
            dataSource.cancelAppointment(anchorId, callback);
        } else {
            dataSource.bookMatch(anchorId, callback);
        }
    }
}
