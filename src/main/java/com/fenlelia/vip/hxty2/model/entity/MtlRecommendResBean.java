/*
 * Wraps a response: a MtlRecommendPageBean page, which may be null, and an isIPost flag that reads
 * false until setIPost is called.
 */
package com.fenlelia.vip.hxty2.model.entity;

import java.io.Serializable;

public class MtlRecommendResBean implements Serializable {

    private MtlRecommendPageBean page;
    private boolean isIPost;

    public MtlRecommendPageBean getPage() {
        return page;
    }

    public boolean isIPost() {
        return isIPost;
    }

    public void setIPost(boolean IPost) {
        isIPost = IPost;
    }

    public void setPage(MtlRecommendPageBean page) {
        this.page = page;
    }
}
