/*
 * Chat room message for a battle, adding an id, title, start and end times and a result to the
 * common message fields. Every added value, times included, is an unparsed string, so ordering or
 * formatting is left to callers.
 */
package com.fenlelia.vip.common.data;

public class CompeteFightMsgBody extends CommonMsgBody {
    private String battleId;// 对战 id
    private String battleNo;// 对战标题
    /**
     * Times stay as received text; nothing here validates their format.
     */
    private String endTime;// 结束时间
    private String result;// 对战结果
    private String startTime;// 开始时间

    public String getBattleId() {
        return battleId;
    }

    public String getBattleNo() {
        return battleNo;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getResult() {
        return result;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public void setBattleNo(String battleNo) {
        this.battleNo = battleNo;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
