/*
 * Serializable request body that carries a single list of ComitBookBean items; the setter stores
 * the caller's list reference and the getter returns that same reference.
 */
package com.fenlelia.vip.baselib.api.entity;

import java.io.Serializable;
import java.util.List;

public class ComitBookReqBody implements Serializable {
    /**
     * Null until setComitBookList runs, and never copied, so changes the caller makes to the list
     * after setting it show up here.
     */
    private List<ComitBookBean> comitBookList;

    public List<ComitBookBean> getComitBookList() {
        return comitBookList;
    }

    public void setComitBookList(List<ComitBookBean> comitBookList) {
        this.comitBookList = comitBookList;
    }
}
