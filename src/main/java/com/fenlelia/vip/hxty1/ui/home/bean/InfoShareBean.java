package com.fenlelia.vip.hxty1.ui.home.bean;

import java.io.Serializable;

/**
 * The article a share is for.
 */
public class InfoShareBean implements Serializable {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
