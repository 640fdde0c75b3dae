/*
 * Holds a wallet's balance and integral as raw strings, exposes them as longs, and moves them
 * across Parcels in the order balance then integral.
 */
package com.fenlelia.vip.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlelia.vip.baselib.utils.NumberUtils;

/**
 * 钱包数据
 */
public class WalletInfo implements Parcelable {

    private String balance;
    private String integral;

    /**
     * This is the only constructor; it reads balance then integral, matching the order
     * writeToParcel writes them.
     */
    protected WalletInfo(Parcel in) {
        balance = in.readString();
        integral = in.readString();
    }

    public static final Creator<WalletInfo> CREATOR = new Creator<WalletInfo>() {
        @Override
        public WalletInfo createFromParcel(Parcel in) {
            return new WalletInfo(in);
        }

        @Override
        public WalletInfo[] newArray(int size) {
            return new WalletInfo[size];
        }
    };

    public long getBalance() {
        // The string is parsed again on every call, with 0L passed to NumberUtils.parseLong as the
        // default value.
        return NumberUtils.parseLong(balance, 0L);
    }

    public long getIntegral() {
        return NumberUtils.parseLong(integral, 0L);
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(balance);
        dest.writeString(integral);
    }
}
