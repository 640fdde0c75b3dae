/*
 * Maps a tennis match statistics JSON object onto int fields, host and guest side by side, through
 * Gson. Each @SerializedName gives the camelCase JSON key, while the Java field and its accessors
 * use an all-lowercase spelling. The class computes nothing: every getter returns its field and
 * every setter overwrites it. Any relation between counts, successes and rates is therefore
 * whatever the source sent. A key missing from the JSON leaves its field at the int default 0,
 * which cannot be told apart from a real zero.
 */
package com.fenlelia.vip.baselib.api.entity;

import com.google.gson.annotations.SerializedName;

public class TennisMatchStatisticsBean {

    /**
     * The key is matchId while the field is matchid. Renaming the field is harmless as long as the
     * annotation stays. Changing the annotation value quietly breaks the mapping and leaves 0.
     */
    @SerializedName("matchId")
    private int matchid;
    /**
     * Each of the four serve groups (FirstServe, FirstCountServe, TwoServe, TwoCountServe) has
     * three keys per side: the plain key, one ending in Rate and one ending in Success. Nothing
     * here ties the three together, so consumers pair them by prefix.
     */
    @SerializedName("hostFirstServe")
    private int hostfirstserve;
    @SerializedName("guestFirstServe")
    private int guestfirstserve;
    /**
     * Rate fields are ints like the rest, so they hold whole numbers only. A JSON value such as
     * 45.5 makes Gson throw JsonSyntaxException rather than round, while 45.0 is accepted as 45.
     */
    @SerializedName("hostFirstServeRate")
    private int hostfirstserverate;
    @SerializedName("guestFirstServeRate")
    private int guestfirstserverate;
    @SerializedName("hostFirstServeSuccess")
    private int hostfirstservesuccess;
    @SerializedName("guestFirstServeSuccess")
    private int guestfirstservesuccess;
    /**
     * The Count groups are separate keys from the plain first and two serve groups; one group is
     * never derived from the other here.
     */
    @SerializedName("hostFirstCountServe")
    private int hostfirstcountserve;
    @SerializedName("guestFirstCountServe")
    private int guestfirstcountserve;
    @SerializedName("hostFirstCountServeRate")
    private int hostfirstcountserverate;
    @SerializedName("guestFirstCountServeRate")
    private int guestfirstcountserverate;
    @SerializedName("hostFirstCountServeSuccess")
    private int hostfirstcountservesuccess;
    @SerializedName("guestFirstCountServeSuccess")
    private int guestfirstcountservesuccess;
    /**
     * These keys use the word Two. A payload that spells the group any other way leaves all six
     * TwoServe fields at 0.
     */
    @SerializedName("hostTwoServe")
    private int hosttwoserve;
    @SerializedName("guestTwoServe")
    private int guesttwoserve;
    @SerializedName("hostTwoServeRate")
    private int hosttwoserverate;
    @SerializedName("guestTwoServeRate")
    private int guesttwoserverate;
    @SerializedName("hostTwoServeSuccess")
    private int hosttwoservesuccess;
    @SerializedName("guestTwoServeSuccess")
    private int guesttwoservesuccess;
    @SerializedName("hostTwoCountServe")
    private int hosttwocountserve;
    @SerializedName("guestTwoCountServe")
    private int guesttwocountserve;
    @SerializedName("hostTwoCountServeRate")
    private int hosttwocountserverate;
    @SerializedName("guestTwoCountServeRate")
    private int guesttwocountserverate;
    @SerializedName("hostTwoCountServeSuccess")
    private int hosttwocountservesuccess;
    @SerializedName("guestTwoCountServeSuccess")
    private int guesttwocountservesuccess;
    /**
     * DirectScore, CatchScore and ServeScore are three independent keys. ServeScore is stored as
     * sent, not added up from the other two.
     */
    @SerializedName("hostServeDirectScore")
    private int hostservedirectscore;
    @SerializedName("guestServeDirectScore")
    private int guestservedirectscore;
    @SerializedName("hostServeCatchScore")
    private int hostservecatchscore;
    @SerializedName("guestServeCatchScore")
    private int guestservecatchscore;
    @SerializedName("hostServeScore")
    private int hostservescore;
    @SerializedName("guestServeScore")
    private int guestservescore;
    /**
     * BreakCount, BreakSuccessRate and BreakScore are read separately. No check makes the rate
     * agree with the ratio of the other two.
     */
    @SerializedName("hostBreakCount")
    private int hostbreakcount;
    @SerializedName("guestBreakCount")
    private int guestbreakcount;
    @SerializedName("hostBreakSuccessRate")
    private int hostbreaksuccessrate;
    @SerializedName("guestBreakSuccessRate")
    private int guestbreaksuccessrate;
    @SerializedName("hostBreakScore")
    private int hostbreakscore;
    @SerializedName("guestBreakScore")
    private int guestbreakscore;
    /**
     * TotalScore is taken as sent, not summed from the serve or break fields.
     */
    @SerializedName("hostTotalScore")
    private int hosttotalscore;
    @SerializedName("guestTotalScore")
    private int guesttotalscore;
    /**
     * The key is spelled DoubleHairMistake, and the field and accessors use the same words in
     * lowercase. Searches for the JSON key must use the camelCase form.
     */
    @SerializedName("hostDoubleHairMistake")
    private int hostdoublehairmistake;
    @SerializedName("guestDoubleHairMistake")
    private int guestdoublehairmistake;

