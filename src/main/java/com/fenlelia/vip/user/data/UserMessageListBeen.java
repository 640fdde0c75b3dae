/*
 * Holds one message-list entry and derives display text from it on demand. getCreateDataStamp
 * turns createdDate into a timestamp, and getDifferText uses that timestamp to build a
 * relative-age label. getUnReadNumText caps the unread count for display. Each stores its result
 * in a field and reuses it on later calls.
 */
package com.fenlelia.vip.user.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.DateUtils2;

import java.util.HashMap;
import java.util.Map;

public class UserMessageListBeen {

    @SerializedName("senderUserId")
    public long senderUserId;

    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("createDataStamp")
    private long createDataStamp;

    @SerializedName("content")
    private String content;
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("unreadCount")
    private int unreadCount;
    @SerializedName("type")
    private int type;

    @SerializedName("differTimeText")
    private String differTimeText;
    @SerializedName("unReadNumText")
    public String unReadNumText;

    /**
     * Fixed millisecond spans used by getDifferText, where a month counts as 30 days and a year as
     * 365.
     */
    @SerializedName("oneMinute")
    private final long oneMinute = 1000 * 60;
    @SerializedName("oneHour")
    private final long oneHour = 60 * oneMinute;
    @SerializedName("oneDay")
    private final long oneDay = 24 * oneHour;
    @SerializedName("oneYear")
    private final long oneYear = 365 * oneDay;
    @SerializedName("minute15")
    private final long minute15 = 15 * oneMinute;
    @SerializedName("oneMonth")
    private final long oneMonth = 30 * oneDay;

    @SerializedName("map")
    public Map<String ,String > map;



    /**
     * createDataStamp starts at -1, which getCreateDataStamp treats as the marker that createdDate
     * has not been parsed yet.
     */
    public UserMessageListBeen() {
         createDataStamp = -1;
         map=new HashMap<String ,String >();
    }

    public String getContent() {
        return content;
    }

    public long getCreateDataStamp() {
        if (createDataStamp < 0)
            createDataStamp = DateUtils2.INSTANCE.parseTimestamp(createdDate);
        return createDataStamp;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * Picks the first bucket the age fits. Under 15 minutes gives a fixed text; otherwise it gives
     * whole minutes, hours, days, 30-day months or 365-day years as an integer quotient with a
     * unit suffix. For example, an age of 90 minutes fails the hour test, fits under a day and
     * yields 1 with the hour suffix. Once the text is set it is kept, so it does not advance as
     * time passes.
     */
    public String getDifferText() {
        if (TextUtils.isEmpty(differTimeText)) {
            long diff = System.currentTimeMillis() - getCreateDataStamp();
            if (diff < minute15) {
                differTimeText = "刚刚";
            } else if (diff < oneHour) {
                differTimeText = diff / oneMinute + "分钟前";
            } else if (diff < oneDay) {
                differTimeText = diff / oneHour + "小时前";
            } else if (diff < oneMonth) {
                differTimeText = diff / oneDay + "天前";
            } else if (diff < oneYear) {
                differTimeText = diff / oneMonth + "月前";
            } else {
                differTimeText = diff / oneYear + "年前";
            }
        }
        return differTimeText;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }


    public int getType() {
        return type;
    }

    /**
     * Counts above 99 become "+99", so 150 gives "+99" and 7 gives "7". The text is cached in the
     * public field.
     */
    public String getUnReadNumText() {
        if (TextUtils.isEmpty(unReadNumText))
            unReadNumText = unreadCount > 99 ? "+99" : String.valueOf(unreadCount);
        return unReadNumText;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
