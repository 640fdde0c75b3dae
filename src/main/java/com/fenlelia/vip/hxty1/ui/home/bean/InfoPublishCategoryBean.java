/*
 * Describes one category an article can be published under, with its id, name and whether it is
 * chosen.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import java.io.Serializable;

/**
 * A category that a published article can be filed under.
 */
public class InfoPublishCategoryBean implements Serializable {
    private int id;
    private String name;
    /**
     * Marks the category the user has chosen in the list.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
