/*
 * Models one item of a user's pack as read from JSON through Gson, and exposes it to list code
 * through the ListItem interface. Most String getters pass through getDefault, so callers get ""
 * instead of null, while the int fields read 0 when the JSON omits them. replaceGift turns the
 * item into a Gift flagged as a package gift, so a pack entry can go through code that takes a
 * Gift. It copies only the article id, mark, image, animations and name.
 */
package com.fenlelia.vip.baselib.data.match;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.data.Gift;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import adapter.ListItem;

public class LivePackData implements ListItem {
    /**
     * The size, type and use constants form separate groups whose values overlap: BIG_GIFT and
     * TYPE_BARRAGE are both 2. A value only means something when compared against the field it
     * belongs to, and no field in this class is checked against them here.
     */
    public static final int BIG_GIFT = 2;
    public static final int SMALL_GIFT = 1;
    public static final int TYPE_BARRAGE = 2;//弹幕卡
    public static final int TYPE_GIFT = 1;//礼物卡
    public static final int TYPE_HEADER = 4;
    public static final int TYPE_HORN = 5;//喇叭卡
    public static final int TYPE_MOUNT = 3;//座驾
    public static final int USE_NO = 0;//未使用
    public static final int USE_OK = 1;//使用中
    @SerializedName("animationUrl")
    private String animationUrl;
    @SerializedName("articleDesc")
    private String articleDesc;
    @SerializedName("articleId")
    private String articleId;
    @SerializedName("articleType")
    private int articleType;
    @SerializedName("avatarFrameUrl")
    private String avatarFrameUrl;
    @SerializedName("bigAnimationUrl")
    private String bigAnimationUrl;
    @SerializedName("colorBarrageBotColor")
    private String colorBarrageBotColor;
    @SerializedName("colorBarrageBottomUrl")
    private String colorBarrageBottomUrl;
    @SerializedName("colorBarrageLeftUrl")
    private String colorBarrageLeftUrl;
    @SerializedName("colorBarrageLogoUrl")
    private String colorBarrageLogoUrl;
    @SerializedName("colorBarrageRightUrl")
    private String colorBarrageRightUrl;
    @SerializedName("count")
    private int count;
    @SerializedName("createdBy")
    private String createdBy;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("giftMark")
    private int giftMark;
    @SerializedName("giftType")
    private int giftType;
    @SerializedName("id")
    private int id;
    @SerializedName("imgUrl")
    private String imgUrl;
    /**
     * Serialized under the key isSelect but exposed as isSelected and setSelected. The initializer
     * gives false when the JSON lacks the key, since Gson can use the implicit no-arg constructor.
     */
    @SerializedName("isSelect")
    private boolean isSelect = false;
    @SerializedName("lastModifiedBy")
    private String lastModifiedBy;
    @SerializedName("lastModifiedDate")
    private String lastModifiedDate;
    @SerializedName("limitType")
    private int limitType;
    @SerializedName("logo")
    private String logo;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private String price;
    @SerializedName("propType")
    private int propType;
    @SerializedName("remark")
    private String remark;
    @SerializedName("sorted")
    private String sorted;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("status")
    private int status;
    @SerializedName("type")
    private int type;
    @SerializedName("userId")
    private int userId;
    @SerializedName("userStatus")
    private int userStatus;
    @SerializedName("validCount")
    private int validCount;
    @SerializedName("validDays")
    private int validDays;

    /**
     * Null guard shared by most String getters: null becomes "", and any other value, including
     * "", is returned unchanged.
     */
    private String getDefault(String str) {
        return str == null ? "" : str;
    }

    public String getAnimationUrl() {
        return getDefault(this.animationUrl);
    }

    public String getArticleDesc() {
        return getDefault(this.articleDesc);
    }

    public String getArticleId() {
        return getDefault(this.articleId);
    }

    public int getArticleType() {
        return this.articleType;
    }

    /**
     * Unlike its neighbours this getter skips getDefault, so it returns null when the JSON had no
     * avatarFrameUrl.
     */
    public String getAvatarFrameUrl() {
        return this.avatarFrameUrl;
    }

    public String getBigAnimationUrl() {
        return getDefault(this.bigAnimationUrl);
    }

    /**
     * Uses ValueUtils.nullToEmpty instead of getDefault. The logo URL getter does the same, while
     * the other barrage URLs use getDefault.
     */
    public String getColorBarrageBotColor() {
        return ValueUtils.nullToEmpty(this.colorBarrageBotColor);
    }

    public String getColorBarrageBottomUrl() {
        return getDefault(this.colorBarrageBottomUrl);
    }

    public String getColorBarrageLeftUrl() {
        return getDefault(this.colorBarrageLeftUrl);
    }

    public String getColorBarrageLogoUrl() {
        return ValueUtils.nullToEmpty(this.colorBarrageLogoUrl);
    }

