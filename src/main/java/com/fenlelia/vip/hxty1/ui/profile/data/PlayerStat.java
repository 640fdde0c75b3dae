/*
 * Holds one row of a squad list as plain fields, each with a getter and setter. getItemType
 * fulfils ListItem from the stored itemType, which lets an adapter tell a section header from a
 * player row. Values are only stored and returned, and none is derived or checked here.
 */
package com.fenlelia.vip.hxty1.ui.profile.data;

import adapter.ListItem;
import java.io.Serializable;

/**
 * One row of a squad list: a section header or a player with his number, position and totals.
 */
public class PlayerStat implements ListItem, Serializable {
    private String name;
    private String picUrl;
    /**
     * contentPos and posSection are unchecked ints, and both read 0 on a fresh instance until set.
     */
    private int contentPos;
    private String position;
    private int itemType;
    private int posSection;
    /**
     * The shirt number and the stat columns below are Strings, so a missing value is null rather
     * than 0.
     */
    private String shirtNumber;
    private String playerIn;
    private String goal;
    private String assist;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getContentPos() {
        return contentPos;
    }

    public void setContentPos(int contentPos) {
        this.contentPos = contentPos;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Returns itemType exactly as last set, or 0 if it was never set.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getPosSection() {
        return posSection;
    }

    public void setPosSection(int posSection) {
        this.posSection = posSection;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public String getPlayerIn() {
        return playerIn;
    }

    public void setPlayerIn(String playerIn) {
        this.playerIn = playerIn;
    }

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public String getAssist() {
        return assist;
    }

    public void setAssist(String assist) {
        this.assist = assist;
    }

}
