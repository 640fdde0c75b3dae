/*
 * Holds one gift record that Gson fills from JSON: each field takes the key named in its
 * @SerializedName, and a key missing from the payload leaves the field at its Java default of
 * null, 0 or false. Setters store values as given. Most string getters replace null at read time,
 * either through the private getDefault helper, the inline check in getArticleId, or
 * ValueUtils.nullToEmpty. The ten getters for anchorId, cbId, contentStr, the two mount fields,
 * the two receiver fields and the three sender fields return the raw field, which may be null.
 * toString also prints raw fields.
 */
package com.fenlelia.vip.baselib.data;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.io.Serializable;

import adapter.ListItem;

/**
 * Serializable with no declared serialVersionUID, so Java derives one from the class structure;
 * adding, removing or retyping a field changes it, and instances serialized before the change no
 * longer deserialize.
 */
public class Gift implements ListItem, Serializable {
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("anchorLevelUrl")
    private String anchorLevelUrl;
    @SerializedName("anchorName")
    private String anchorName;
    @SerializedName("animationType")
    private String animationType;
    @SerializedName("animationUrl")
    private String animationUrl;// 中图动画
    @SerializedName("articleId")
    private String articleId;
    @SerializedName("bigAnimationUrl")
    private String bigAnimationUrl;// 大图动画
    @SerializedName("cbCount")
    private int cbCount;//祝贺数量
    @SerializedName("cbId")
    private String cbId;
    @SerializedName("cbStatus")
    private boolean cbStatus;
    @SerializedName("contentStr")
    private String contentStr;
    @SerializedName("createdBy")
    private String createdBy;
    @SerializedName("createdDate")
    private String createdDate;
    /**
     * Independent of cbCount: each has its own accessor pair, and neither value is derived from
     * the other anywhere in this class.
     */
    @SerializedName("currentCbCount")
    private int currentCbCount;
    @SerializedName("enableForward")
    private boolean enableForward;
    /**
     * Int fields stay 0 when the key is absent. Gson also accepts a quoted numeric string such as
     * "3" here, but non-numeric text fails the whole parse.
     */
    @SerializedName("envelopeType")
    private int envelopeType;
    @SerializedName("giftCategoryId")
    private String giftCategoryId;
    @SerializedName("giftMark")
    private String giftMark;
    @SerializedName("id")
    private String id;
    @SerializedName("imgUrl")
    private String imgUrl;
    /**
     * Numeric-looking values such as integral, price, num, multiple and sorted are kept as String.
     * Gson fills them from either a JSON string or a JSON number, and callers must parse them
     * before doing arithmetic.
     */
    @SerializedName("integral")
    private String integral;
    @SerializedName("isAnchor")
    private boolean isAnchor;
    @SerializedName("isLuckyPkg")
    private boolean isLuckyPkg;
    @SerializedName("isPackageGIft")
    private boolean isPackageGIft;
    /**
     * isSelected and selectState are separate flags with separate accessors; setting one never
     * changes the other.
     */
    @SerializedName("isSelected")
    private boolean isSelected;
    @SerializedName("lastModifiedBy")
    private String lastModifiedBy;
    @SerializedName("lastModifiedDate")
    private String lastModifiedDate;
    @SerializedName("levelUpStatus")
    private boolean levelUpStatus;
    @SerializedName("luckyPkgStatus")
    private int luckyPkgStatus;
    @SerializedName("mountName")
    private String mountName;
    @SerializedName("mountUrl")
    private String mountUrl;
    @SerializedName("multiple")
    private String multiple;
    @SerializedName("name")
    private String name;
    @SerializedName("nobleLevel")
    private int nobleLevel;
    @SerializedName("num")
    private String num;
    @SerializedName("openBigBanner")
    private boolean openBigBanner;
    @SerializedName("openBigLaunch")
    private boolean openBigLaunch;
    @SerializedName("openBigMarquee")
    private boolean openBigMarquee;
    @SerializedName("openNobleForMarquee")
    private boolean openNobleForMarquee;
    @SerializedName("price")
    private String price;
    @SerializedName("receiverId")
    private String receiverId;
    @SerializedName("receiverName")
    private String receiverName;
    @SerializedName("selectState")
    private boolean selectState;
    @SerializedName("selfStatus")
    private boolean selfStatus;
    @SerializedName("senderHeaderUrl")
    private String senderHeaderUrl;
    @SerializedName("senderId")
    private String senderId;
    @SerializedName("senderName")
    private String senderName;
    @SerializedName("showTime")
    private String showTime;
    @SerializedName("showType")
    private String showType;
    @SerializedName("sorted")
    private String sorted;
    @SerializedName("status")
    private String status;
    @SerializedName("svgUrl")
    private String svgUrl;
    /**
     * Unrelated to getItemType, which returns a fixed 0 whatever this holds.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("wealthImgUrl")
    private String wealthImgUrl;

    /**
     * Returns s unchanged unless it is null, in which case it returns the empty string. For
     * example, a payload without a name key makes getName() return "" instead of null.
     */
    private String getDefault(String s) {
        return s == null ? "" : s;
    }

