package com.dueeeke.videocontroller;

/**
 * One definition in the player's definition list: its name and whether it is the selected one.
 */
public class ControllerResolution {

    private String name;
    private boolean selectStatus;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }
}
