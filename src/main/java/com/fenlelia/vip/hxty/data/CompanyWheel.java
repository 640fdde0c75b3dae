/*
 * A company entry with an id and a display name, filled from the bookId and bookName keys and
 * shown in a wheel picker through WheelItem, where the wheel text is the name.
 */
package com.fenlelia.vip.hxty.data;

import com.google.gson.annotations.SerializedName;

import com.fenlelia.vip.baselib.utils.ValueUtils;

import ui.wheel.WheelItem;

//公司
public class CompanyWheel implements WheelItem {
    @SerializedName("bookId")
    private String bookId;
    @SerializedName("bookName")
    private String bookName;

    public CompanyWheel(String name, String id) {
        this.bookName = name;
        this.bookId = id;
    }

    /**
     * Both getters return the field through ValueUtils.nullToEmpty rather than directly, while the
     * setters and constructor store whatever they are given.
     */
    public String getBookId() {
        return ValueUtils.nullToEmpty(bookId);
    }

    public String getBookName() {
        return ValueUtils.nullToEmpty(bookName);
    }

    @Override
    public String getWheelText() {
        return getBookName();
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }
}
