/*
 * Wraps a list of CommitBean rows so one comment page travels as a single serializable object.
 */
package com.fenlelia.vip.hxty1.data;

import java.io.Serializable;
import java.util.List;

/**
 * A page of comments.
 */
public class CommitBeanList implements Serializable {
    private List<CommitBean> list;

    public List<CommitBean> getList() {
        return list;
    }

    public void setList(List<CommitBean> list) {
        this.list = list;
    }

}
