/*
 * Carries one task's data as strings (identifiers, names, icon, type and reward fields, a switch
 * state, timestamps and a check-in value) and lets it cross Android component boundaries as a
 * Parcelable. writeToParcel writes the seventeen strings in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. That order differs
 * from the field declaration order, so a field that is added or moved must be changed in both
 * methods at the same position.
 */
package com.fenlelia.vip.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 任务信息
 */
public class MissionBean implements Parcelable {
    /**
     * These five fields are separate from createDate and updateDate further down; both sets are
     * parceled, so none of them may be dropped from only one of the two Parcel methods.
     */
    private String id;
    private String lastModifiedDate;
    private String lastModifiedBy;
    private String createdDate;
    private String createdBy;
    private String taskId;              //任务id
    private String taskName;            //任务名称
    private String imgUrl;              //图标
    private String taskTypeId;          //任务类型
    private String businessTypeId;      //业务类型
    private String rewardTypeId;        //奖励类型
    private String taskDesc;            //任务描述
    /**
     * Kept as a String rather than a number, so any arithmetic on the reward needs parsing by the
     * caller.
     */
    private String rewardAmount;        //任务奖励
    /**
     * Also a String; the code attaches no meaning to its values and passes them through unchanged.
     */
    private String disable;             //开关状态
    private String createDate;          //创建时间
    private String updateDate;          //更新时间
    private String checkIn;             //签到


    /**
     * Used when the object is filled through setters; every field starts null.
     */
    public MissionBean() {
    }

    /**
     * Reads strings strictly in the order writeToParcel writes them: id, createdBy, createdDate,
     * lastModifiedBy, lastModifiedDate, then the task fields through checkIn. A mismatch would
     * shift every later value into the wrong field without raising any error.
     */
    protected MissionBean(Parcel in) {
        id = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
        lastModifiedBy = in.readString();
        lastModifiedDate = in.readString();
        taskId = in.readString();
        taskName = in.readString();
        imgUrl = in.readString();
        taskTypeId = in.readString();
        businessTypeId = in.readString();
        rewardTypeId = in.readString();
        taskDesc = in.readString();
        rewardAmount = in.readString();
        disable = in.readString();
        createDate = in.readString();
        updateDate = in.readString();
        checkIn = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<MissionBean> CREATOR = new Creator<MissionBean>() {
        @Override
        public MissionBean createFromParcel(Parcel in) {
            return new MissionBean(in);
        }

        @Override
        public MissionBean[] newArray(int size) {
            return new MissionBean[size];
        }
    };

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getBusinessTypeId() {
        return businessTypeId;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDisable() {
        return disable;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardTypeId() {
        return rewardTypeId;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskTypeId() {
        return taskTypeId;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setBusinessTypeId(String businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDisable(String disable) {
        this.disable = disable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardTypeId(String rewardTypeId) {
        this.rewardTypeId = rewardTypeId;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskTypeId(String taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * The flags argument is ignored; each field is written as a nullable string, so null values
     * survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeString(lastModifiedBy);
        dest.writeString(lastModifiedDate);
        dest.writeString(taskId);
        dest.writeString(taskName);
        dest.writeString(imgUrl);
        dest.writeString(taskTypeId);
        dest.writeString(businessTypeId);
        dest.writeString(rewardTypeId);
        dest.writeString(taskDesc);
        dest.writeString(rewardAmount);
        dest.writeString(disable);
        dest.writeString(createDate);
        dest.writeString(updateDate);
        dest.writeString(checkIn);
    }
}
