/*
 * An abstract generic page of results, holding paging counters plus that page's records of type T.
 */
package com.fenlelia.vip.common.data.bean;

import java.util.List;

/**
 * 包中有data的返回值
 */
public abstract class ResponseListBean1<T> {
    public int pageSize;
    public int pageNum;
    public int totalCount;
    public int totalPage;
    public List<T> records;
}
