/*
 * Holds one community post or comment as Gson maps it from JSON, and serves it to list,
 * expand/collapse and vote code through the ListItem, StatusHolder and VoteContainer types. Most
 * String getters pass their field through deafaultValue, so callers get "" instead of null, while
 * setters store values as given, null included. A post can point to a parent and a latestPost,
 * which are themselves CommunityPost objects, so the JSON nests. clone builds a separate copy by
 * writing the bean to JSON and reading it back inside a SubThreadTask, then passes that task and
 * the caller's consumer to RxTaskHelper.runInBackground.
 */
package com.fenlelia.vip.hxty1.data;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.common.baserx.RxTaskHelper;
import com.fenlelia.vip.common.baserx.SubThreadTask;
import com.fenlelia.vip.common.baserx.ValueConsumer;
import com.fenlelia.vip.common.data.bean.VoteContainer;

import richtext.ExpandState;
import richtext.StatusHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

import adapter.ListItem;

public class CommunityPost extends VoteContainer implements ListItem, StatusHolder, Serializable {
    @SerializedName("isAttention")
    public boolean isAttention;                             // 当前登录用户是否关注该用户
    @SerializedName("circleIcon")
    public String circleIcon;               // 圈子的icon
    @SerializedName("circleId")
    public long circleId;                    // 圈子ID
    @SerializedName("circleName")
    public String circleName;               // 圈子名称
    @SerializedName("content")
    public String content;
    @SerializedName("createdDate")
    public String createdDate;           // 创建时间
    @SerializedName("headImgUrl")
    public String headImgUrl;           // 头像
    @SerializedName("id")
    public String id;           // 帖子ID
    @SerializedName("isFavorites")
    private boolean isFavorites;         // 当前登录用户是否收藏
    @SerializedName("isLike")
    public boolean isLike;              // 是否点赞
    @SerializedName("likeCount")
    public int likeCount;              // 点赞数
    @SerializedName("nickname")
    public String nickname;           // 用户昵称
    @SerializedName("pageViews")
    public int pageViews;                  // 页面访问量
    @SerializedName("postId")
    private String postId;               // 当前帖子的postId
    @SerializedName("postDate")
    public String postDate;              // 发布时间
    @SerializedName("postType")
    public int postType;
    @SerializedName("commentStatus")
    private int commentStatus;
    @SerializedName("preview")
    public String preview;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("userId")
    public String userId;          // 该用户ID
    @SerializedName("videoUrl")
    public String videoUrl;
    /**
     * Read by getReviewStatus and isReviewed; only the exact text "1" counts as reviewed.
     */
    @SerializedName("status")
    public String status;
    @SerializedName("title")
    public String title;
    /**
     * parent and latestPost hold whole posts, so parsing and clone recurse through them.
     */
    @SerializedName("parent")
    public CommunityPost parent;
    @SerializedName("replyId")
    public int replyId;
    @SerializedName("webShareUrl")
    public String webShareUrl;         // 分享的URL地址
    /**
     * Backs getStatus and setStatus from StatusHolder; it is an ExpandState and has nothing to do
     * with the review text kept in status.
     */
    @SerializedName("statu")
    private ExpandState statu;
    @SerializedName("postUserId")
    private String postUserId;
    @SerializedName("sex")
    public int  sex;
    @SerializedName("sonNum")
    public int sonNum;
    @SerializedName("mainPostId")
    public String mainPostId; // 该评论对应的主的postID
    @SerializedName("postImgLists")
    private List<String> postImgLists; // 图片列表
    /**
     * getItemType returns 1002 unless setItemViewType or an itemViewType key in the JSON changes
     * it; Gson uses the no-arg constructor here, so parsed posts start from this value too.
     */
    @SerializedName("itemViewType")
    private int itemViewType = 1002;

    @SerializedName("latestPost")
    public CommunityPost latestPost; // 最新回复评论

    public CommunityPost() {
    }

    /**
     * Returns at once when either argument is null, so the consumer is never handed anything in
     * that case. Nested posts and the image list in the copy are rebuilt from JSON rather than
     * shared with bean, and Gson reads fields directly instead of calling the getters, so null
     * strings stay null in the copy.
     */
    public static void clone(final CommunityPost bean, ValueConsumer<CommunityPost> onListenConsumer) {
        if (bean == null || onListenConsumer == null) {
            return;
        }

        SubThreadTask<CommunityPost> task = new SubThreadTask<CommunityPost>() {
            @Override
            public CommunityPost onSubThread() {
                CommunityPost resultBean = null;
                try {
                    Gson gson = new Gson();
                    // Writing to JSON and parsing it back copies every field Gson handles,
                    // including itemViewType and statu, since both carry @SerializedName.
                    resultBean = gson.fromJson(gson.toJson(bean), CommunityPost.class);
                } catch (Exception e) {
                    // On any exception the trace is printed and resultBean stays null, so the task
                    // returns null.
                    e.printStackTrace();
                }
                return resultBean;
            }
        };

        RxTaskHelper.runInBackground(task, onListenConsumer);
    }

