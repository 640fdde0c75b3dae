package com.fenlelia.vip.hxty1.data;

/**
 * One option of a choice dialog: its text and whether it is chosen.
 */
public class SelectData {
    public String text;
    public boolean select;

    public SelectData(String text, boolean select) {
        this.text = text;
        this.select = select;
    }
}
