/*
 * Holds one titled group of labels: a title and the labels filed under it. The by-letter label
 * index can be turned into a list of these, one group per index letter.
 */
package com.fenlelia.vip.hxty1.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A group of labels under one index letter.
 */
public class OutSideIndexListLableLetterBean implements Serializable {
    private String title;
    /**
     * The labels of this group, kept in the order they are set.
     */
    private List<IndexLableLetterBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<IndexLableLetterBean> getList() {
        return list;
    }

    public void setList(List<IndexLableLetterBean> list) {
        this.list = list;
    }

}
