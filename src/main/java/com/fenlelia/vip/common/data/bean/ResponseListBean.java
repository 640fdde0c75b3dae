/*
 * Holds one page of a paged list reply with its paging counters. The fields are public, and every
 * accessor only reads or writes one field, so nothing checks that the counters agree with each
 * other or with the list.
 */
package com.fenlelia.vip.common.data.bean;

import java.util.List;

/**
 * A list reply with paging: subclasses name the item type and may wrap getList/setList.
 */
public class ResponseListBean<T> {
    public int pageSize;
    public int pageNum;
    public int totalCount;
    public int totalPage;
    /**
     * Stays null until set, and getList hands it back as is.
     */
    public List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
