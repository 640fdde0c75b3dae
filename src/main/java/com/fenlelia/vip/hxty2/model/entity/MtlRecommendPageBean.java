/*
 * Wraps one page of MaterialData items; getList returns the stored list as it is, so it can be
 * null.
 */
package com.fenlelia.vip.hxty2.model.entity;

import java.io.Serializable;
import java.util.List;

public class MtlRecommendPageBean implements Serializable {

    private List<MaterialData> list;

    public List<MaterialData> getList() {
        return list;
    }

    public void setList(List<MaterialData> list) {
        this.list = list;
    }
}
