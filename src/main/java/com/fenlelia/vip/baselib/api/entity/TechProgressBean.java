/*
 * Holds the texts and two integer progress values for one row: three top labels, left and right
 * values, and a flag for the left side. Every String getter passes through isNotNull, so callers
 * get "" instead of null. Setters store whatever they receive.
 */
package com.fenlelia.vip.baselib.api.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class TechProgressBean implements Serializable {
    private String id;
    private String topLeft;
    private String topCenter;
    private String topRight;

    private String left;
    private String right;
    /**
     * The field is named isShowLeft, so its accessors are isShowLeft() and setShowLeft().
     */
    private boolean isShowLeft;
    /**
     * Plain ints with no range check; the setters accept negatives or any large value unchanged.
     */
    private int leftProgress;
    private int rightProgress;

    /**
     * TextUtils.isEmpty is true for null and for "". Null therefore becomes "", and every other
     * value comes back as given.
     */
    private String isNotNull(String isNull) {
        return TextUtils.isEmpty(isNull) ? "" : isNull;
    }

    public String getId() {
        return isNotNull(id);
    }

    public String getLeft() {
        return isNotNull(left);
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    public String getRight() {
        return isNotNull(right);
    }

    public int getRightProgress() {
        return rightProgress;
    }

    public String getTopCenter() {
        return isNotNull(topCenter);
    }

    public String getTopLeft() {
        return isNotNull(topLeft);
    }

    public String getTopRight() {
        return isNotNull(topRight);
    }

    public boolean isShowLeft() {
        return isShowLeft;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setLeftProgress(int leftProgress) {
        this.leftProgress = leftProgress;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public void setRightProgress(int rightProgress) {
        this.rightProgress = rightProgress;
    }

    public void setShowLeft(boolean showLeft) {
        isShowLeft = showLeft;
    }

    public void setTopCenter(String topCenter) {
        this.topCenter = topCenter;
    }

    public void setTopLeft(String topLeft) {
        this.topLeft = topLeft;
    }

    public void setTopRight(String topRight) {
        this.topRight = topRight;
    }
}
