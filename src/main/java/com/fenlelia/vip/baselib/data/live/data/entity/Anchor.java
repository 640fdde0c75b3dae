/*
 * Gson maps a live-page response into this holder: one list of AnchorSpecial banners, one of
 * AnchorHot entries, one of AnchorGroup groups, and several lists of AnchorInfo per sport or match
 * kind. Each getter hands back the stored list when present and a new empty ArrayList otherwise,
 * so callers can iterate without null checks.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.anchor.AnchorInfo;

import java.util.ArrayList;
import java.util.List;

/**直播*/
public class Anchor {
    /**
     * Every list field stays null when its key is missing from the JSON; the getters below turn
     * that into an empty list.
     */
    @SerializedName("bannerList")
    List<AnchorSpecial> bannerList;

    /**
     * The basketball, baseball, football, rookie, tennis and match-live lists all use the
     * AnchorInfo element type; only their JSON keys differ.
     */
    @SerializedName("basketballMatch")
    List<AnchorInfo> basketballMatch;

    @SerializedName("baseballMatch")
    List<AnchorInfo> baseballMatch;



    @SerializedName("footballMatch")
    List<AnchorInfo> footballMatch;

    @SerializedName("hotAnchorList")
    List<AnchorHot> hotAnchorList;

    @SerializedName("liveGroupList")
    List<AnchorGroup> liveGroupList;

    @SerializedName("matchLiveList")
    List<AnchorInfo> matchLiveList;

    @SerializedName("rookieMatch")
    List<AnchorInfo> rookieMatch;

    @SerializedName("tennisMatch")
    List<AnchorInfo> tennisMatch;



    /**
     * The fallback list is built afresh on every call and never stored, so anything added to it is
     * lost, while a present list is the field itself, so edits made through it change this object;
     * for example, with bannerList null, getBannerList().add(x) leaves the next getBannerList()
     * empty.
     */
    public List<AnchorSpecial> getBannerList() {
        if (bannerList==null) return new ArrayList<>();
        return bannerList;
    }

    public List<AnchorInfo> getBaseballMatch() {
        if (baseballMatch==null) return new ArrayList<>();
        return baseballMatch;
    }

    public List<AnchorInfo> getBasketballMatch() {
        if (basketballMatch==null) return new ArrayList<>();
        return basketballMatch;
    }



    public List<AnchorInfo> getFootballMatch() {
        if (footballMatch==null) return new ArrayList<>();
        return footballMatch;
    }

    public List<AnchorHot> getHotAnchorList() {
        if (hotAnchorList==null) return new ArrayList<>();
        return hotAnchorList;
    }

    public List<AnchorGroup> getLiveGroupList() {
        if (liveGroupList==null) return new ArrayList<>();
        return liveGroupList;
    }

    public List<AnchorInfo> getMatchLiveList() {
        if (matchLiveList==null) return new ArrayList<>();
        return matchLiveList;
    }

    public List<AnchorInfo> getRookieMatch() {
        if (rookieMatch==null) return new ArrayList<>();
        return rookieMatch;
    }

    public List<AnchorInfo> getTennisMatch() {
        if (tennisMatch==null) return new ArrayList<>();
        return tennisMatch;
    }

    /**
     * Setters keep the passed list as given; passing null puts the field back in its missing-key
     * state, after which the getter yields fresh empty lists again.
     */
    public void setBannerList(List<AnchorSpecial> bannerList) {
        this.bannerList = bannerList;
    }

    public void setBaseballMatch(List<AnchorInfo> baseballMatch) {
        this.baseballMatch = baseballMatch;
    }

    public void setBasketballMatch(List<AnchorInfo> basketballMatch) {
        this.basketballMatch = basketballMatch;
    }

    public void setHotAnchorList(List<AnchorHot> hotAnchorList) {
        this.hotAnchorList = hotAnchorList;
    }

    public void setLiveGroupList(List<AnchorGroup> liveGroupList) {
        this.liveGroupList = liveGroupList;
    }

    public void setMatchLiveList(List<AnchorInfo> matchLiveList) {
        this.matchLiveList = matchLiveList;
    }

    public void setRookieMatch(List<AnchorInfo> rookieMatch) {
        this.rookieMatch = rookieMatch;
    }

    public void setTennisMatch(List<AnchorInfo> tennisMatch) {
        this.tennisMatch = tennisMatch;
    }
}
