/*
 * Chat room red packet message that adds an amount, a most-received flag, a round number and the
 * sender's nickname to the common fields.
 */
package com.fenlelia.vip.common.data;

/**
 * 聊天室红包消息
 */
public class RpMsgBody extends CommonMsgBody{
    /**
     * amount and whichNum stay strings, so arithmetic or comparison needs parsing first.
     */
    private String amount; // 金额
    /**
     * getMax is a String flag whose accessor becomes getGetMax, while roundFinish is a real
     * boolean that defaults to false.
     */
    private String getMax; //是否领取最多
    private boolean roundFinish; //true:该轮已结算
    private String sendNickName;// 红包发送者昵称
    private String whichNum;// 第几轮
    public String getAmount() {
        return amount;
    }

    public String getGetMax() {
        return getMax;
    }

    public String getSendNickName() {
        return sendNickName;
    }

    public String getWhichNum() {
        return whichNum;
    }

    public boolean isRoundFinish() {
        return roundFinish;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setGetMax(String getMax) {
        this.getMax = getMax;
    }

    public void setRoundFinish(boolean roundFinish) {
        this.roundFinish = roundFinish;
    }

    public void setSendNickName(String sendNickName) {
        this.sendNickName = sendNickName;
    }

    public void setWhichNum(String whichNum) {
        this.whichNum = whichNum;
    }
}
