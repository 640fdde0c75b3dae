package com.fenlelia.vip.baselib.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a list reply: the items, the page number and the page count.
 */
public class PageResponse<T> {
    @SerializedName("list")
    private List<T> list;

    @SerializedName("pageNum")
    private int pageNum;

    @SerializedName("totalPage")
    private int totalPage;

    public List<T> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
