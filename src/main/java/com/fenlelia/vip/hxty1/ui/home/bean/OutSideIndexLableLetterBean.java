package com.fenlelia.vip.hxty1.ui.home.bean;

import java.io.Serializable;

/**
 * One label of the label index.
 */
public class OutSideIndexLableLetterBean implements Serializable {
    private int id;
    private String name;
    private String letter;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
