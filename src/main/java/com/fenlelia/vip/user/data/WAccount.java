package com.fenlelia.vip.user.data;

/**
 * A bound withdrawal account (Alipay or bank card) as the account list returns it.
 */
public class WAccount {
    private int id;
    private String account;
    private String bankName;
    private String bankType;
    private String name;
    private String idCard;

    public int getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankType() {
        return bankType;
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }
}
