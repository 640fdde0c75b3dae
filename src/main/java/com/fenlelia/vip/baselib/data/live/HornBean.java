/*
 * Holds a horn record decoded by Gson from the articleId, userId, hornType and count keys, all
 * kept as strings. Every getter passes its field through ValueUtils.nullToEmpty instead of
 * returning it directly, and every setter stores the value as given.
 */
package com.fenlelia.vip.baselib.data.live;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.baselib.utils.ValueUtils;

public class HornBean {
    @SerializedName("articleId")
    private String articleId;//文章id

    @SerializedName("userId")
    private String userId;//用户id

    @SerializedName("hornType")
    private String hornType;//喇叭类型

    /**
     * Kept as a String rather than a number, so callers that need arithmetic must parse it
     * themselves.
     */
    @SerializedName("count")
    private String count;//喇叭数量

    public String getArticleId() {
        return ValueUtils.nullToEmpty(articleId);
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getUserId() {
        return ValueUtils.nullToEmpty(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHornType() {
        return ValueUtils.nullToEmpty(hornType);
    }

    public void setHornType(String hornType) {
        this.hornType = hornType;
    }

    public String getCount() {
        return ValueUtils.nullToEmpty(count);
    }

    public void setCount(String count) {
        this.count = count;
    }
}
