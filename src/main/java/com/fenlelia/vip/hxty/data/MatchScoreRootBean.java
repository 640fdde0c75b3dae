package com.fenlelia.vip.hxty.data;

import adapter.ListItem;

/** A section title row of the score lists (item type 0); type is the data type of the section's matches. */
public class MatchScoreRootBean implements ListItem {
    public String value;
    public int type;

    public MatchScoreRootBean(String value) {
        this.value = value;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
