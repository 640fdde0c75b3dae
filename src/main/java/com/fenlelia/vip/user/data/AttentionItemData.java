/*
 * Holds one user's list entry as parsed by Gson, and serves as a ListItem whose view type is
 * derived from its flags. Nearly every field is kept as a String. The String getters pass the raw
 * value through ValueUtils.nullToEmpty. The four counters continuousRed, newCount, weekCount and
 * weekWinCount are read back as ints through parInteger, which yields 0 for anything that does not
 * parse. getItemType recomputes the type from isAnchor, isAuthor and isProphecyAuthor on each call
 * and writes it back, using the codes declared in AttentionResponseData.
 */
package com.fenlelia.vip.user.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import adapter.ListItem;

public class AttentionItemData implements ListItem {
    @SerializedName("userId")
    private String userId;
    @SerializedName("id")
    private String id;
    @SerializedName("createTime")
    private String createTime;
    /**
     * The boolean flags default to false when the JSON omits them; isAnchor and isAuthor also
     * decide getItemType.
     */
    @SerializedName("isAttention")
    private boolean isAttention;
    /**
     * Highest-priority flag in getItemType: when true the row is IS_LIVER, whatever isAuthor or
     * isProphecyAuthor hold.
     */
    @SerializedName("isAnchor")
    private boolean isAnchor;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("redNumber")
    private String redNumber;
    /**
     * weekCount and weekWinCount are stored as text but read as ints through parInteger, e.g. "12"
     * gives 12 while "12 " gives 0 because parseInt does not trim.
     */
    @SerializedName("weekCount")
    private String weekCount;
    @SerializedName("weekWinCount")
    private String weekWinCount;
    @SerializedName("personalDesc")
    private String personalDesc;
    @SerializedName("isMutualConcern")
    private boolean isMutualConcern;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    /**
     * Read as an int by getNewCount; null or non-numeric text comes back as 0.
     */
    @SerializedName("newCount")
    private String newCount;
    @SerializedName("isFans")
    private boolean isFans;
    /**
     * Parsed by getContinuousRed: "5" gives 5, while null, "" or "5.0" give 0.
     */
    @SerializedName("continuousRed")
    private String continuousRed;
    @SerializedName("anchorId")
    private String anchorId;

    @SerializedName("focusCount")
    private String focusCount;
    @SerializedName("fansCount")
    private String fansCount;
    @SerializedName("background")
    private String background;
    @SerializedName("level")
    private String level;
    @SerializedName("levelLabel")
    private String levelLabel;
    @SerializedName("levelImg")
    private String levelImg;
    @SerializedName("focusUserId")
    private String focusUserId;
    @SerializedName("weekResponseRate")
    private String weekResponseRate;
    @SerializedName("monthResponseRate")
    private String monthResponseRate;
    @SerializedName("quarterResponseRate")
    private String quarterResponseRate;
    /**
     * Second in getItemType's order: it only matters when isAnchor is false, and then gives
     * IS_WRITER.
     */
    @SerializedName("isAuthor")
    private boolean isAuthor;

    @SerializedName("newsCommentCount")//资讯评论人数
    private String newsCommentCount;
    @SerializedName("newsFootprintCount")//资讯点赞人数
    private String newsFootprintCount;
    @SerializedName("newsFavoriteCount")//资讯收藏人数
    private String newsFavoriteCount;


    @SerializedName("platformLabel")//平台标签
    private String platformLabel;
    @SerializedName("liveStatus")
    private String liveStatus;
    @SerializedName("playBackQuantity")//回放阅读数
    private String playBackQuantity;
    @SerializedName("numberOfLivePlaybacks")//直播回放总数量
    private String numberOfLivePlaybacks;


    @SerializedName("dynamicCount")//动态
    private String dynamicCount;
    @SerializedName("commentCount")//话题评论
    private String commentCount;
    @SerializedName("footprintCount")//话题我点赞
    private String footprintCount;
    @SerializedName("favoriteCount")//话题我收藏
    private String favoriteCount;

    @SerializedName("postCount")//帖子
    private String postCount;
    @SerializedName("articleCount")//文章
    private String articleCount;
    @SerializedName("informationCount")//资讯
    private String informationCount;
    @SerializedName("videoCount")//视频
    private String videoCount;

    @SerializedName("negativeNumber")//负面帖子
    private String negativeNumber;
    @SerializedName("sex")//性别
    private String sex;
    @SerializedName("isEditor")//是否是编辑
    private String isEditor;
    @SerializedName("isNewsAdmin")//是否是管理员
    private String isNewsAdmin;

    /**
     * getItemType treats the row as IS_EXPERT only when this equals exactly "1" and neither
     * isAnchor nor isAuthor is set, so "01" or " 1" fall through to IS_NONE.
     */
    @SerializedName("isProphecyAuthor")//是否是专家 1.是;
    private String isProphecyAuthor;



