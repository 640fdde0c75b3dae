/*
 * Wraps one page of messages from a paged JSON response: the list plus the paging counts, all
 * bound by Gson and also settable by hand.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 消息bean
 */

public class NotificationEntity {
    /**
     * Null if the response omits the key, so callers iterating it need a null check.
     */
    @SerializedName("list")
    private List<Notification> list;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("pageno")
    private int pageno;//当前页数
    @SerializedName("totalCount")
    private int totalCount;//总条数
    /**
     * Stored as received, not derived. Nothing here computes it from totalCount and pageSize, so
     * 45 items at 20 per page gives 3 only if the response says 3.
     */
    @SerializedName("totalPage")
    private int totalPage;//总页数

    public List<Notification> getList() {
        return list;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageno() {
        return pageno;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setList(List<Notification> list) {
        this.list = list;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageno(int pageno) {
        this.pageno = pageno;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
