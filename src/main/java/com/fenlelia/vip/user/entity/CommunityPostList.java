/*
 * Represents one community post with Gson @SerializedName keys and acts as a list item. Posts can
 * nest, because parent and latestPost hold other instances of the same class. Most String getters
 * go through deafaultValue, which returns an empty string in place of null. getPostImgLists
 * returns a fresh empty list when no images are stored. clone makes a deep copy through a Gson
 * JSON round trip inside a background task. getReviewStatus and isReviewed both read the status
 * field.
 */
package com.fenlelia.vip.user.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.common.baserx.ValueConsumer;
import com.fenlelia.vip.common.baserx.SubThreadTask;
import com.fenlelia.vip.common.baserx.RxTaskHelper;
import com.fenlelia.vip.common.data.bean.Vote;

import java.util.ArrayList;
import java.util.List;

import adapter.ListItem;
import richtext.ExpandState;

public class CommunityPostList implements ListItem {


    /**
     * Each key matches its field name, so a field can be renamed without changing the JSON key,
     * but changing a key changes parsing and clone output.
     */
    @SerializedName("circleIcon")
    public String circleIcon;

    @SerializedName("circleId")
    public long circleId;

    @SerializedName("circleName")
    public String circleName;

    @SerializedName("commentStatus")
    private int commentStatus;

    @SerializedName("createdDate")
    public String createdDate;

    @SerializedName("id")
    public String id;

    @SerializedName("imgUrl")
    private String imgUrl;

    @SerializedName("isFavorites")
    private boolean isFavorites;

    /**
     * parent and this field are serialized recursively by clone, so the whole nested chain of
     * posts is copied, not shared.
     */
    @SerializedName("latestPost")
    public CommunityPostList latestPost;

    @SerializedName("likeCount")
    public int likeCount;

    @SerializedName("mainPostId")
    public String mainPostId;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("pageViews")
    public int pageViews;

    @SerializedName("parent")
    public CommunityPostList parent;

    @SerializedName("postDate")
    public String postDate;

    @SerializedName("postId")
    private String postId;

    @SerializedName("postImgLists")
    private List<String> postImgLists;

    /**
     * Plain int with no defaults or checks here; the meaning of its values lies outside this
     * class.
     */
    @SerializedName("postType")
    public int postType;

    @SerializedName("postUserId")
    private String postUserId;

    @SerializedName("preview")
    public String preview;

    @SerializedName("replyId")
    public int replyId;

    @SerializedName("sex")
    public int sex;

    @SerializedName("sonNum")
    public int sonNum;

    @SerializedName("tempDate")
    private String tempDate;

    @SerializedName("title")
    public String title;

    @SerializedName("userId")
    public String userId;
    @SerializedName("webShareUrl")
    public String webShareUrl;

    @SerializedName("videoUrl")
    public String videoUrl;

    @SerializedName("headImgUrl")
    public String headImgUrl;

    @SerializedName("content")
    public String content;

    @SerializedName("isLike")
    public boolean isLike;

    @SerializedName("isAttention")
    public boolean isAttention;

    /**
     * Serialized under the key "statu" and has no accessor in this class, yet clone still copies
     * it because Gson handles every non-transient field.
     */
    @SerializedName("statu")
    private ExpandState statu;

    /**
     * Starts at 1002 when an instance is constructed. Gson builds instances through the implicit
     * no-arg constructor, so parsed JSON without an itemType key also keeps 1002.
     */
    @SerializedName("itemType")
    private int itemType = 1002;

    /**
     * Kept as a String, not an int; getReviewStatus, setReviewStatus and isReviewed all go through
     * it.
     */
    @SerializedName("status")
    public String status;

    public Vote vote;


