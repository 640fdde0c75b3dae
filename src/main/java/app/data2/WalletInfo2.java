/*
 * Groups wallet data from JSON: a money value held as a string and, for both cash and consume, a
 * list of RewardTaskGroup entries plus a flat list of TaskItem entries.
 */
package app.data2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 钱包信息
 */
public class WalletInfo2 {

    /**
     * The group lists can be replaced through setters, while the flat cash and consume lists have
     * only getters.
     */
    @SerializedName("cashList")
    private List<RewardTaskGroup> cashList;
    @SerializedName("cash")
    private List<TaskItem> cash;
    @SerializedName("consumeList")
    private List<RewardTaskGroup> consumeList;


    @SerializedName("consume")
    private List<TaskItem> consume;
    /**
     * 金额
     */
    @SerializedName("money")
    private String money;

    public List<TaskItem> getCash() {
        return cash;
    }

    public List<RewardTaskGroup> getCashList() {
        return cashList;
    }

    public List<TaskItem> getConsume() {
        return consume;
    }

    public List<RewardTaskGroup> getConsumeList() {
        return consumeList;
    }


    public String getMoney() {
        return money;
    }

    public void setCashList(List<RewardTaskGroup> cashList) {
        this.cashList = cashList;
    }

    public void setConsumeList(List<RewardTaskGroup> consumeList) {
        this.consumeList = consumeList;
    }
}