    /**
     * Starts as IS_NONE and may be filled from JSON or setItemType, but getItemType overwrites it
     * on its next call, so a stored value lasts only until then.
     */
    @SerializedName("itemType")
    private int itemType = AttentionResponseData.IS_NONE;

    /**
     * This and the other String getters route the raw field through ValueUtils.nullToEmpty and
     * leave the field itself unchanged, unlike AnchorItemEntity.getScanCount, which writes its
     * default back.
     */
    public String getAnchorId() {
        return ValueUtils.nullToEmpty(anchorId);
    }

    public String getArticleCount() {
        return ValueUtils.nullToEmpty(articleCount);
    }

    public String getBackground() {
        return ValueUtils.nullToEmpty(background);
    }


    public String getCommentCount() {
        return ValueUtils.nullToEmpty(commentCount);
    }

    /**
     * Converts on every read, with no cached int; a number outside int range also comes back as 0.
     */
    public int getContinuousRed() {
        return parInteger(continuousRed);
    }

    public String getCreateTime() {
        return ValueUtils.nullToEmpty(createTime);
    }

    public String getDynamicCount() {
        return ValueUtils.nullToEmpty(dynamicCount);
    }

    public String getFansCount() {
        return ValueUtils.nullToEmpty(fansCount);
    }

    public String getFavoriteCount() {
        return ValueUtils.nullToEmpty(favoriteCount);
    }

    public String getFocusCount() {
        return ValueUtils.nullToEmpty(focusCount);
    }

    public String getFocusUserId() {
        return ValueUtils.nullToEmpty(focusUserId);
    }

    public String getFootprintCount() {
        return ValueUtils.nullToEmpty(footprintCount);
    }

    public String getHeadImgUrl() {
        return ValueUtils.nullToEmpty(headImgUrl);
    }

    public String getId() {
        return ValueUtils.nullToEmpty(id);
    }

    public String getInformationCount() {
        return ValueUtils.nullToEmpty(informationCount);
    }

    public String getIsEditor() {
        return ValueUtils.nullToEmpty(isEditor);
    }

    public String getIsNewsAdmin() {
        return ValueUtils.nullToEmpty(isNewsAdmin);
    }

    public String getIsProphecyAuthor() {
        return ValueUtils.nullToEmpty(isProphecyAuthor);
    }

    /**
     * Recomputes the view type on every call and stores it in itemType, so flipping isAnchor,
     * isAuthor or isProphecyAuthor through their setters changes the type returned next time.
     */
    @Override
    public int getItemType() {
        // First match wins: isAnchor, then isAuthor, then isProphecyAuthor equal to "1". For
        // example isAnchor=false, isAuthor=true, isProphecyAuthor="1" gives IS_WRITER (4), not
        // IS_EXPERT (3), and all three unset give IS_NONE (1).
        itemType = isIsAnchor() ? AttentionResponseData.IS_LIVER
                : isIsAuthor() ? AttentionResponseData.IS_WRITER
                : "1".equals(getIsProphecyAuthor()) ? AttentionResponseData.IS_EXPERT : AttentionResponseData.IS_NONE;
        return itemType;
    }

    public String getLevel() {
        return ValueUtils.nullToEmpty(level);
    }

    public String getLevelImg() {
        return ValueUtils.nullToEmpty(levelImg);
    }

    public String getLevelLabel() {
        return ValueUtils.nullToEmpty(levelLabel);
    }

    public String getLiveStatus() {
        return ValueUtils.nullToEmpty(liveStatus);
    }

    public String getMonthResponseRate() {
        return ValueUtils.nullToEmpty(monthResponseRate);
    }

    public String getNegativeNumber() {
        return ValueUtils.nullToEmpty(negativeNumber);
    }

    public int getNewCount() {
        return parInteger(newCount);
    }

    public String getNewsCommentCount() {
        return ValueUtils.nullToEmpty(newsCommentCount);
    }

    public String getNewsFavoriteCount() {
        return ValueUtils.nullToEmpty(newsFavoriteCount);
    }

    public String getNewsFootprintCount() {
        return ValueUtils.nullToEmpty(newsFootprintCount);
    }

    public String getNickname() {
        return ValueUtils.nullToEmpty(nickname);
    }

    public String getNumberOfLivePlaybacks() {
        return ValueUtils.nullToEmpty(numberOfLivePlaybacks);
    }

    public String getPersonalDesc() {
        return ValueUtils.nullToEmpty(personalDesc);
    }

    public String getPlatformLabel() {
        return ValueUtils.nullToEmpty(platformLabel);
    }

    public String getPlayBackQuantity() {
        return ValueUtils.nullToEmpty(playBackQuantity);
    }

    public String getPostCount() {
        return ValueUtils.nullToEmpty(postCount);
    }

    public String getQuarterResponseRate() {
        return ValueUtils.nullToEmpty(quarterResponseRate);
    }

    public String getRedNumber() {
        return ValueUtils.nullToEmpty(redNumber);
    }

