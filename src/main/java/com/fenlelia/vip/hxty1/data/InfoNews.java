/*
 * Models one news item parsed from JSON and turns it into what list screens need: a view type from
 * getItemType, image lists split out of comma-separated cover strings, a dotted display date, and
 * an InformationItemData copy from toInformationItemData. Whether the item counts as an editor's
 * piece depends on user.getIsEditor() being 1, and that test drives both getItemType and isEditor.
 * Image lists take coverPicture or coverPictureHd first and fall back to newsImgs, and
 * toInformationItemData falls back further to imgUrl. A few getters replace null with an empty
 * value, but most return fields as stored.
 */
package com.fenlelia.vip.hxty1.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.widget.multiview.NineGridImageInfo;

import java.util.ArrayList;
import java.util.List;

import adapter.ListItem;

import app.util.DateUtils;

public class InfoNews implements ListItem {

    @SerializedName("appShowType")
    private int appShowType;
    @SerializedName("categoryName")
    private String categoryName;
    @SerializedName("commentCount")
    private int commentCount;
    @SerializedName("content")
    private String content;
    @SerializedName("coverPicture")
    private String coverPicture;
    @SerializedName("coverPictureHd")
    private String coverPictureHd;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("id")
    private String id;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("isDelete")
    private int isDelete;
    @SerializedName("isLike")
    private boolean isLike;
    @SerializedName("likeCount")
    private int likeCount;
    @SerializedName("mediaType")
    private int mediaType;
    @SerializedName("newsImgs")
    private List<InfoNewsImags> newsImgs;
    @SerializedName("playUrl")
    private String playUrl;
    @SerializedName("preview")
    private String preview;
    @SerializedName("reviewStatus")
    private String reviewStatus;
    @SerializedName("showType")
    private int showType;
    private String showDate;
    @SerializedName("title")
    private String title;
    @SerializedName("user")
    private InfoNewsUser user;
    @SerializedName("userId")
    private String userId;
    @SerializedName("webShareUrl")
    private String webShareUrl;
    @SerializedName("isFavorite")
    private boolean isFavorite;
    @SerializedName("shadowType")
    private int shadowType;
    @SerializedName("isTop")
    private boolean isTop;
    /**
     * Set by setTitle(boolean) and read by isTitle(); it is separate from the title text.
     */
    private boolean isTitle;
    @SerializedName("gray")
    private boolean gray;
    /**
     * Only its own getter and setter use this; getItemType works out the type from user, mediaType
     * and showType instead.
     */
    private int itemViewType;
    @SerializedName("footprintDate")
    private String footprintDate;
    /**
     * Cache that getShowDateForm fills on its first call with a non-empty showDate.
     */
    private String showDateForm;

    public int getShadowType() {
        return shadowType;
    }

