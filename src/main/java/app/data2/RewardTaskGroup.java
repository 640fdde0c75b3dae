/*
 * Describes one reward task group as Gson reads it from JSON. It holds ids for the group, business
 * type, task type and reward currency, a reward amount kept as a string, and step progress. The
 * group's tasks are listed in useList. Plain getters and setters expose each field without
 * conversion, so the strings and the list are null when their keys are absent.
 */
package app.data2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardTaskGroup {
    @SerializedName("groupId")
    private String groupId;
    /**
     * 业务类型
     */
    @SerializedName("businessTypeId")
    private String businessTypeId;

    /**
     * Tasks of this group, each a TaskItem; null if the key is missing.
     */
    @SerializedName("useList")
    private List<TaskItem> useList;


    /**
     * 任务组名称
     */
    @SerializedName("groupName")
    private String groupName;
    /**
     * 任务类型
     */
    @SerializedName("taskTypeId")
    private String taskTypeId;

    /**
     * Progress counters. As primitives they default to 0 when their keys are absent, so a group
     * sent without progress data reads as step 0 of stepSum 0.
     */
    @SerializedName("step")
    private int step;

    @SerializedName("stepSum")
    private int stepSum;
    /**
     * 奖励币类型
     */
    @SerializedName("rewardTypeId")
    private String rewardTypeId;
    /**
     * 奖励金额
     */
    @SerializedName("rewardAmount")
    private String rewardAmount;

    public String getBusinessTypeId() {
        return businessTypeId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardTypeId() {
        return rewardTypeId;
    }

    public int getStep() {
        return step;
    }

    public int getStepSum() {
        return stepSum;
    }

    public String getTaskTypeId() {
        return taskTypeId;
    }

    public List<TaskItem> getUseList() {
        return useList;
    }

    public void setBusinessTypeId(String businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardTypeId(String rewardTypeId) {
        this.rewardTypeId = rewardTypeId;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setStepSum(int stepSum) {
        this.stepSum = stepSum;
    }

    public void setTaskTypeId(String taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public void setUseList(List<TaskItem> useList) {
        this.useList = useList;
    }
}
