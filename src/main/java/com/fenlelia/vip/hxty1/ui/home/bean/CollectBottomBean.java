package com.fenlelia.vip.hxty1.ui.home.bean;

import java.io.Serializable;

/**
 * The favourite state shown at the bottom of a detail screen.
 */
public class CollectBottomBean implements Serializable {
    private boolean collect;

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

}
