/*
 * Base list item that stores a level for subclasses and leaves each subclass to report its own
 * item type.
 */
package com.fenlelia.vip.common.data.bean;

import adapter.ListItem;

public abstract class LevelComparable implements ListItem {
    protected int level;

    @Override
    public abstract int getItemType();

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
