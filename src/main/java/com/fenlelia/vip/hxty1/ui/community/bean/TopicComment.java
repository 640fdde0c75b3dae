/*
 * Holds one page of CommunityPost replies with the paging counts the response reports.
 */
package com.fenlelia.vip.hxty1.ui.community.bean;

import com.fenlelia.vip.hxty1.data.CommunityPost;
import java.io.Serializable;
import java.util.List;

/**
 * A page of replies of a topic post.
 */
public class TopicComment implements Serializable {
    /**
     * totalCount, totalPage and pageNum are stored as received; none is computed from the list or
     * checked against the others, so the list size need not equal totalCount.
     */
    private int totalCount;
    private int totalPage;
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<CommunityPost> list;
    private int pageNum;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<CommunityPost> getList() {
        return list;
    }

    public void setList(List<CommunityPost> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

}
