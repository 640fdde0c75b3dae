/*
 * Wraps a list of MaterialPublishReq under the name prophecyRequestList. The getter returns the
 * stored list, which is null until the setter is called.
 */
package com.fenlelia.vip.hxty2.model.entity;

import java.util.List;

/**
 * 情报发布
 */
public class MaterialPublishReqList {
    private List<MaterialPublishReq> prophecyRequestList;

    public List<MaterialPublishReq> getProphecyRequestList() {
        return prophecyRequestList;
    }

    public void setProphecyRequestList(List<MaterialPublishReq> prophecyRequestList) {
        this.prophecyRequestList = prophecyRequestList;
    }

}