    /**
     * 复制帖子
     */
    public static void clone(CommunityPostList postBean, ValueConsumer<CommunityPostList> consumer) {
        // When either argument is null, no task is started and consumer is never invoked.
        if (postBean != null && consumer != null) {
            // The copy is made inside onSubThread of a SubThreadTask that is handed, together with
            // consumer, to RxTaskHelper.runInBackground; when and where the result is delivered is
            // up to that helper.
            RxTaskHelper.runInBackground(new SubThreadTask<CommunityPostList>() {
                @Override
                public CommunityPostList onSubThread() {
                    CommunityPostList newBean = null;
                    try {
                        // Writing the post to JSON and parsing it back gives a new object whose
                        // nested posts, lists and vote are new instances too. Only fields that
                        // Gson serializes survive the copy.
                        Gson gson = new Gson();
                        //序列化
                        String json = gson.toJson(postBean);
                        //反序列化
                        newBean = gson.fromJson(json, CommunityPostList.class);
                    } catch (Exception e) {
                        // On any failure during the round trip, newBean stays null, so the task
                        // returns null.
                        e.printStackTrace();
                    }
                    return newBean;
                }
            }, consumer);
        }
    }

    public String getCircleIcon() {
        // Routes the raw field through deafaultValue, so callers get "" rather than null. The same
        // pattern is used by the other String getters in this class.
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

    public String getCircleName() {
        return deafaultValue(circleName);
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getCreatedDate() {
        return deafaultValue(createdDate);
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getId() {
        return deafaultValue(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return deafaultValue(imgUrl);
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isFavorites() {
        return isFavorites;
    }

    public void setFavorites(boolean favorites) {
        isFavorites = favorites;
    }

    public CommunityPostList getLatestPost() {
        return latestPost;
    }

    public void setLatestPost(CommunityPostList latestPost) {
        this.latestPost = latestPost;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getMainPostId() {
        return deafaultValue(mainPostId);
    }

    public void setMainPostId(String mainPostId) {
        this.mainPostId = mainPostId;
    }

    public String getNickname() {
        return deafaultValue(nickname);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getPageViews() {
        return pageViews;
    }

    public void setPageViews(int pageViews) {
        this.pageViews = pageViews;
    }

    public CommunityPostList getParent() {
        return parent;
    }

    public void setParent(CommunityPostList parent) {
        this.parent = parent;
    }

    public String getPostDate() {
        return deafaultValue(postDate);
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public String getPostId() {
        return deafaultValue(postId);
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    /**
     * Returns a new empty ArrayList on each call while the field is null. Items added to that list
     * are not stored: a second call returns another empty list until setPostImgLists is called.
     */
    public List<String> getPostImgLists() {
        if (postImgLists == null) {
            return new ArrayList<>();
        }
        return postImgLists;
    }

    public void setPostImgLists(List<String> postImgLists) {
        this.postImgLists = postImgLists;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public String getPostUserId() {
        return deafaultValue(postUserId);
    }

    public void setPostUserId(String postUserId) {
        this.postUserId = postUserId;
    }

    public String getPreview() {
        return deafaultValue(preview);
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    /**
     * Despite its name, it reads the JSON "status" field and returns "" when it is null.
     */
    public String getReviewStatus() {
        return deafaultValue(status);
    }
    public void setReviewStatus(String status) {
        this.status = status;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSonNum() {
        return sonNum;
    }

    public void setSonNum(int sonNum) {
        this.sonNum = sonNum;
    }

    public String getTempDate() {
        return deafaultValue(tempDate);
    }

    public void setTempDate(String tempDate) {
        this.tempDate = tempDate;
    }

    public String getTitle() {
        return deafaultValue(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return deafaultValue(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWebShareUrl() {
        return deafaultValue(webShareUrl);
    }

    public void setWebShareUrl(String webShareUrl) {
        this.webShareUrl = webShareUrl;
    }

    public String getVideoUrl() {
        return deafaultValue(videoUrl);
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getHeadImgUrl() {
        return deafaultValue(headImgUrl);
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getContent() {
        return deafaultValue(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    /**
     * Replaces the 1002 default from the field initializer.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public Vote getVote() {
        return vote;
    }

    public void setVote(Vote vote) {
        this.vote = vote;
    }

    /**
     *
     * 处理默认值，避免数据中含有null字符串
     *
     * @param srcValue
     *            原始字符串
     * @return 处理之后的字符串
     */
    private String deafaultValue(String srcValue) {
        // Only a null reference is replaced; any other value is returned unchanged.
        if (srcValue == null) {
            return "";
        } else {
            return srcValue;
        }
    }


    /**
     * Putting the literal first means a null status returns false instead of throwing; any other
     * value, such as "2", also returns false.
     */
    public boolean isReviewed() {
        //1：审核通过
        return  "1".equals(status);
    }
}