    /**
     * Returns the raw field with no empty-string substitution, so it yields null when the payload
     * had no anchorId.
     */
    public String getAnchorId() {
        return anchorId;
    }

    /**
     * Goes through ValueUtils.nullToEmpty rather than the local getDefault.
     */
    public String getAnchorLevelUrl() {
        return ValueUtils.nullToEmpty(anchorLevelUrl);
    }

    public String getAnchorName() {
        return ValueUtils.nullToEmpty(anchorName);
    }

    public String getAnimationType() {
        return getDefault(animationType);
    }

    public String getAnimationUrl() {
        return getDefault(animationUrl);
    }

    /**
     * Same null-to-empty rule as getDefault, written inline.
     */
    public String getArticleId() {
        return articleId == null ? "" : articleId;
    }

    public String getBigAnimationUrl() {
        return getDefault(bigAnimationUrl);
    }

    public int getCbCount() {
        return cbCount;
    }

    /**
     * Raw field; null when cbId was absent, and the same holds for getContentStr below.
     */
    public String getCbId() {
        return cbId;
    }

    public String getContentStr() {
        return contentStr;
    }

    public String getCreatedBy() {
        return getDefault(createdBy);
    }

    public String getCreatedDate() {
        return getDefault(createdDate);
    }

    public int getCurrentCbCount() {
        return currentCbCount;
    }

    public int getEnvelopeType() {
        return envelopeType;
    }

    public String getGiftCategoryId() {
        return getDefault(giftCategoryId);
    }

    public String getGiftMark() {
        return getDefault(giftMark);
    }

    public String getId() {
        return getDefault(id);
    }

    public String getImgUrl() {
        return getDefault(imgUrl);
    }

    public String getIntegral() {
        return getDefault(integral);
    }

    /**
     * Every instance reports item type 0 to the ListItem contract, independent of the type field.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public String getLastModifiedBy() {
        return getDefault(lastModifiedBy);
    }

    public String getLastModifiedDate() {
        return getDefault(lastModifiedDate);
    }

    public int getLuckyPkgStatus() {
        return luckyPkgStatus;
    }

    /**
     * Mount getters return the raw fields and may return null.
     */
    public String getMountName() {
        return mountName;
    }

    public String getMountUrl() {
        return mountUrl;
    }

    public String getMultiple() {
        return ValueUtils.nullToEmpty(multiple);
    }