    public String getSex() {
        return ValueUtils.nullToEmpty(sex);
    }

    public String getUserId() {
        return ValueUtils.nullToEmpty(userId);
    }

    public String getVideoCount() {
        return ValueUtils.nullToEmpty(videoCount);
    }

    /**
     * Same parInteger conversion as the other int counters, so a real 0 and an unparsable value
     * look alike to callers.
     */
    public int getWeekCount() {
        return parInteger(weekCount);
    }

    public String getWeekResponseRate() {
        return ValueUtils.nullToEmpty(weekResponseRate);
    }

    public int getWeekWinCount() {
        return parInteger(weekWinCount);
    }

    /**
     * Boolean getters carry the isIs prefix and return the field as-is, false when the JSON
     * omitted it.
     */
    public boolean isIsAnchor() {
        return isAnchor;
    }

    public boolean isIsAttention() {
        return isAttention;
    }

    public boolean isIsAuthor() {
        return isAuthor;
    }

    public boolean isIsFans() {
        return isFans;
    }

    public boolean isIsMutualConcern() {
        return isMutualConcern;
    }

    /**
     * Wraps Integer.parseInt so that any failure falls into the catch, prints the stack trace and
     * returns 0. Failures include a null argument, which throws NumberFormatException, a decimal
     * such as "3.5", and an out-of-range "3000000000".
     */
    private int parInteger(String str) {
        int i;
        try {
            i = Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
            i = 0;
        }
        return i;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setArticleCount(String articleCount) {
        this.articleCount = articleCount;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Setters for the parsed counters take the raw String; nothing checks it until the matching
     * int getter reads it.
     */
    public void setContinuousRed(String continuousRed) {
        this.continuousRed = continuousRed;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDynamicCount(String dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setFocusCount(String focusCount) {
        this.focusCount = focusCount;
    }

    public void setFocusUserId(String focusUserId) {
        this.focusUserId = focusUserId;
    }

    public void setFootprintCount(String footprintCount) {
        this.footprintCount = footprintCount;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInformationCount(String informationCount) {
        this.informationCount = informationCount;
    }

    /**
     * Takes effect on the next getItemType call, which ranks this flag above isAuthor and
     * isProphecyAuthor.
     */
    public void setIsAnchor(boolean isAnchor) {
        this.isAnchor = isAnchor;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public void setIsAuthor(boolean isAuthor) {
        this.isAuthor = isAuthor;
    }

    public void setIsEditor(String isEditor) {
        this.isEditor = isEditor;
    }

    public void setIsFans(boolean isFans) {
        this.isFans = isFans;
    }

    public void setIsMutualConcern(boolean isMutualConcern) {
        this.isMutualConcern = isMutualConcern;
    }

    public void setIsNewsAdmin(String isNewsAdmin) {
        this.isNewsAdmin = isNewsAdmin;
    }

    public void setIsProphecyAuthor(String isProphecyAuthor) {
        this.isProphecyAuthor = isProphecyAuthor;
    }

    /**
     * Any value set here is replaced the next time getItemType runs, since that method derives the
     * type from isAnchor, isAuthor and isProphecyAuthor.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
    }

    public void setLevelLabel(String levelLabel) {
        this.levelLabel = levelLabel;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setMonthResponseRate(String monthResponseRate) {
        this.monthResponseRate = monthResponseRate;
    }

    public void setNegativeNumber(String negativeNumber) {
        this.negativeNumber = negativeNumber;
    }

    public void setNewCount(String newCount) {
        this.newCount = newCount;
    }

    public void setNewsCommentCount(String newsCommentCount) {
        this.newsCommentCount = newsCommentCount;
    }

    public void setNewsFavoriteCount(String newsFavoriteCount) {
        this.newsFavoriteCount = newsFavoriteCount;
    }

    public void setNewsFootprintCount(String newsFootprintCount) {
        this.newsFootprintCount = newsFootprintCount;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNumberOfLivePlaybacks(String numberOfLivePlaybacks) {
        this.numberOfLivePlaybacks = numberOfLivePlaybacks;
    }

    public void setPersonalDesc(String personalDesc) {
        this.personalDesc = personalDesc;
    }

    public void setPlatformLabel(String platformLabel) {
        this.platformLabel = platformLabel;
    }

    public void setPlayBackQuantity(String playBackQuantity) {
        this.playBackQuantity = playBackQuantity;
    }

    public void setPostCount(String postCount) {
        this.postCount = postCount;
    }

    public void setQuarterResponseRate(String quarterResponseRate) {
        this.quarterResponseRate = quarterResponseRate;
    }

    public void setRedNumber(String redNumber) {
        this.redNumber = redNumber;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public void setWeekCount(String weekCount) {
        this.weekCount = weekCount;
    }

    public void setWeekResponseRate(String weekResponseRate) {
        this.weekResponseRate = weekResponseRate;
    }

    public void setWeekWinCount(String weekWinCount) {
        this.weekWinCount = weekWinCount;
    }
}