    public String getColorBarrageRightUrl() {
        return getDefault(this.colorBarrageRightUrl);
    }

    public int getCount() {
        return this.count;
    }

    public String getCreatedBy() {
        return getDefault(this.createdBy);
    }

    public String getCreatedDate() {
        return getDefault(this.createdDate);
    }

    public String getEndDate() {
        return getDefault(this.endDate);
    }

    public int getGiftMark() {
        return this.giftMark;
    }

    public int getGiftType() {
        return this.giftType;
    }

    public int getId() {
        return this.id;
    }

    public String getImgUrl() {
        return getDefault(this.imgUrl);
    }

    /**
     * Returns 0 for every pack item, so the ListItem type never varies with articleType, propType
     * or any other field.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public String getLastModifiedBy() {
        return getDefault(this.lastModifiedBy);
    }

    public String getLastModifiedDate() {
        return getDefault(this.lastModifiedDate);
    }

    public int getLimitType() {
        return this.limitType;
    }

    public String getLogo() {
        return getDefault(this.logo);
    }

    public String getName() {
        return getDefault(this.name);
    }

    public String getPrice() {
        // price is kept as text, so an absent price comes back as "" rather than a number, and any
        // parsing is left to callers.
        return getDefault(this.price);
    }

    public int getPropType() {
        return this.propType;
    }

    public String getRemark() {
        return getDefault(this.remark);
    }

    /**
     * Unlike getDefault this treats both null and "" as missing and returns "0": sorted "" gives
     * "0", sorted "12" gives "12". The result stays a string, so numeric ordering is up to the
     * caller.
     */
    public String getSorted() {
        return TextUtils.isEmpty(this.sorted) ? "0" : this.sorted;
    }

    public String getStartDate() {
        return getDefault(this.startDate);
    }

    public int getStatus() {
        return this.status;
    }

    public int getType() {
        return this.type;
    }

    public int getUserId() {
        return this.userId;
    }

    public int getUserStatus() {
        return this.userStatus;
    }

    public int getValidCount() {
        return this.validCount;
    }

    public int getValidDays() {
        return this.validDays;
    }

    public boolean isSelected() {
        return this.isSelect;
    }

    /**
     * Builds a new Gift on each call. Both the Gift id and its articleId come from articleId, not
     * from the int id field. The "" + prefix cannot produce "null" because getArticleId already
     * maps null to "". giftMark is turned into text, so a mark of 3 becomes "3".
     * setPackageGIft(true) marks the Gift as a pack item; count, price, dates and the barrage
     * fields are not copied.
     */
    public Gift replaceGift() {
        Gift gift = new Gift();
        gift.setId("" + getArticleId());
        gift.setGiftMark("" + getGiftMark());
        gift.setImgUrl(getImgUrl());
        gift.setAnimationUrl(getAnimationUrl());
        gift.setPackageGIft(true);
        gift.setArticleId(getArticleId());
        gift.setBigAnimationUrl(getBigAnimationUrl());
        gift.setName(getName());
        return gift;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public void setArticleDesc(String articleDesc) {
        this.articleDesc = articleDesc;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public void setAvatarFrameUrl(String avatarFrameUrl) {
        this.avatarFrameUrl = avatarFrameUrl;
    }

    public void setBigAnimationUrl(String bigAnimationUrl) {
        this.bigAnimationUrl = bigAnimationUrl;
    }

    public void setColorBarrageBotColor(String colorBarrageBotColor) {
        this.colorBarrageBotColor = colorBarrageBotColor;
    }

    public void setColorBarrageBottomUrl(String colorBarrageBottomUrl) {
        this.colorBarrageBottomUrl = colorBarrageBottomUrl;
    }

    public void setColorBarrageLeftUrl(String colorBarrageLeftUrl) {
        this.colorBarrageLeftUrl = colorBarrageLeftUrl;
    }

    public void setColorBarrageLogoUrl(String colorBarrageLogoUrl) {
        this.colorBarrageLogoUrl = colorBarrageLogoUrl;
    }

    public void setColorBarrageRightUrl(String colorBarrageRightUrl) {
        this.colorBarrageRightUrl = colorBarrageRightUrl;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGiftMark(int giftMark) {
        this.giftMark = giftMark;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setId(int id) {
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

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPropType(int propType) {
        this.propType = propType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Writes the same isSelect field that Gson serializes, so a selection set here goes out with
     * the object if it is converted back to JSON.
     */
    public void setSelected(boolean selected) {
        this.isSelect = selected;
    }

    public void setSorted(String sorted) {
        this.sorted = sorted;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public void setValidCount(int validCount) {
        this.validCount = validCount;
    }

    public void setValidDays(int validDays) {
        this.validDays = validDays;
    }
}
