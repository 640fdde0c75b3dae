/*
 * Models a single task as Gson reads it from JSON: its group, type ids, reward currency and
 * amount, and status fields. Every field is a String, including status values such as completed
 * and disable, so their meaning rests on the text the server sends. Getters return raw fields
 * except getGroupName and getGroupType, which go through ValueUtils.nullToEmpty.
 */
package app.data2;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class TaskItem {
    /**
     * 任务组名称
     */
    @SerializedName("groupName")
    private String groupName;
    /**
     * 分组类型
     */
    @SerializedName("groupType")
    private String groupType;
    /**
     * 任务id
     */
    @SerializedName("taskId")
    private String taskId;
    /**
     * 业务类型ID
     */
    @SerializedName("businessTypeId")
    private String businessTypeId;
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
    /**
     * 任务类型id
     */
    @SerializedName("taskTypeId")
    private String taskTypeId;
    /**
     * 是否已完成
     */
    @SerializedName("completed")
    private String completed;

    @SerializedName("id")
    private String id;
    /**
     * 任务名称
     */
    @SerializedName("taskName")
    private String taskName;
    /**
     * 图片地址
     */
    @SerializedName("imgUrl")
    private String imgUrl;
    /**
     * 是否禁用
     */
    @SerializedName("disable")
    private String disable;

    @SerializedName("taskDesc")
    private String taskDesc;
    /**
     * 创建时间
     */
    @SerializedName("createDate")
    private String createDate;
    /**
     * 更新时间
     */
    @SerializedName("updateDate")
    private String updateDate;


    /**
     * Returns the completed value as text, or null when absent. No boolean parsing happens here.
     */
    public String getCompleted() {
        return completed;
    }


    public String getTaskTypeId() {
        return taskTypeId;
    }

    public String getBusinessTypeId() {
        return businessTypeId;
    }

    /**
     * These two wrap the field in ValueUtils.nullToEmpty, whereas the type and reward getters
     * return the field as it is.
     */
    public String getGroupName() {
        return ValueUtils.nullToEmpty(groupName);
    }

    public String getGroupType() {
        return ValueUtils.nullToEmpty(groupType);
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardTypeId() {
        return rewardTypeId;
    }
}
