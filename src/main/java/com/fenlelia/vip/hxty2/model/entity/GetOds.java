/*
 * Wrapper holding one odds list; getOds returns it unchanged, so it is null until set.
 */
package com.fenlelia.vip.hxty2.model.entity;

import java.util.List;

public class GetOds {
    private List<OddInfoBean> ods;

    public List<OddInfoBean> getOds() {
        return ods;
    }

    public void setOds(List<OddInfoBean> ods) {
        this.ods = ods;
    }
}
