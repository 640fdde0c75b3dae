/*
 * Request fields for a withdrawal account, set one by one; the class has no getters.
 */
package com.fenlelia.vip.user.data;

/**
 * Body of the request that binds, changes or removes a withdrawal account.
 */
public class WAccountReqBody {
    private int id;
    private String account;
    private String bankName;
    private String bankType;
    private String name;
    private String idCard;
    private String code;

    public void setId(int id) {
        this.id = id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Accepts any text, such as an input field's editable, and stores it as a String; null stays
     * null.
     */
    public void setIdCard(CharSequence idCard) {
        this.idCard = idCard == null ? null : idCard.toString();
    }

    public void setCode(String code) {
        this.code = code;
    }
}