    public void setShadowType(int shadowType) {
        this.shadowType = shadowType;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public String getWebShareUrl() {
        return webShareUrl;
    }

    public void setWebShareUrl(String webShareUrl) {
        this.webShareUrl = webShareUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFootprintDate() {
        return footprintDate;
    }

    public void setFootprintDate(String footprintDate) {
        this.footprintDate = footprintDate;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    /**
     * Editor news map to types 2, 3, 4 or 6 (media), all other news to 1 or 5 (media).
     */
    @Override
    public int getItemType() {
        // An editor item with mediaType 1 gives 6 whatever its showType; with mediaType 0,
        // showType 1 gives 3 and showType 7 falls through to 4. A null user skips this branch, so
        // a media item without a user gives 5.
        if (user != null && user.getIsEditor() == 1) {
            if (mediaType == 1) {
                return 6;
            }
            if (showType == 0) {
                return 2;
            } else if (showType == 1) {
                return 3;
            }
            return 4;
        }
        if (mediaType == 1) {
            return 5;
        }
        return 1;
    }

    public int getAppShowType() {
        return appShowType;
    }

    public void setAppShowType(int appShowType) {
        this.appShowType = appShowType;
    }

    public String getCategoryName() {
        return ValueUtils.nullToEmpty(categoryName);
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public String getCoverPictureHd() {
        return coverPictureHd;
    }

    public void setCoverPictureHd(String coverPictureHd) {
        this.coverPictureHd = coverPictureHd;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * isIsLike and isLike read the same field, and setIsLike and setLike both write it, so either
     * pair works.
     */
    public boolean isIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }


    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public List<InfoNewsImags> getNewsImgs() {
        return newsImgs;
    }

    public void setNewsImgs(List<InfoNewsImags> newsImgs) {
        this.newsImgs = newsImgs;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getReviewStatus() {
        return reviewStatus == null ? "" : reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isTitle() {
        return isTitle;
    }

    /**
     * Only sets the isTitle flag and leaves the title text alone; setTitle(String) is the overload
     * that changes the text.
     */
    public void setTitle(boolean title) {
        isTitle = title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    /**
     * A missing user yields a new empty InfoNewsUser on each call, so changes made to it are not
     * kept; setUser stores a real one.
     */
    public InfoNewsUser getUser() {
        return user == null ? new InfoNewsUser() : user;
    }

    public void setUser(InfoNewsUser user) {
        this.user = user;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    /**
     * A null user counts as not an editor; otherwise this is the same test getItemType uses.
     */
    public boolean isEditor() {
        return user == null ? false : user.getIsEditor() == 1;
    }

    /**
     * Every '-' in showDate becomes '.', so "a-b" gives "a.b". The result is cached, so a later
     * setShowDate does not change what this returns. An empty or null showDate returns "" without
     * caching, and the next call tries again.
     */
    public String getShowDateForm() {
        if (TextUtils.isEmpty(showDateForm)) {
            if (!TextUtils.isEmpty(showDate)) {
                showDateForm = showDate.replace("-", ".");
            } else {
                return "";
            }
        }
        return showDateForm;
    }

    public boolean isGray() {
        return gray;
    }

    public void setGray(boolean gray) {
        this.gray = gray;
    }

    /**
     * Each comma-separated piece of coverPicture becomes an InfoNewsImags with only imgUrl set.
     * "a.jpg,b.jpg" gives two items, while "a.jpg," gives one because String.split drops trailing
     * empty strings. With no cover picture the newsImgs field is returned as is, which may be
     * null, and any exception gives an empty list.
     */
    public List<InfoNewsImags> getThumbnails() {
        List<InfoNewsImags> list = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(getCoverPicture())) {
                String coverPicture = getCoverPicture();
                if (coverPicture.contains(",")) {
                    String[] coverPicturs = coverPicture.split(",");
                    for (String cover : coverPicturs) {
                        InfoNewsImags newsImag = new InfoNewsImags();
                        newsImag.setImgUrl(cover);
                        list.add(newsImag);
                    }
                } else {
                    InfoNewsImags newsImag = new InfoNewsImags();
                    newsImag.setImgUrl(coverPicture);
                    list.add(newsImag);
                }
            } else {
                return newsImgs;
            }
        } catch (Exception e) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * Tries sources in order: coverPictureHd split on commas, then a non-empty newsImgs, then
     * coverPicture split the same way. If none has content the result is an empty list, so unlike
     * getThumbnails this never returns null. For coverPictureHd "x,y" it returns two items even
     * when newsImgs is filled.
     */
    public List<InfoNewsImags> getDetailPictureHds() {//CoverPictureHd
        try {
            if (!TextUtils.isEmpty(getCoverPictureHd())) {
                List<InfoNewsImags> list = new ArrayList<>();
                String coverPictureHd = getCoverPictureHd();
                if (coverPictureHd.contains(",")) {
                    String[] coverPicturs = coverPictureHd.split(",");
                    for (String cover : coverPicturs) {
                        InfoNewsImags newsImag = new InfoNewsImags();
                        newsImag.setImgUrl(cover);
                        list.add(newsImag);
                    }
                } else {
                    InfoNewsImags newsImag = new InfoNewsImags();
                    newsImag.setImgUrl(coverPictureHd);
                    list.add(newsImag);
                }
                return list;
            } else if (newsImgs != null && !newsImgs.isEmpty()) {
                return newsImgs;
            } else if (!TextUtils.isEmpty(getCoverPicture())) {
                List<InfoNewsImags> list = new ArrayList<>();
                String coverPicture = getCoverPicture();
                if (coverPicture.contains(",")) {
                    String[] coverPicturs = coverPicture.split(",");
                    for (String cover : coverPicturs) {
                        InfoNewsImags newsImag = new InfoNewsImags();
                        newsImag.setImgUrl(cover);
                        list.add(newsImag);
                    }
                } else {
                    InfoNewsImags newsImag = new InfoNewsImags();
                    newsImag.setImgUrl(coverPicture);
                    list.add(newsImag);
                }
                return list;
            }
        } catch (Exception e) {
            return new ArrayList<>();
        }
        return new ArrayList<>();
    }

    /**
     * Copies the scalar fields straight across, then builds the nine-grid list from getThumbnails.
     * User fields come from getUser(), so a missing user gives the empty InfoNewsUser's values,
     * and the time text is createdDate passed through DateUtils.formatTimeAgo.
     */
    public InformationItemData toInformationItemData() {
        InformationItemData itemData = new InformationItemData();
        itemData.id = getId();
        itemData.imgUrl = getImgUrl();
        itemData.likeCount = likeCount;
        itemData.isLike = isLike;
        itemData.mediaType = mediaType;
        itemData.playUrl = playUrl;
        itemData.webShareUrl = webShareUrl;
        itemData.preview = preview;
        itemData.showType = showType;
        itemData.title = title;
        itemData.commentCount = commentCount;
        itemData.gray = gray;
        itemData.isTop = isTop();
        List<NineGridImageInfo> newsImgs = new ArrayList<>();
        List<InfoNewsImags> thumbnails = getThumbnails();
        // getThumbnails returns null when coverPicture is empty and newsImgs was never set, hence
        // the null check; null entries inside the list are skipped as well.
        if (thumbnails != null && !thumbnails.isEmpty()) {
            for (InfoNewsImags imags : thumbnails) {
                if (imags != null) {
                    NineGridImageInfo info = new NineGridImageInfo();
                    info.thumbnailUrl = imags.getImgUrl();
                    newsImgs.add(info);
                }
            }
        }
        // Used only when no thumbnail came through: with no cover picture and no newsImgs but
        // imgUrl "c.jpg", the list ends up as a single "c.jpg" entry.
        if (newsImgs.isEmpty() && !TextUtils.isEmpty(getImgUrl())) {
            NineGridImageInfo info = new NineGridImageInfo();
            info.thumbnailUrl = getImgUrl();
            newsImgs.add(info);
        }
        itemData.newsImgs = newsImgs;
        String googleId = getUser().getId();
        String nickName = getUser().getNickname();
        String headImgUrl = getUser().getHeadImgUrl();
        String dateTime = DateUtils.formatTimeAgo(getCreatedDate());
        itemData.userInfoData = new UserInfoData(googleId, nickName, headImgUrl, dateTime);
        return itemData;
    }
}
