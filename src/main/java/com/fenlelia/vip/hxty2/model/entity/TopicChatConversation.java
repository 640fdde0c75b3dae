/*
 * Gson-mapped chat room entry that is also a list item: getItemType reports itemViewType, which
 * defaults to 0 and can be filled from JSON or from setItemViewType. It also carries a context
 * UUID supplied by the caller and a random user id generated on first use, while getRoomId and
 * isFromFloatWindow return fixed values.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Random;

import adapter.ListItem;

public class TopicChatConversation implements ListItem, Serializable {

    @SerializedName("id")
    public String id;

    // 聊天室名称
    @SerializedName("name")
    public String name;

    @SerializedName("categoryId")
    public int categoryId;

    @SerializedName("status")
    public String status;

    @SerializedName("cover")
    public String cover;

    @SerializedName("notice")
    public String notice;

    @SerializedName("tags")
    public String tags;

    @SerializedName("sort")
    public int sort;

    @SerializedName("sorted")
    public int sorted;

    @SerializedName("userHeadImgUrls")
    public List<String> userHeadImgUrls;

    @SerializedName("onlineCount")
    public int onlineCount;

    @SerializedName("itemViewType")
    private int itemViewType = 0;

    private long randomId;
    private String contextUUID;

    public TopicChatConversation() {
    }

    public String getContextUUID() {
        return contextUUID;
    }

    @Override
    public int getItemType() {
        return itemViewType;
    }

    /**
     * Returns an empty string whatever the id field holds.
     */
    public String getRoomId() {
        return "";
    }

    public boolean isFromFloatWindow() {
        return false;
    }

    // 首次调用时生成一个六位随机数并缓存
    public long getRandomUserId() {
        // A randomId of 0 means no id has been generated yet; nextInt(899999) + 100000 gives
        // 100000 to 999998 and never 0, so the id stays fixed after the first call on this
        // instance.
        if (randomId == 0) {
            randomId = new Random().nextInt(899999) + 100000;
        }
        return randomId;
    }

    public void setContextUUID(String uuid) {
        this.contextUUID = uuid;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

}
