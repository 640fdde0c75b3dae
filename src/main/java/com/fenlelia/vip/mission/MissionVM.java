/*
 * Runs mission-screen network requests and publishes each outcome into a public LiveDataWrap that
 * the UI observes. Every request takes a CC owner handed to OwnerResultCallback. Several callbacks
 * turn a null or empty success into onFailed(-1, ""), so a single path posts the failure with a
 * fallback message. Mission list responses pass through fillMissionGroups, which uses
 * groupMissions to fold flat cash and consume task items into RewardTaskGroup rows with step
 * counts and a reward to display.
 */
package com.fenlelia.vip.mission;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fenlelia.vip.anchor.RandomAnchorInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.data.bean.MissionAuthorBean;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty.data.FollowedHttpApi;

import app.data2.RewardTaskGroup;
import app.data2.ServerConfig;
import app.data2.ShareLink;
import app.data2.TaskItem;
import app.data2.WalletInfo2;
import app.livedata.LiveDataResult;
import callback2.OwnerResultCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MissionVM extends BaseViewModel {
    private FollowedHttpApi followedApi;

    public MissionVM(@NonNull Application application) {
        super(application);
        this.followedApi = new FollowedHttpApi();
    }

    /**
     * newbieMissionData holds the userStatus 1 result, dailyMissionData every other status.
     */
    public LiveDataWrap<WalletInfo2> newbieMissionData = new LiveDataWrap<>();
    public LiveDataWrap<WalletInfo2> dailyMissionData = new LiveDataWrap<>();
    public LiveDataWrap<ShareLink> shareLinkData = new LiveDataWrap<>();
    public LiveDataWrap<RandomAnchorInfo> randomAnchorData = new LiveDataWrap<>();
    public LiveDataWrap<List<MissionAuthorBean>> authorMissionData = new LiveDataWrap<>();
    public LiveDataWrap<ServerConfig> customerServiceData = new LiveDataWrap<>();


    // Groups task items by group type, keeping the first-seen order
    private List<RewardTaskGroup> groupMissions(List<TaskItem> list) {
        // Putting an existing key back into the LinkedHashMap does not move it, so the re-put
        // after each item keeps the group order unchanged.
        Map<String,RewardTaskGroup> groupMap = new LinkedHashMap<>();
        RewardTaskGroup target;
        for (TaskItem taskItem: list) {
            target = groupMap.get(taskItem.getGroupType());
            if(target!=null){
                target.getUseList().add(taskItem);
                // The group's reward type and amount follow the last completed item seen; until an
                // item is completed, they stay those of the group's first item.
                target.setRewardTypeId(taskItem.getCompleted().equals("1") ? taskItem.getRewardTypeId() : target.getRewardTypeId());
                target.setRewardAmount(taskItem.getCompleted().equals("1") ? taskItem.getRewardAmount() : target.getRewardAmount());
                // The test uses the group id copied from the first item's group type. For other
                // groups each item adds one to stepSum and each completed item adds one to step,
                // so items completed "1", "0", "1" give step 2 of 3.
                if(!target.getGroupId().equals("12")){
                    target.setStepSum(target.getStepSum()+1);
                    target.setStep(taskItem.getCompleted().equals("1") ? target.getStep()+1 : target.getStep());
                }else{
                    // Group "12" always counts as a single step
                    target.setStep(target.getStep() == 1 || taskItem.getCompleted().equals("1") ? 1 : 0);
                    // Step stays 1 once any item has been completed, so items "0", "1", "0" give 1
                    // of 1.
                    target.setStepSum(1);
                }
            }else{
                target = new RewardTaskGroup();
                target.setUseList(new ArrayList<>());
                target.getUseList().add(taskItem);
                // A new group starts with a stepSum of 1, counted done if its first item is
                // completed; groupType serves as both the map key and the group id.
                target.setStep(taskItem.getCompleted().equals("1") ? 1 : 0);
                target.setRewardAmount(taskItem.getRewardAmount());
                target.setBusinessTypeId(taskItem.getBusinessTypeId());
                target.setGroupId(taskItem.getGroupType());
                target.setGroupName(taskItem.getGroupName());
                target.setTaskTypeId(taskItem.getTaskTypeId());
                target.setRewardTypeId(taskItem.getRewardTypeId());
                target.setStepSum(1);
            }
            groupMap.put(taskItem.getGroupType(),target);

        }
        return new ArrayList<>(groupMap.values());
    }

    private WalletInfo2 fillMissionGroups(WalletInfo2 result) {
        // A null response still yields an empty WalletInfo2, so observers get a non-null value on
        // success and null keeps meaning failure.
        if(result == null){
            return new WalletInfo2();
        }
        // Each list is grouped only when present and non-empty; otherwise an empty list is set, so
        // the grouped lists are never null afterwards. The response object itself is filled in and
        // returned.
        boolean notEmpty = result.getCash()!=null && !result.getCash().isEmpty();
        result.setCashList(notEmpty ? groupMissions(result.getCash()) : new ArrayList<>());

        notEmpty = result.getConsume()!=null && !result.getConsume().isEmpty();
        result.setConsumeList(notEmpty ? groupMissions(result.getConsume()) : new ArrayList<>());
        return result;
    }

    public void fetchEchatUrl(CC activity2) {
        new app.callback.UserApi().getEchatUrl(new OwnerResultCallback<ServerConfig>(activity2) {
            @Override
            public void onSuccess(ServerConfig _serverConfig) {
                // A null config goes to onFailed with code -1 and an empty message, which then
                // picks the fallback text.
                if (_serverConfig != null) {
                    customerServiceData.setData(_serverConfig);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                customerServiceData.setFailure(code, TextUtils.isEmpty(errorMsg) ? "网络出小差，连接失败～" : errorMsg);
            }
        });
    }

    public void fetchAuthorMissions(String anchorId, CC activity2) {
        followedApi.getAuthorMissionList(anchorId, new OwnerResultCallback<List<MissionAuthorBean>>(activity2) {
            @Override
            public void onSuccess(List<MissionAuthorBean> _listAuthorMission) {
                // An empty author list also counts as failure, so observers never receive an empty
                // success.
                if (_listAuthorMission != null && !_listAuthorMission.isEmpty()) {
                    authorMissionData.setData(_listAuthorMission);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                authorMissionData.setFailure(code, TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
            }
        });
    }

    public void fetchMissionList(int userStatus, CC activity2) {
        // userStatus 1 fills newbieMissionData and any other value fills dailyMissionData. Failure
        // posts null, so observers must read null as failure.
        followedApi.getMissionList(userStatus, new OwnerResultCallback<WalletInfo2>(activity2) {
            // The posted value comes from fillMissionGroups, which is never null even for a null
            // body.
            @Override
            public void onSuccess(WalletInfo2 result) {
                (userStatus == 1 ? newbieMissionData : dailyMissionData).setData(fillMissionGroups(result));
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                (userStatus == 1 ? newbieMissionData : dailyMissionData).setData(null);
            }
        });
    }

    public void fetchRandomAnchor(CC activity2) {
        followedApi.getAnchorHomeGuidInfo1(new OwnerResultCallback<RandomAnchorInfo>(activity2) {
            @Override
            public void onSuccess(RandomAnchorInfo _randomAnchor) {
                // Unlike the other requests, this one builds the LiveDataResult itself and posts
                // it with setValue, for both success and failure.
                if (_randomAnchor != null) {
                    LiveDataResult<RandomAnchorInfo> liveDataResult = new LiveDataResult<>();
                    liveDataResult.setSuccess(_randomAnchor);
                    randomAnchorData.setValue(liveDataResult);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                LiveDataResult<RandomAnchorInfo> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(code, TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
                randomAnchorData.setValue(liveDataResult);
            }
        });
    }

    public void addFriend(int addType, String anchorId, CC activity2) {
        followedApi.getMissionAddFriend(addType, anchorId, new OwnerResultCallback<ShareLink>(activity2) {
            @Override
            public void onSuccess(ShareLink _shareLink) {
                // The share link is posted as received, so both a null success and a failure show
                // up as null.
                shareLinkData.setData(_shareLink);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                shareLinkData.setData(null);
            }
        });
    }
}