    public String getName() {
        return getDefault(name);
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    public String getNum() {
        return ValueUtils.nullToEmpty(num);
    }

    public String getPrice() {
        return getDefault(price);
    }

    /**
     * Receiver and sender getters return the raw fields, so callers must handle null.
     */
    public String getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getSenderHeaderUrl() {
        return senderHeaderUrl;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getShowTime() {
        return getDefault(showTime);
    }

    public String getShowType() {
        return getDefault(showType);
    }

    public String getSorted() {
        return getDefault(sorted);
    }

    public String getStatus() {
        return getDefault(status);
    }

    public String getSvgUrl() {
        return getDefault(svgUrl);
    }

    public int getType() {
        return type;
    }

    public String getWealthImgUrl() {
        return getDefault(wealthImgUrl);
    }

    public boolean isAnchor() {
        return isAnchor;
    }

    public boolean isCbStatus() {
        return cbStatus;
    }

    public boolean isEnableForward() {
        return enableForward;
    }

    public boolean isLevelUpStatus() {
        return levelUpStatus;
    }

    public boolean isLuckyPkg() {
        return isLuckyPkg;
    }

    public boolean isOpenBigBanner() {
        return openBigBanner;
    }

    public boolean isOpenBigLaunch() {
        return openBigLaunch;
    }

    public boolean isOpenBigMarquee() {
        return openBigMarquee;
    }

    public boolean isOpenNobleForMarquee() {
        return openNobleForMarquee;
    }

    public boolean isPackageGIft() {
        return isPackageGIft;
    }

    public boolean isSelectState() {
        return selectState;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSelfStatus() {
        return selfStatus;
    }

    /**
     * Setters store the argument as given, including null; the empty-string substitution happens
     * only in the getters, on each read.
     */
    public void setAnchor(boolean anchor) {
        isAnchor = anchor;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorLevelUrl(String anchorLevelUrl) {
        this.anchorLevelUrl = anchorLevelUrl;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAnimationType(String animationType) {
        this.animationType = animationType;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setBigAnimationUrl(String bigAnimationUrl) {
        this.bigAnimationUrl = bigAnimationUrl;
    }

    public void setCbCount(int cbCount) {
        this.cbCount = cbCount;
    }

    public void setCbId(String cbId) {
        this.cbId = cbId;
    }

    public void setCbStatus(boolean cbStatus) {
        this.cbStatus = cbStatus;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCurrentCbCount(int currentCbCount) {
        this.currentCbCount = currentCbCount;
    }

    public void setEnableForward(boolean enableForward) {
        this.enableForward = enableForward;
    }

    public void setEnvelopeType(int envelopeType) {
        this.envelopeType = envelopeType;
    }

    public void setGiftCategoryId(String giftCategoryId) {
        this.giftCategoryId = giftCategoryId;
    }

    public void setGiftMark(String giftMark) {
        this.giftMark = giftMark;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setLevelUpStatus(boolean levelUpStatus) {
        this.levelUpStatus = levelUpStatus;
    }

    public void setLuckyPkg(boolean luckyPkg) {
        isLuckyPkg = luckyPkg;
    }

    public void setLuckyPkgStatus(int luckyPkgStatus) {
        this.luckyPkgStatus = luckyPkgStatus;
    }

    public void setMountName(String mountName) {
        this.mountName = mountName;
    }

    public void setMountUrl(String mountUrl) {
        this.mountUrl = mountUrl;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOpenBigBanner(boolean openBigBanner) {
        this.openBigBanner = openBigBanner;
    }

    public void setOpenBigLaunch(boolean openBigLaunch) {
        this.openBigLaunch = openBigLaunch;
    }

    public void setOpenBigMarquee(boolean openBigMarquee) {
        this.openBigMarquee = openBigMarquee;
    }

    public void setOpenNobleForMarquee(boolean openNobleForMarquee) {
        this.openNobleForMarquee = openNobleForMarquee;
    }

    public void setPackageGIft(boolean packageGIft) {
        isPackageGIft = packageGIft;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setSelectState(boolean selectState) {
        this.selectState = selectState;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelfStatus(boolean selfStatus) {
        this.selfStatus = selfStatus;
    }

    public void setSenderHeaderUrl(String senderHeaderUrl) {
        this.senderHeaderUrl = senderHeaderUrl;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setSorted(String sorted) {
        this.sorted = sorted;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSvgUrl(String svgUrl) {
        this.svgUrl = svgUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWealthImgUrl(String wealthImgUrl) {
        this.wealthImgUrl = wealthImgUrl;
    }

    /**
     * Prints raw fields, not getter results, so an absent string shows as null rather than empty.
     * Only some fields are included; for example, two gifts that differ only in num or anchorName
     * print the same text.
     */
    @Override
    public String toString() {
        return "Gift{" +
                "id='" + id + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", lastModifiedBy='" + lastModifiedBy + '\'' +
                ", lastModifiedDate='" + lastModifiedDate + '\'' +
                ", giftCategoryId='" + giftCategoryId + '\'' +
                ", name='" + name + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", animationUrl='" + animationUrl + '\'' +
                ", animationType='" + animationType + '\'' +
                ", status='" + status + '\'' +
                ", sorted='" + sorted + '\'' +
                ", price='" + price + '\'' +
                ", integral='" + integral + '\'' +
                ", type=" + type +
                ", isSelected=" + isSelected +
                ", svgUrl='" + svgUrl + '\'' +
                ", selfStatus=" + selfStatus +
                ", senderId='" + senderId + '\'' +
                ", senderName='" + senderName + '\'' +
                ", senderHeaderUrl='" + senderHeaderUrl + '\'' +
                ", receiverId='" + receiverId + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", cbCount=" + cbCount +
                ", cbId='" + cbId + '\'' +
                '}';
    }
}
