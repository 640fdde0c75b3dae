/*
 * Holds one snapshot of basketball statistics, with each figure kept twice: once for the host side
 * and once for the guest side. It also holds a time text and an mqttName text, and it takes
 * matchId from PsBean through the two overrides. Gson fills the fields by reflection when JSON is
 * parsed into this type, so the setters play no part in parsing. They and the public fields serve
 * code that builds or changes an instance by hand. Primitive statistics read 0 or 0.0 when their
 * key is absent, while the boxed Integer ones stay null.
 */
package com.fenlelia.vip.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class BasketballStatic extends PsBean {

    /**
     * time :
     * mqttName :
     * hostPnltyRt :
     * hostPnlty :
     * hostRemainingPause :
     * hostPnltyPoint :
     * hostPoint :
     * hostPossessionRate :
     * hostThrowPoint :
     * hostBlckSht :
     * hostThisFoul :
     * hostShtRt :
     * hostOffensiveRebound :
     * hostFoul :
     * hostThrPnt :
     * hostThrPntRt :
     * hostAssist :
     * hostTwPnt :
     * hostTwoPointAttempted :
     * hostTwoPointMade :
     * hostThrow :
     * hostTurnover :
     * hostThrPntMade :
     * hostRbnd :
     * hostSteal :
     * hostDefensiveRebound :
     * guestPnltyRt :
     * guestPnlty :
     * guestRemainingPause :
     * guestPnltyPoint :
     * guestPoint :
     * guestPossessionRate :
     * guestThrowPoint :
     * guestBlckSht :
     * guestThisFoul :
     * guestShtRt :
     * guestOffensiveRebound :
     * guestFoul :
     * guestThrPnt :
     * guestThrPntRt :
     * guestAssist :
     * guestTwPnt :
     * guestTwoPointAttempted :
     * guestTwoPointMade :
     * guestThrow :
     * guestTurnover :
     * guestThrPntMade :
     * guestRbnd :
     * guestSteal :
     * guestDefensiveRebound :
     * matchId :
     */

    @SerializedName("time")
    private String time;
    @SerializedName("mqttName")
    private String mqttName;
    /**
     * Rates such as this one, hostShtRt and hostThrPntRt are doubles, so a JSON value like 45.5
     * keeps its fraction. The count fields are ints, and a fractional JSON number sent to one of
     * them fails to parse.
     */
    @SerializedName("hostPnltyRt")
    private double hostPnltyRt;
    @SerializedName("hostPnlty")
    private int hostPnlty;
    /**
     * This field and the other unannotated Integers (hostThisFoul, hostTwoPointAttempted,
     * hostTwoPointMade and their guest twins) still take part in Gson parsing, because Gson maps
     * every non-static, non-transient field. Unlike the annotated keys, their JSON names follow
     * the Gson instance's naming policy. Being boxed, they read null when the key is missing. For
     * example, parsing {"hostFoul":2} gives hostFoul 2 and hostThisFoul null, while JSON with
     * neither key gives hostFoul 0 and hostThisFoul still null.
     */
    private Integer hostRemainingPause;
    /**
     * Public fields like this one can be written directly. Every setter here is a plain
     * assignment, so a direct write and a setter call leave the same state.
     */
    @SerializedName("hostPnltyPoint")
    public int hostPnltyPoint;
    @SerializedName("hostPoint")
    public int hostPoint;
    @SerializedName("hostPossessionRate")
    public int hostPossessionRate;
    @SerializedName("hostThrowPoint")
    public int hostThrowPoint;
    @SerializedName("hostBlckSht")
    public int hostBlckSht;
    private Integer hostThisFoul;
    @SerializedName("hostShtRt")
    public double hostShtRt;
    @SerializedName("hostOffensiveRebound")
    public int hostOffensiveRebound;
    @SerializedName("hostFoul")
    public int hostFoul;
    @SerializedName("hostThrPnt")
    private int hostThrPnt;
    @SerializedName("hostThrPntRt")
    public double hostThrPntRt;
    @SerializedName("hostAssist")
    public int hostAssist;
    @SerializedName("hostTwPnt")
    private int hostTwPnt;
    private Integer hostTwoPointAttempted;
    private Integer hostTwoPointMade;
    @SerializedName("hostThrow")
    public int hostThrow;
    @SerializedName("hostTurnover")
    public int hostTurnover;
    @SerializedName("hostThrPntMade")
    public int hostThrPntMade;
    @SerializedName("hostRbnd")
    public int hostRbnd;
    @SerializedName("hostSteal")
    public int hostSteal;
    @SerializedName("hostDefensiveRebound")
    public int hostDefensiveRebound;
    @SerializedName("guestPnltyRt")
    private double guestPnltyRt;
    @SerializedName("guestPnlty")
    private int guestPnlty;
    private Integer guestRemainingPause;
    @SerializedName("guestPnltyPoint")
    public int guestPnltyPoint;
    @SerializedName("guestPoint")
    public int guestPoint;
    @SerializedName("guestPossessionRate")
    public int guestPossessionRate;
    @SerializedName("guestThrowPoint")
    public int guestThrowPoint;
    @SerializedName("guestBlckSht")
    public int guestBlckSht;
    private Integer guestThisFoul;
    @SerializedName("guestShtRt")
    public double guestShtRt;
    @SerializedName("guestOffensiveRebound")
    public int guestOffensiveRebound;
    @SerializedName("guestFoul")
    public int guestFoul;
    @SerializedName("guestThrPnt")
    private int guestThrPnt;
    @SerializedName("guestThrPntRt")
    public double guestThrPntRt;
    @SerializedName("guestAssist")
    public int guestAssist;
    @SerializedName("guestTwPnt")
    private int guestTwPnt;
    private Integer guestTwoPointAttempted;
    private Integer guestTwoPointMade;
    @SerializedName("guestThrow")
    public int guestThrow;
    @SerializedName("guestTurnover")
    public int guestTurnover;
    @SerializedName("guestThrPntMade")
    public int guestThrPntMade;
    @SerializedName("guestRbnd")
    public int guestRbnd;
    @SerializedName("guestSteal")
    public int guestSteal;
    @SerializedName("guestDefensiveRebound")
    public int guestDefensiveRebound;

    /**
     * Returns matchId, which is declared in PsBean rather than in this class. The value is
     * whatever was last stored in that inherited field.
     */
    @Override
    public int getMatchId() {
        return matchId;
    }

    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setMqttName(String mqttName) {
        this.mqttName = mqttName;
    }

    public void setHostPnltyRt(double hostPnltyRt) {
        this.hostPnltyRt = hostPnltyRt;
    }

    public void setHostPnlty(int hostPnlty) {
        this.hostPnlty = hostPnlty;
    }

    /**
     * This Integer overload sits beside the int one and auto-unboxes into the int field, so
     * passing null throws NullPointerException instead of storing null. setHostPnlty(3) picks the
     * int overload, while a call with an Integer variable or with null picks this one.
     */
    public void setHostPnlty(Integer value) {
        this.hostPnlty = value;
    }

    /**
     * Unlike hostPnlty, this field is boxed, so a null argument is stored and later returned by
     * getHostRemainingPause.
     */
    public void setHostRemainingPause(Integer hostRemainingPause) {
        this.hostRemainingPause = hostRemainingPause;
    }

    public void setHostPnltyPoint(int hostPnltyPoint) {
        this.hostPnltyPoint = hostPnltyPoint;
    }

    public void setHostPoint(int hostPoint) {
        this.hostPoint = hostPoint;
    }

    public void setHostPossessionRate(int hostPossessionRate) {
        this.hostPossessionRate = hostPossessionRate;
    }

    public void setHostThrowPoint(int hostThrowPoint) {
        this.hostThrowPoint = hostThrowPoint;
    }

    public void setHostBlckSht(int hostBlckSht) {
        this.hostBlckSht = hostBlckSht;
    }

    public void setHostThisFoul(Integer hostThisFoul) {
        this.hostThisFoul = hostThisFoul;
    }

    public void setHostShtRt(double hostShtRt) {
        this.hostShtRt = hostShtRt;
    }

    public void setHostOffensiveRebound(int hostOffensiveRebound) {
        this.hostOffensiveRebound = hostOffensiveRebound;
    }

    public void setHostFoul(int hostFoul) {
        this.hostFoul = hostFoul;
    }

    public void setHostThrPnt(int hostThrPnt) {
        this.hostThrPnt = hostThrPnt;
    }

    /**
     * Unboxes into the int field hostThrPnt just as setHostPnlty(Integer) does, so null throws
     * NullPointerException, and getHostThrPnt later boxes the value back into an Integer that is
     * never null.
     */
    public void setHostThrPnt(Integer value) {
        this.hostThrPnt = value;
    }

    public void setHostThrPntRt(double hostThrPntRt) {
        this.hostThrPntRt = hostThrPntRt;
    }

    public void setHostAssist(int hostAssist) {
        this.hostAssist = hostAssist;
    }

    public void setHostTwPnt(int hostTwPnt) {
        this.hostTwPnt = hostTwPnt;
    }

    /**
     * setHostTwPnt(7) and setHostTwPnt(Integer.valueOf(7)) both leave hostTwPnt at 7; only the
     * second form can fail, and only on null.
     */
    public void setHostTwPnt(Integer value) {
        this.hostTwPnt = value;
    }

    /**
     * hostTwoPointAttempted and hostTwoPointMade are kept apart from hostTwPnt. No method here
     * derives one from another or checks that made stays at or below attempted, so each must be
     * set on its own.
     */
    public void setHostTwoPointAttempted(Integer hostTwoPointAttempted) {
        this.hostTwoPointAttempted = hostTwoPointAttempted;
    }

    public void setHostTwoPointMade(Integer hostTwoPointMade) {
        this.hostTwoPointMade = hostTwoPointMade;
    }

    public void setHostThrow(int hostThrow) {
        this.hostThrow = hostThrow;
    }

    public void setHostTurnover(int hostTurnover) {
        this.hostTurnover = hostTurnover;
    }

    public void setHostThrPntMade(int hostThrPntMade) {
        this.hostThrPntMade = hostThrPntMade;
    }

    public void setHostRbnd(int hostRbnd) {
        this.hostRbnd = hostRbnd;
    }

    public void setHostSteal(int hostSteal) {
        this.hostSteal = hostSteal;
    }

    public void setHostDefensiveRebound(int hostDefensiveRebound) {
        this.hostDefensiveRebound = hostDefensiveRebound;
    }

    public void setGuestPnltyRt(double guestPnltyRt) {
        this.guestPnltyRt = guestPnltyRt;
    }

    public void setGuestPnlty(int guestPnlty) {
        this.guestPnlty = guestPnlty;
    }

    /**
     * Guest counterpart of setHostPnlty(Integer), with the same NullPointerException on null
     * because guestPnlty is an int.
     */
    public void setGuestPnlty(Integer value) {
        this.guestPnlty = value;
    }

    public void setGuestRemainingPause(Integer guestRemainingPause) {
        this.guestRemainingPause = guestRemainingPause;
    }

    public void setGuestPnltyPoint(int guestPnltyPoint) {
        this.guestPnltyPoint = guestPnltyPoint;
    }

    public void setGuestPoint(int guestPoint) {
        this.guestPoint = guestPoint;
    }

    public void setGuestPossessionRate(int guestPossessionRate) {
        this.guestPossessionRate = guestPossessionRate;
    }

    public void setGuestThrowPoint(int guestThrowPoint) {
        this.guestThrowPoint = guestThrowPoint;
    }

    public void setGuestBlckSht(int guestBlckSht) {
        this.guestBlckSht = guestBlckSht;
    }

    public void setGuestThisFoul(Integer guestThisFoul) {
        this.guestThisFoul = guestThisFoul;
    }

    public void setGuestShtRt(double guestShtRt) {
        this.guestShtRt = guestShtRt;
    }

    public void setGuestOffensiveRebound(int guestOffensiveRebound) {
        this.guestOffensiveRebound = guestOffensiveRebound;
    }

    public void setGuestFoul(int guestFoul) {
        this.guestFoul = guestFoul;
    }

    public void setGuestThrPnt(int guestThrPnt) {
        this.guestThrPnt = guestThrPnt;
    }

    /**
     * Unboxes into the int guestThrPnt, as setHostThrPnt(Integer) does for the host side.
     */
    public void setGuestThrPnt(Integer value) {
        this.guestThrPnt = value;
    }

    public void setGuestThrPntRt(double guestThrPntRt) {
        this.guestThrPntRt = guestThrPntRt;
    }

    public void setGuestAssist(int guestAssist) {
        this.guestAssist = guestAssist;
    }

    public void setGuestTwPnt(int guestTwPnt) {
        this.guestTwPnt = guestTwPnt;
    }

    public void setGuestTwPnt(Integer value) {
        this.guestTwPnt = value;
    }

    /**
     * Boxed like its host twin, so a null argument is kept and returned by
     * getGuestTwoPointAttempted.
     */
    public void setGuestTwoPointAttempted(Integer guestTwoPointAttempted) {
        this.guestTwoPointAttempted = guestTwoPointAttempted;
    }

    public void setGuestTwoPointMade(Integer guestTwoPointMade) {
        this.guestTwoPointMade = guestTwoPointMade;
    }

    public void setGuestThrow(int guestThrow) {
        this.guestThrow = guestThrow;
    }

    public void setGuestTurnover(int guestTurnover) {
        this.guestTurnover = guestTurnover;
    }

    public void setGuestThrPntMade(int guestThrPntMade) {
        this.guestThrPntMade = guestThrPntMade;
    }

    public void setGuestRbnd(int guestRbnd) {
        this.guestRbnd = guestRbnd;
    }

    public void setGuestSteal(int guestSteal) {
        this.guestSteal = guestSteal;
    }

    public void setGuestDefensiveRebound(int guestDefensiveRebound) {
        this.guestDefensiveRebound = guestDefensiveRebound;
    }

    public String getTime() {
        return time;
    }

    public String getMqttName() {
        return mqttName;
    }

    /**
     * The return type is Double but the field is a double, so the value is boxed on each call and
     * is never null. An absent hostPnltyRt key reads 0.0, so a null check cannot detect it.
     */
    public Double getHostPnltyRt() {
        return hostPnltyRt;
    }

    /**
     * Boxes the int hostPnlty, so the result is 0 rather than null for an absent key.
     * getHostRemainingPause, by contrast, can return null.
     */
    public Integer getHostPnlty() {
        return hostPnlty;
    }

    public Integer getHostRemainingPause() {
        return hostRemainingPause;
    }

    public int getHostPnltyPoint() {
        return hostPnltyPoint;
    }

    public int getHostPoint() {
        return hostPoint;
    }

    public int getHostPossessionRate() {
        return hostPossessionRate;
    }

    public int getHostThrowPoint() {
        return hostThrowPoint;
    }

    public int getHostBlckSht() {
        return hostBlckSht;
    }

    public Integer getHostThisFoul() {
        return hostThisFoul;
    }

    /**
     * Returns a primitive double, whereas getHostPnltyRt returns a Double, even though both fields
     * are doubles.
     */
    public double getHostShtRt() {
        return hostShtRt;
    }

    public int getHostOffensiveRebound() {
        return hostOffensiveRebound;
    }

    public int getHostFoul() {
        return hostFoul;
    }

    /**
     * Returns hostThrPnt boxed and never null; hostThrPntMade is a separate int with a primitive
     * getter.
     */
    public Integer getHostThrPnt() {
        return hostThrPnt;
    }

    public double getHostThrPntRt() {
        return hostThrPntRt;
    }

    public int getHostAssist() {
        return hostAssist;
    }

    public Integer getHostTwPnt() {
        return hostTwPnt;
    }

    /**
     * Can return null when the JSON lacked the key or the setter got null. Unboxing that null for
     * arithmetic throws NullPointerException, so check it first.
     */
    public Integer getHostTwoPointAttempted() {
        return hostTwoPointAttempted;
    }

    public Integer getHostTwoPointMade() {
        return hostTwoPointMade;
    }

    public int getHostThrow() {
        return hostThrow;
    }

    public int getHostTurnover() {
        return hostTurnover;
    }

    public int getHostThrPntMade() {
        return hostThrPntMade;
    }

    public int getHostRbnd() {
        return hostRbnd;
    }

    public int getHostSteal() {
        return hostSteal;
    }

    public int getHostDefensiveRebound() {
        return hostDefensiveRebound;
    }

    /**
     * Boxed like getHostPnltyRt, so never null; an absent guestPnltyRt key reads as 0.0.
     */
    public Double getGuestPnltyRt() {
        return guestPnltyRt;
    }

    public Integer getGuestPnlty() {
        return guestPnlty;
    }

    public Integer getGuestRemainingPause() {
        return guestRemainingPause;
    }

    public int getGuestPnltyPoint() {
        return guestPnltyPoint;
    }

    public int getGuestPoint() {
        return guestPoint;
    }

    public int getGuestPossessionRate() {
        return guestPossessionRate;
    }

    public int getGuestThrowPoint() {
        return guestThrowPoint;
    }

    public int getGuestBlckSht() {
        return guestBlckSht;
    }

    public Integer getGuestThisFoul() {
        return guestThisFoul;
    }

    public double getGuestShtRt() {
        return guestShtRt;
    }

    public int getGuestOffensiveRebound() {
        return guestOffensiveRebound;
    }

    public int getGuestFoul() {
        return guestFoul;
    }

    public Integer getGuestThrPnt() {
        return guestThrPnt;
    }

    public double getGuestThrPntRt() {
        return guestThrPntRt;
    }

    public int getGuestAssist() {
        return guestAssist;
    }

    public Integer getGuestTwPnt() {
        return guestTwPnt;
    }

    public Integer getGuestTwoPointAttempted() {
        return guestTwoPointAttempted;
    }

    public Integer getGuestTwoPointMade() {
        return guestTwoPointMade;
    }

    public int getGuestThrow() {
        return guestThrow;
    }

    public int getGuestTurnover() {
        return guestTurnover;
    }

    public int getGuestThrPntMade() {
        return guestThrPntMade;
    }

    public int getGuestRbnd() {
        return guestRbnd;
    }

    public int getGuestSteal() {
        return guestSteal;
    }

    public int getGuestDefensiveRebound() {
        return guestDefensiveRebound;
    }
}
