/*
 * Pairs a list of CusDataBean items with a refresh flag; the flag defaults to false and the list
 * to null until set.
 */
package com.fenlelia.vip.baselib.api.entity;

import java.util.List;

public class MoreCompLiveData {
    private boolean isRefresh;
    private List<CusDataBean> list;

    public List<CusDataBean> getList() {
        return list;
    }

    public void setList(List<CusDataBean> list) {
        this.list = list;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }



}