    /**
     * Getters run guest first, then host, sorted by lowercase name. Each returns its field with no
     * scaling, unlike the percentage getters in TeamRecentRecordData that divide by 100.
     */
    public int getGuestbreakcount() {
        return guestbreakcount;
    }

    public int getGuestbreakscore() {
        return guestbreakscore;
    }

    /**
     * Returned unscaled, exactly as parsed from guestBreakSuccessRate.
     */
    public int getGuestbreaksuccessrate() {
        return guestbreaksuccessrate;
    }

    public int getGuestdoublehairmistake() {
        return guestdoublehairmistake;
    }

    public int getGuestfirstcountserve() {
        return guestfirstcountserve;
    }

    public int getGuestfirstcountserverate() {
        return guestfirstcountserverate;
    }

    public int getGuestfirstcountservesuccess() {
        return guestfirstcountservesuccess;
    }

    /**
     * Reads the value parsed from guestFirstServe. Its Rate and Success companions sit in the
     * getters just below.
     */
    public int getGuestfirstserve() {
        return guestfirstserve;
    }

    public int getGuestfirstserverate() {
        return guestfirstserverate;
    }

    public int getGuestfirstservesuccess() {
        return guestfirstservesuccess;
    }

    public int getGuestservecatchscore() {
        return guestservecatchscore;
    }

    public int getGuestservedirectscore() {
        return guestservedirectscore;
    }

    public int getGuestservescore() {
        return guestservescore;
    }

    public int getGuesttotalscore() {
        return guesttotalscore;
    }

    public int getGuesttwocountserve() {
        return guesttwocountserve;
    }

    public int getGuesttwocountserverate() {
        return guesttwocountserverate;
    }

    public int getGuesttwocountservesuccess() {
        return guesttwocountservesuccess;
    }

    public int getGuesttwoserve() {
        return guesttwoserve;
    }

    public int getGuesttwoserverate() {
        return guesttwoserverate;
    }

    public int getGuesttwoservesuccess() {
        return guesttwoservesuccess;
    }

    /**
     * Host getters mirror the guest block above. To show both sides, pair them by suffix, for
     * example getHostbreakcount with getGuestbreakcount.
     */
    public int getHostbreakcount() {
        return hostbreakcount;
    }

    public int getHostbreakscore() {
        return hostbreakscore;
    }

    public int getHostbreaksuccessrate() {
        return hostbreaksuccessrate;
    }

    public int getHostdoublehairmistake() {
        return hostdoublehairmistake;
    }

    public int getHostfirstcountserve() {
        return hostfirstcountserve;
    }

    public int getHostfirstcountserverate() {
        return hostfirstcountserverate;
    }

    public int getHostfirstcountservesuccess() {
        return hostfirstcountservesuccess;
    }

    /**
     * Reads hostFirstServe. It stays 0 if that key was absent, even when its Rate and Success
     * companions arrived.
     */
    public int getHostfirstserve() {
        return hostfirstserve;
    }

    public int getHostfirstserverate() {
        return hostfirstserverate;
    }

    public int getHostfirstservesuccess() {
        return hostfirstservesuccess;
    }

    public int getHostservecatchscore() {
        return hostservecatchscore;
    }

    public int getHostservedirectscore() {
        return hostservedirectscore;
    }

    public int getHostservescore() {
        return hostservescore;
    }

    public int getHosttotalscore() {
        return hosttotalscore;
    }

    public int getHosttwocountserve() {
        return hosttwocountserve;
    }

    public int getHosttwocountserverate() {
        return hosttwocountserverate;
    }

    public int getHosttwocountservesuccess() {
        return hosttwocountservesuccess;
    }

    public int getHosttwoserve() {
        return hosttwoserve;
    }

    public int getHosttwoserverate() {
        return hosttwoserverate;
    }

    public int getHosttwoservesuccess() {
        return hosttwoservesuccess;
    }

    /**
     * Returns 0 if matchId was absent from the JSON.
     */
    public int getMatchid() {
        return matchid;
    }

    public void setGuestbreakcount(int guestbreakcount) {
        this.guestbreakcount = guestbreakcount;
    }

    public void setGuestbreakscore(int guestbreakscore) {
        this.guestbreakscore = guestbreakscore;
    }

    public void setGuestbreaksuccessrate(int guestbreaksuccessrate) {
        this.guestbreaksuccessrate = guestbreaksuccessrate;
    }

    public void setGuestdoublehairmistake(int guestdoublehairmistake) {
        this.guestdoublehairmistake = guestdoublehairmistake;
    }

    public void setGuestfirstcountserve(int guestfirstcountserve) {
        this.guestfirstcountserve = guestfirstcountserve;
    }

