/*
 * Holds one message entry read from JSON and turns its createdDate string into display text for
 * how long ago it was created. getCreateDataStamp parses createdDate once into createDataStamp,
 * and both getDifferDianZan (elapsed-time wording) and getDifferText (today, yesterday, day-before
 * wording) read that stamp. The two text methods share the differTimeText cache, so whichever one
 * first produces a non-empty text fixes what the other returns afterwards.
 */
package com.fenlelia.vip.user.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.AppConfig;

import app.util.DateUtils;

public class MesTypeListBeen {

    @SerializedName("userId")
    private int userId;
    @SerializedName("type")
    private int type;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("headImage")
    private String headImage;
    @SerializedName("pushAccount")
    private String pushAccount;
    @SerializedName("status")
    private int status;

    @SerializedName("senderUserId")
    public String senderUserId;// 发送人id

    @SerializedName("createdDate")
    public String createdDate;

    @SerializedName("differTimeText")
    private String differTimeText;

    /**
     * The three day boundaries come from DateUtils once, when the object is constructed, and
     * getDifferText compares against these stored values rather than the clock at call time; a
     * JSON value under the same key replaces them.
     */
    @SerializedName("befor0Day")
    private long befor0Day =   DateUtils.getDayOffsetMillis(0);
    @SerializedName("befor1Day")
    private long befor1Day =   DateUtils.getDayOffsetMillis(-1);
    @SerializedName("befor2Day")
    private long befor2Day =   DateUtils.getDayOffsetMillis(-2);

    @SerializedName("createDataStamp")
    private long  createDataStamp  = -1;  // 创建时间的时间戳，-1 表示尚未解析


    @SerializedName("oneMinute")
    private final long oneMinute =  60 * 1000;  // 一分钟的时间戳
    @SerializedName("oneHour")
    private final long oneHour   =  60 * 60 * 1000;// 一个小时的时间戳
    @SerializedName("oneDay")
    private final long oneDay =     60 * 60 * 24 * 1000;  // 一天的时间戳
    @SerializedName("oneYear")
    private final long oneYear =    60 * 60 * 24 * 1000 * 365l;  // 一年的时间戳
    @SerializedName("minute15")
    private final long minute15 =    60*  15 * 1000;  // 15 分
    /**
     * The long suffix keeps the product in 64-bit arithmetic: 30 × 86,400,000 = 2,592,000,000,
     * which is above the int maximum of 2,147,483,647 and would wrap.
     */
    @SerializedName("oneMonth")
    private final long oneMonth    =  30l  * 24 * 60 * 60 * 1000;  // 一个月的时间戳

    private String defaultValue(String str) {
        return str == null ? "" : str;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeadImage() {
        return defaultValue(headImage);
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getPushAccount() {
        return pushAccount;
    }

    public void setPushAccount(String pushAccount) {
        this.pushAccount = pushAccount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** 获取差值方法  */
    public String getDifferDianZan() {
        // Computes only when no text is cached; a text already cached by getDifferText is returned
        // unchanged.
        if(TextUtils.isEmpty(differTimeText)){
            // A creation time in the future gives a negative value, which falls into the first
            // branch.
            long cacaulateTime = System.currentTimeMillis() - getCreateDataStamp();
            if (cacaulateTime < minute15) { // 15 分钟内
                differTimeText = "刚刚";
            } else if (cacaulateTime < oneHour) {      // 1个小时
                // Integer division floors: 20 minutes 30 seconds is 1,230,000 ms, and 1,230,000 /
                // 60,000 gives "20分钟前".
                differTimeText = (cacaulateTime / oneMinute) + "分钟前";
            } else if (cacaulateTime < oneDay) {       // 1天
                // For example, 90 minutes is 5,400,000 ms, which passes the one-hour test, and
                // 5,400,000 / 3,600,000 = 1 gives "1小时前".
                differTimeText = (cacaulateTime / oneHour) + "小时前";

            } else if (cacaulateTime < oneMonth) {      // 一个月
                differTimeText = (cacaulateTime / oneDay) + "天前";
            } else if (cacaulateTime < oneYear) {       // 一年
                // Months are counted as 30-day blocks, so 45 days gives 1 and 364 days gives 12.
                differTimeText = (cacaulateTime / oneMonth) + "月前";
            } else {
                differTimeText = (cacaulateTime / oneYear) + "年前";
            }

        }
        return differTimeText != null ? differTimeText : "";
    }

    public String getDifferText() {
        try {
            // An exception below leaves "" in the cache, so the next call tries again.
            if (TextUtils.isEmpty(differTimeText)) {
                long createDataStamp = getCreateDataStamp();
                String diffText ;
                if (createDataStamp > befor0Day) { // 今天
                    diffText = DateUtils.formatHourMinute(createDataStamp);
                } else if (createDataStamp > befor1Day) {   // 昨天
                    diffText =  "昨天 " + DateUtils.formatHourMinute(createDataStamp);
                } else  if( createDataStamp > befor2Day)   {  // 前天
                    diffText =  "前天 " + DateUtils.formatHourMinute(createDataStamp);
                } else {
                    // Older items show createdDate with its last three characters cut off; a null
                    // or shorter createdDate throws, and the catch turns that into "".
                    diffText =     this.createdDate.substring(0, this.createdDate.length() - 3);
                }
                this.differTimeText = diffText ;
            }
        } catch (Exception e) {
            differTimeText = "";
        }


        return differTimeText!=null ?differTimeText:"";
    }

    public long getCreateDataStamp() {
        // Any negative stamp, not only the -1 sentinel, triggers a parse, so a parse that yields a
        // negative value is repeated on every call.
        if(createDataStamp<0){
            createDataStamp = AppConfig.INSTANCE.parseTimestamp(this.createdDate);
        }
        return createDataStamp;
    }
}
