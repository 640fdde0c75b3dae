/*
 * Holds one odds entry decoded by Gson, on top of the PsBean match fields. It has an ovalue
 * string, three valueForType strings suffixed 1, 2 and X, an int typeId, an int bookId and an
 * oddType string. Every value is stored and returned exactly as received, and the string odds are
 * never parsed into numbers. toString prints only the entry's own fields.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class OdsBean extends PsBean {

    /**
     * Kept as text. Callers that need a number must parse it themselves and handle null or
     * malformed input.
     */
    @SerializedName("ovalue")
    private String ovalue;
    @SerializedName("valueForType1")
    private String valueForType1;
    @SerializedName("valueForType2")
    private String valueForType2;
    @SerializedName("valueForTypeX")
    private String valueForTypeX;
    /**
     * An int, so it reads 0 when the key is absent. bookId behaves the same way.
     */
    @SerializedName("typeId")
    private int typeId;
    @SerializedName("bookId")
    private int bookId;
    @SerializedName("oddType")
    private String oddType;

    public int getBookId() {
        return bookId;
    }

    /**
     * Only forwards to PsBean, as setMatchId below does.
     */
    @Override
    public int getMatchId() {
        return super.getMatchId();
    }

    public String getOddType() {
        return oddType;
    }

    public String getOvalue() {
        return ovalue;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getValueForType1() {
        return valueForType1;
    }

    public String getValueForType2() {
        return valueForType2;
    }

    public String getValueForTypeX() {
        return valueForTypeX;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    @Override
    public void setMatchId(int matchId) {
        super.setMatchId(matchId);
    }

    public void setOddType(String oddType) {
        this.oddType = oddType;
    }

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setValueForType1(String valueForType1) {
        this.valueForType1 = valueForType1;
    }

    public void setValueForType2(String valueForType2) {
        this.valueForType2 = valueForType2;
    }

    public void setValueForTypeX(String valueForTypeX) {
        this.valueForTypeX = valueForTypeX;
    }

    /**
     * Lists only fields declared here, so inherited values such as matchId and sportId do not
     * appear. StringBuffer.append writes a null string as null inside the quotes.
     */
    @Override
    public String toString() {
        return new StringBuffer("OdsBean{")
                .append("ovalue='").append(ovalue).append('\'')
                .append(", valueForType1='").append(valueForType1).append('\'')
                .append(", valueForType2='").append(valueForType2).append('\'')
                .append(", valueForTypeX='").append(valueForTypeX).append('\'')
                .append(", typeId=").append(typeId)
                .append(", bookId=").append(bookId)
                .append(", oddType='").append(oddType).append('\'')
                .append('}').toString();
    }
}
