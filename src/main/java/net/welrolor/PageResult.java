/*
 * One page of results plus totals, with Gson SerializedName mapping the JSON keys list, totalCount
 * and totalPage onto these fields.
 */
package net.welrolor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageResult<T> {
    @SerializedName("list")
    private List<T> list;//页面数据集合

    @SerializedName("totalCount")
    private int totalCount;//总条数

    @SerializedName("totalPage")
    private int totalPage;//总页数

    public List<T> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