    /**
     * Only null becomes ""; any other value, blank text included, is returned unchanged.
     */
    private String deafaultValue(String data) {
        if (data == null) {
            data = "";
        }
        return data;
    }

    public String getCircleName() {
        return deafaultValue(circleName);
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getCircleIcon() {
        return deafaultValue(circleIcon);
    }

    public void setCircleIcon(String circleIcon) {
        this.circleIcon = circleIcon;
    }

    public long getCircleId() {
        return circleId;
    }

    public void setCircleId(long circleId) {
        this.circleId = circleId;
    }

    public String getPostId() {
        return deafaultValue(postId);
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getCreatedDate() {
        return deafaultValue(createdDate);
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPostDate() {
        return deafaultValue(postDate);
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    /**
     * With no list set, each call returns a new empty list, so items added to it are lost; use
     * setPostImgLists to keep them.
     */
    public List<String> getPostImgLists() {
        return postImgLists == null ? new ArrayList<>() : postImgLists;
    }

    public void setPostImgLists(List<String> postImgLists) {
        this.postImgLists = postImgLists;
    }

    public String getPreview() {
        return deafaultValue(preview);
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getId() {
        return deafaultValue(id);
    }

    /**
     * Reads the raw id field rather than getId() and converts it with StringUtils.parseIntOrZero.
     */
    public int getIdToInt() {
        return StringUtils.parseIntOrZero(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isLike() {
        return isLike;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Only changes the flag; likeCount is left as it is, so callers update it separately with
     * setLikeCount.
     */
    public void setLike(boolean like) {
        isLike = like;
    }

    public String getNickname() {
        return deafaultValue(nickname);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserId() {
        return deafaultValue(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadImgUrl() {
        return deafaultValue(headImgUrl);
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getTempDate() {
        return deafaultValue(tempDate);
    }

    public void setTempDate(String tempDate) {
        this.tempDate = tempDate;
    }

    @SerializedName("tempDate")
    private String tempDate;

    public boolean isFavorites() {
        return isFavorites;
    }

    public void setFavorites(boolean favorites) {
        isFavorites = favorites;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getImgUrl() {
        return deafaultValue(imgUrl);
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getPageViews() {
        return pageViews;
    }

    public void setPageViews(int pageViews) {
        this.pageViews = pageViews;
    }

    public String getContent() {
        return deafaultValue(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMainPostId() {
        return deafaultValue(mainPostId);
    }

    public void setMainPostId(String mainPostId) {
        this.mainPostId = mainPostId;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public String getPostUserId() {
        return deafaultValue(postUserId);
    }

    public void setPostUserId(String postUserId) {
        this.postUserId = postUserId;
    }

    /**
     * Returns the ExpandState held in statu, which is null until set or parsed; it is not the
     * review status string.
     */
    @Override
    public ExpandState getStatus() {
        return statu;
    }

    @Override
    public void setStatus(ExpandState status) {
        statu = status;
    }

    public String getVideoUrl() {
        return deafaultValue(videoUrl);
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Reads the status field, the same one isReviewed checks, even though the method name differs
     * from the JSON key.
     */
    public String getReviewStatus() {
        return deafaultValue(status);
    }

    public void setReviewStatus(String status) {
        this.status = status;
    }

    /**
     * The literal is on the left, so a null status gives false instead of throwing; "0", "" or any
     * other text also give false.
     */
    public boolean isReviewed() {
        return "1".equals(status);
    }

    public CommunityPost getParent() {
        return parent;
    }

    public void setParent(CommunityPost parent) {
        this.parent = parent;
    }

    public int getSonNum() {
        return sonNum;
    }

    public void setSonNum(int sonNum) {
        this.sonNum = sonNum;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    /**
     * Returns the raw id, so unlike getId() this can be null.
     */
    @Override
    public String getParentId() {
        return id;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    @Override
    public int getItemType() {
        return itemViewType;
    }

    public String getTitle() {
        return deafaultValue(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CommunityPost getLatestPost() {
        return latestPost;
    }

    public void setLatestPost(CommunityPost latestPost) {
        this.latestPost = latestPost;
    }

    public String getWebShareUrl() {
        return deafaultValue(webShareUrl);
    }

    public void setWebShareUrl(String webShareUrl) {
        this.webShareUrl = webShareUrl;
    }
}
