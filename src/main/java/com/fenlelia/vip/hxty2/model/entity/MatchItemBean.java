/*
 * Carries the prepared display values for one match row: league name, left time and right small
 * number, team names, both scores as text, logo URLs and flags for detail and finished state. All
 * private fields are reached through plain accessors that neither transform nor check values, so a
 * null that is set stays null. sportId and roomId are public fields with no getter or setter, and
 * callers read and write them directly.
 */
package com.fenlelia.vip.hxty2.model.entity;

import java.io.Serializable;

public class MatchItemBean implements Serializable {

    private String id;//比赛id
    private boolean isDetail;//是否是赛事状态详情
    private boolean isShowRightSmall;//右侧是否显示小数字
    private String matchName;//赛事联赛名称
    private String leftTime;//左侧时间
    private String hostTeamName;//主队名字
    private String guestTeamName;//客队名字
    private String hostScore;//主队比分
    private String guestScore;//客队比分
    private String rightTime;//右侧小数字
    /**
     * Defaults to 0 until setState is called, so a state of 0 cannot be told apart from an unset
     * one.
     */
    private int state;//赛事状态
    private boolean isFinishMatch;//是否已结束比赛
    private String hostTeamLogoUrl;
    private String guestTeamLogoUrl;


    /**
     * Public and set only by direct assignment; both ints read as 0 when never assigned.
     */
    public int sportId;
    public int roomId;

    public String getGuestScore() {
        return guestScore;
    }

    public String getGuestTeamLogoUrl() {
        return guestTeamLogoUrl;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostScore() {
        return hostScore;
    }

    public String getHostTeamLogoUrl() {
        return hostTeamLogoUrl;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getId() {
        return id;
    }

    public String getLeftTime() {
        return leftTime;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getRightTime() {
        return rightTime;
    }

    public int getState() {
        return state;
    }

    public boolean isDetail() {
        return isDetail;
    }

    public boolean isFinishMatch() {
        return isFinishMatch;
    }

    public boolean isShowRightSmall() {
        return isShowRightSmall;
    }

    /**
     * The boolean setters drop the is prefix (setDetail, setFinishMatch, setShowRightSmall) while
     * the getters keep it, which is the isX/setX pairing for a boolean bean property X.
     */
    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    public void setFinishMatch(boolean finishMatch) {
        isFinishMatch = finishMatch;
    }

    public void setGuestScore(String guestScore) {
        this.guestScore = guestScore;
    }

    public void setGuestTeamLogoUrl(String guestTeamLogoUrl) {
        this.guestTeamLogoUrl = guestTeamLogoUrl;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setHostScore(String hostScore) {
        this.hostScore = hostScore;
    }

    public void setHostTeamLogoUrl(String hostTeamLogoUrl) {
        this.hostTeamLogoUrl = hostTeamLogoUrl;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeftTime(String leftTime) {
        this.leftTime = leftTime;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public void setRightTime(String rightTime) {
        this.rightTime = rightTime;
    }

    public void setShowRightSmall(boolean showRightSmall) {
        isShowRightSmall = showRightSmall;
    }

    public void setState(int state) {
        this.state = state;
    }
}
