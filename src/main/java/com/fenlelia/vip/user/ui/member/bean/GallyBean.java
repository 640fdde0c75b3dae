/*
 * Plain holder for one level's progress figures and display text, with a getter and setter for
 * each field and no logic.
 */
package com.fenlelia.vip.user.ui.member.bean;

public class GallyBean {
    private int needValue;
    //下一个Value
    private int toNextVlue;
    private String level;
    //当前进度值
    private int currentProgress;
    private String dwonString;
    //是否获得过这个会员等级了
    private int isGetThisLevel = 0;

    public int getCurrentProgress() {
        return currentProgress;
    }

    public String getDwonString() {
        return dwonString;
    }

    public String getLevel() {
        return level;
    }

    public int getNeedValue() {
        return needValue;
    }

    public int getToNextVlue() {
        return toNextVlue;
    }

    /**
     * Returns an int flag rather than a boolean, so callers compare it as a number. It stays 0
     * until setGetThisLevel stores another value.
     */
    public int isGetThisLevel() {
        return isGetThisLevel;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public void setDwonString(String dwonString) {
        this.dwonString = dwonString;
    }

    /**
     * The setter's name differs from the getter's, and it writes the same isGetThisLevel field.
     */
    public void setGetThisLevel(int getThisLevel) {
        isGetThisLevel = getThisLevel;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNeedValue(int needValue) {
        this.needValue = needValue;
    }

    public void setToNextVlue(int toNextVlue) {
        this.toNextVlue = toNextVlue;
    }
}