    public void setGuestfirstcountserverate(int guestfirstcountserverate) {
        this.guestfirstcountserverate = guestfirstcountserverate;
    }

    public void setGuestfirstcountservesuccess(int guestfirstcountservesuccess) {
        this.guestfirstcountservesuccess = guestfirstcountservesuccess;
    }

    public void setGuestfirstserve(int guestfirstserve) {
        this.guestfirstserve = guestfirstserve;
    }

    public void setGuestfirstserverate(int guestfirstserverate) {
        this.guestfirstserverate = guestfirstserverate;
    }

    public void setGuestfirstservesuccess(int guestfirstservesuccess) {
        this.guestfirstservesuccess = guestfirstservesuccess;
    }

    public void setGuestservecatchscore(int guestservecatchscore) {
        this.guestservecatchscore = guestservecatchscore;
    }

    public void setGuestservedirectscore(int guestservedirectscore) {
        this.guestservedirectscore = guestservedirectscore;
    }

    public void setGuestservescore(int guestservescore) {
        this.guestservescore = guestservescore;
    }

    public void setGuesttotalscore(int guesttotalscore) {
        this.guesttotalscore = guesttotalscore;
    }

    public void setGuesttwocountserve(int guesttwocountserve) {
        this.guesttwocountserve = guesttwocountserve;
    }

    public void setGuesttwocountserverate(int guesttwocountserverate) {
        this.guesttwocountserverate = guesttwocountserverate;
    }

    public void setGuesttwocountservesuccess(int guesttwocountservesuccess) {
        this.guesttwocountservesuccess = guesttwocountservesuccess;
    }

    public void setGuesttwoserve(int guesttwoserve) {
        this.guesttwoserve = guesttwoserve;
    }

    public void setGuesttwoserverate(int guesttwoserverate) {
        this.guesttwoserverate = guesttwoserverate;
    }

    public void setGuesttwoservesuccess(int guesttwoservesuccess) {
        this.guesttwoservesuccess = guesttwoservesuccess;
    }

    /**
     * Host setters mirror the guest ones; setting one side never touches the other.
     */
    public void setHostbreakcount(int hostbreakcount) {
        this.hostbreakcount = hostbreakcount;
    }

    public void setHostbreakscore(int hostbreakscore) {
        this.hostbreakscore = hostbreakscore;
    }

    public void setHostbreaksuccessrate(int hostbreaksuccessrate) {
        this.hostbreaksuccessrate = hostbreaksuccessrate;
    }

    public void setHostdoublehairmistake(int hostdoublehairmistake) {
        this.hostdoublehairmistake = hostdoublehairmistake;
    }

    public void setHostfirstcountserve(int hostfirstcountserve) {
        this.hostfirstcountserve = hostfirstcountserve;
    }

    public void setHostfirstcountserverate(int hostfirstcountserverate) {
        this.hostfirstcountserverate = hostfirstcountserverate;
    }

    public void setHostfirstcountservesuccess(int hostfirstcountservesuccess) {
        this.hostfirstcountservesuccess = hostfirstcountservesuccess;
    }

    /**
     * Setting hostfirstserve leaves hostfirstserverate and hostfirstservesuccess as they were;
     * update all three if they must stay consistent.
     */
    public void setHostfirstserve(int hostfirstserve) {
        this.hostfirstserve = hostfirstserve;
    }

    public void setHostfirstserverate(int hostfirstserverate) {
        this.hostfirstserverate = hostfirstserverate;
    }

    public void setHostfirstservesuccess(int hostfirstservesuccess) {
        this.hostfirstservesuccess = hostfirstservesuccess;
    }

    public void setHostservecatchscore(int hostservecatchscore) {
        this.hostservecatchscore = hostservecatchscore;
    }

    public void setHostservedirectscore(int hostservedirectscore) {
        this.hostservedirectscore = hostservedirectscore;
    }

    public void setHostservescore(int hostservescore) {
        this.hostservescore = hostservescore;
    }

    public void setHosttotalscore(int hosttotalscore) {
        this.hosttotalscore = hosttotalscore;
    }

    public void setHosttwocountserve(int hosttwocountserve) {
        this.hosttwocountserve = hosttwocountserve;
    }

    public void setHosttwocountserverate(int hosttwocountserverate) {
        this.hosttwocountserverate = hosttwocountserverate;
    }

    public void setHosttwocountservesuccess(int hosttwocountservesuccess) {
        this.hosttwocountservesuccess = hosttwocountservesuccess;
    }

    public void setHosttwoserve(int hosttwoserve) {
        this.hosttwoserve = hosttwoserve;
    }

    public void setHosttwoserverate(int hosttwoserverate) {
        this.hosttwoserverate = hosttwoserverate;
    }

    public void setHosttwoservesuccess(int hosttwoservesuccess) {
        this.hosttwoservesuccess = hosttwoservesuccess;
    }

    /**
     * Changing matchid does not reset any statistic, so the same instance then carries the new id
     * with the old figures.
     */
    public void setMatchid(int matchid) {
        this.matchid = matchid;
    }
}
