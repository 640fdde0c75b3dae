/*
 * Carries a single isPublish flag, false by default, in a Serializable object so it can be written
 * with Java serialization.
 */
package com.fenlelia.vip.hxty2.model.entity;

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
