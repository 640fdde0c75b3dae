/*
 * Holds a tab's title and four int icon values, two on the left and two on the right, with each
 * side split into a plain variant and an Un variant. All five are set at construction and may be
 * replaced through setters.
 */
package com.fenlelia.vip.common.data.bean;

public class TabBean {
    private String title;
    private int leftIcon;
    private int leftIconUn;
    private int rightIcon;
    private int rightIconUn;

    /**
     * Arguments go left before right and, on each side, the plain value before the Un value;
     * swapping two int arguments compiles without complaint.
     */
    public TabBean(String title, int leftIcon, int leftIconUn, int rightIcon, int rightIconUn) {
        this.title = title;
        this.leftIcon = leftIcon;
        this.leftIconUn = leftIconUn;
        this.rightIcon = rightIcon;
        this.rightIconUn = rightIconUn;
    }

    public int getLeftIcon() {
        return leftIcon;
    }

    public int getLeftIconUn() {
        return leftIconUn;
    }

    public int getRightIcon() {
        return rightIcon;
    }

    public int getRightIconUn() {
        return rightIconUn;
    }

    public String getTitle() {
        return title;
    }


    public void setLeftIcon(int leftIcon) {
        this.leftIcon = leftIcon;
    }

    public void setLeftIconUn(int leftIconUn) {
        this.leftIconUn = leftIconUn;
    }

    public void setRightIcon(int rightIcon) {
        this.rightIcon = rightIcon;
    }

    public void setRightIconUn(int rightIconUn) {
        this.rightIconUn = rightIconUn;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
