/*
 * Room row for the behavior_entity table, storing one behavior to upload with its type code,
 * content, success flag and retry count. The body sent for upload is the stored uploadContent, or
 * the inherited param map serialized to JSON when uploadContent is empty. The retry count is kept
 * twice: in the persisted uploadTimes column and in the ignored uploadTryTimes field.
 * getUploadTimes copies uploadTryTimes back into the column when it is non-zero. Room builds rows
 * through the empty constructor and setters, and the full constructor is marked for Room to
 * ignore.
 */
package com.fenlelia.vip.baselib.entity;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.HashMap;

import app.util.JsonUtil;

/**
 * 行为上传数据表
 */
@Entity(tableName = "behavior_entity")
public class BehaviorEntity extends BaseBehavior{

    /**
     * A boxed Long, so a null id lets Room auto-generate the key on insert.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private Long id;

    @ColumnInfo(name = "userId")
    private String userId;

    @ColumnInfo(name = "uploadTimes")
    private int uploadTimes;

    @ColumnInfo(name = "entryDate")
    private String entryDate;

    /**
     * Integer code of a BehaviorType. getBevaviorTypeName maps it back and gives NONE for an
     * unknown code.
     */
    @ColumnInfo(name = "behaviorType")
    private int behaviorType;

    @ColumnInfo(name = "uploadContent")
    private String uploadContent;

    @ColumnInfo(name = "isUploadSuccess")
    private boolean isUploadSuccess;

    @ColumnInfo(name = "reservedField1")
    private String reservedField1;

    @ColumnInfo(name = "reservedField2")
    private String reservedField2;

    @ColumnInfo(name = "reservedField3")
    private String reservedField3;

    @ColumnInfo(name = "reservedField4")
    private String reservedField4;


    public BehaviorEntity() {
    }

    /**
     * 行为  room 上传数据体
     */
    @Ignore
    public BehaviorEntity(Long id, String userId, int uploadTimes, String entryDate, int behaviorType, String uploadContent, boolean isUploadSuccess, String reservedField1, String reservedField2, String reservedField3, String reservedField4) {
        this.id = id;
        this.userId = userId;
        this.uploadTimes = uploadTimes;
        this.entryDate = entryDate;
        this.behaviorType = behaviorType;
        this.uploadContent = uploadContent;
        this.isUploadSuccess = isUploadSuccess;
        this.reservedField1 = reservedField1;
        this.reservedField2 = reservedField2;
        this.reservedField3 = reservedField3;
        this.reservedField4 = reservedField4;
    }


    public int getBehaviorType() {
        return behaviorType;
    }

    @Override
    public BehaviorType getBevaviorTypeName() {
        return BehaviorType.typeOfValue(this.behaviorType);
    }


    public String getEntryDate() {
        return entryDate;
    }

    public Long getId() {
        return id;
    }

    public boolean getIsUploadSuccess() {
        return isUploadSuccess;
    }

    public String getReservedField1() {
        return reservedField1;
    }

    public String getReservedField2() {
        return reservedField2;
    }

    public String getReservedField3() {
        return reservedField3;
    }

    public String getReservedField4() {
        return reservedField4;
    }
    @Override
    public String getUpStr() {
        return getUploadContent();
    }

    /**
     * A non-empty uploadContent always wins over param. Example: with uploadContent null and param
     * {"a":1}, this returns the JSON of the map. With both empty, it returns an empty string.
     */
    public String getUploadContent() {
        if (TextUtils.isEmpty(uploadContent)){

            if (param != null && param.size() > 0){
                return JsonUtil.toJson(this.param);
            }else {
                return "";
            }
        }else
        return uploadContent;
    }

    /**
     * Has a side effect: a non-zero uploadTryTimes overwrites the stored column value, so callers
     * see the count set in memory. A try count of zero leaves uploadTimes as it was loaded.
     */
    public int getUploadTimes() {
        if (uploadTryTimes != 0){
            uploadTimes = uploadTryTimes;
        }
        return uploadTimes;
    }

    public String getUserId() {
        return userId;
    }
    @Override
    @Ignore
    public boolean isUpSuc() {
        return isUploadSuccess;
    }

    public void setBehaviorType(int behaviorType) {
        this.behaviorType = behaviorType;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsUploadSuccess(boolean isUploadSuccess) {
        this.isUploadSuccess = isUploadSuccess;
    }

    /**
     * 设置需要上传的参数
     * @param param
     */
    @Override
    public void setParam(HashMap<String, Object> param) {
        this.param = param;
    }

    public void setReservedField1(String reservedField1) {
        this.reservedField1 = reservedField1;
    }

    public void setReservedField2(String reservedField2) {
        this.reservedField2 = reservedField2;
    }

    public void setReservedField3(String reservedField3) {
        this.reservedField3 = reservedField3;
    }

    public void setReservedField4(String reservedField4) {
        this.reservedField4 = reservedField4;
    }

    public void setUploadContent(String uploadContent) {
        this.uploadContent = uploadContent;
    }

    /**
     * Sets both copies so that getUploadTimes, which prefers a non-zero uploadTryTimes, returns
     * this value. Passing 0 clears the override, and the column then holds 0.
     */
    public void setUploadTimes(int uploadTimes) {
        this.uploadTryTimes = uploadTimes;
        this.uploadTimes = uploadTimes;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
