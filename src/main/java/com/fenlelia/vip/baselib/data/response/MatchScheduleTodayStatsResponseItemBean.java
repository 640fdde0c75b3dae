/*
 * Holds per-match card and corner counts and turns each side's red and yellow counts into a
 * display flag of 0, 1 or 2. getShowHostRy and getShowAwayRy compute the flag and also store it in
 * a field, which toString then prints. getShowGusetRy computes the guest flag without storing it.
 * Corner counts never affect any flag.
 */
package com.fenlelia.vip.baselib.data.response;

/**
 * 获取比赛统计信息响应体
 */
public class MatchScheduleTodayStatsResponseItemBean {
    public int matchId;
    public int hostYellow;
    public int guestYellow;
    public int hostRed;
    public int guestRed;
    public int hostCorner;
    public int guestCorner;

    //主队红/黄牌标识
    public int showHostRy = 0;
    //客队/红黄牌标识
    public int showAwayRy = 0;
    //客队红黄牌标识
    public int showGuestRy = 0;


    public MatchScheduleTodayStatsResponseItemBean() {
    }

    public MatchScheduleTodayStatsResponseItemBean(int matchId, int hostYellow, int guestYellow, int hostRed, int guestRed, int hostCorner, int guestCorner) {
        this.matchId = matchId;
        this.hostYellow = hostYellow;
        this.guestYellow = guestYellow;
        this.hostRed = hostRed;
        this.guestRed = guestRed;
        this.hostCorner = hostCorner;
        this.guestCorner = guestCorner;
    }

    public int getGuestCorner() {
        return guestCorner;
    }

    public int getGuestRed() {
        return guestRed;
    }

    public int getGuestYellow() {
        return guestYellow;
    }

    public int getHostCorner() {
        return hostCorner;
    }

    public int getHostRed() {
        return hostRed;
    }

    public int getHostYellow() {
        return hostYellow;
    }

    public int getMatchId() {
        return matchId;
    }

    /**
     * 获取客队红黄牌显示状态
     */
    public int getShowAwayRy(){
        // The reset is needed because the branches below assign only when a count is positive.
        // Without it, counts lowered to zero through the setters would keep returning the old
        // flag. Examples: guestRed 1 and guestYellow 0 gives 1, red 1 and yellow 3 gives 2, and
        // both 0 gives 0.
        showAwayRy = 0;//重置
        if(getGuestRed()>0 && getGuestYellow()>0){
            //都大于0 显示两个图片
            showAwayRy = 2;
        }else if(getGuestRed()>0 || getGuestYellow()>0){
            //有一个大于0 就显示一个图片
            showAwayRy = 1;
        }
        //都为0  不显示图片
        return showAwayRy;
    }
    /**
     * 获取客队红黄牌显示状态
     */
    public int getShowGusetRy(){
        // Follows the same rule as getShowAwayRy but stores nothing, so this call leaves
        // showAwayRy and showGuestRy unchanged.
        if(getGuestRed()>0 && getGuestYellow()>0){
            //都大于0 显示两个图片
            return 2;
        }else if(getGuestRed()>0 || getGuestYellow()>0){
            //有一个大于0 就显示一个图片
            return 1;
        }
        //都为0  不显示图片
        return 0;
    }

    /**
     * 获取主队红黄牌显示状态
     */
    public int getShowHostRy(){
        // The host side follows the same rule; for example, hostRed 0 and hostYellow 2 gives 1.
        showHostRy = 0;//重置
        if(getHostRed()>0 && getHostYellow()>0){
            //都大于0 显示两个图片
            showHostRy = 2;
        }else if(getHostRed()>0 || getHostYellow()>0){
            //有一个大于0 就显示一个图片
            showHostRy = 1;
        }
        //都为0  不显示图片
        return showHostRy;
    }

    public void setGuestCorner(int guestCorner) {
        this.guestCorner = guestCorner;
    }

    public void setGuestRed(int guestRed) {
        this.guestRed = guestRed;
    }

    public void setGuestYellow(int guestYellow) {
        this.guestYellow = guestYellow;
    }

    public void setHostCorner(int hostCorner) {
        this.hostCorner = hostCorner;
    }

    public void setHostRed(int hostRed) {
        this.hostRed = hostRed;
    }

    public void setHostYellow(int hostYellow) {
        this.hostYellow = hostYellow;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }


    @Override
    public String toString() {
        return "MatchScheduleTodayStatsResponseItemBean{" +
                "matchId=" + matchId +
                ", hostYellow=" + hostYellow +
                ", guestYellow=" + guestYellow +
                ", hostRed=" + hostRed +
                ", guestRed=" + guestRed +
                ", hostCorner=" + hostCorner +
                ", guestCorner=" + guestCorner +
                ", showHostRy=" + showHostRy +
                ", showAwayRy=" + showAwayRy +
                ", showGuestRy=" + showGuestRy +
                '}';
    }
}
