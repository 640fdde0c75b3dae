/*
 * Serializable holder for a single publish flag, read through isPublish; the flag defaults to
 * false.
 */
package com.fenlelia.vip.hxty2.entity;

import java.io.Serializable;

public class MaterialMatchSelectParams implements Serializable {

    private boolean isPublish;

    public boolean isPublish() {
        return isPublish;
    }

    public void setPublish(boolean publish) {
        isPublish = publish;
    }
}
