/*
 * Groups the results of a search (lists of anchors, live rooms, matches, news, posts and teams),
 * each deserialized by Gson from its own JSON key. The string constants give the search-type
 * codes, and the getters return the lists exactly as received, so a list is null whenever the
 * response leaves its key out.
 */
package com.fenlelia.vip.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.data.InfoNews;

import java.util.List;

/**
 * The search-type codes skip 7: 1 covers everything, 2 through 6 each pick one category and 8
 * picks teams; they are Strings, so compare them with equals, not ==.
 */
public class LiveSearch {


    /**
     * 搜索所有
     */
    public static final String SEARCH_TYPE_COMPLEX = "1";
    /**
     * 搜索主播
     */

    public static final String SEARCH_TYPE_ANCHOR = "2";
    /**
     * 搜索直播房间
     */
    public static final String SEARCH_TYPE_ROOM = "3";
    /**
     * 搜索赛事
     */
    public static final String SEARCH_TYPE_MATCH = "4";
    /**
     * 搜索资讯
     * <p>
     * 4 赛事
     * 5 资讯
     * 6 帖子
     * 8 球队
     */
    public static final String SEARCH_TYPE_NEWS = "5";
    /**
     * 搜索帖子
     */
    public static final String SEARCH_TYPE_POST = "6";
    /**
     * 搜索球队
     */
    public static final String SEARCH_TYPE_TEAM = "8";

    @SerializedName("anchors")
    private List<LiveSearchAnchor> anchors;
    @SerializedName("liveRooms")
    private List<LiveSearchLive> liveRooms;

    /**
     * matchList holds the MatchInfo type from the anchor entity package, written fully qualified
     * in the field and in both accessors.
     */
    @SerializedName("matchList")
    private List<com.fenlelia.vip.baselib.data.live.data.anchor.entity.MatchInfo> matchList;
    @SerializedName("newsList")
    private List<InfoNews> newsList;
    @SerializedName("postList")
    private List<CommunityPost> postList;
    /**
     * The JSON key is teamList but the field is named teams; the accessors getTeamList and
     * setTeamList follow the key, not the field.
     */
    @SerializedName("teamList") //搜索关联的球队
    private List<Teams> teams;

    public List<LiveSearchAnchor> getAnchors() {
        return anchors;
    }

    public List<LiveSearchLive> getLiveRooms() {
        return liveRooms;
    }

    public List<com.fenlelia.vip.baselib.data.live.data.anchor.entity.MatchInfo> getMatchList() {
        return matchList;
    }

    public List<InfoNews> getNewsList() {
        return newsList;
    }

    public List<CommunityPost> getPostList() {
        return postList;
    }

    public List<Teams> getTeamList() {
        return teams;
    }

    public void setAnchors(List<LiveSearchAnchor> anchors) {
        this.anchors = anchors;
    }

    public void setLiveRooms(List<LiveSearchLive> liveRooms) {
        this.liveRooms = liveRooms;
    }

    public void setMatchList(List<com.fenlelia.vip.baselib.data.live.data.anchor.entity.MatchInfo> matchList) {
        this.matchList = matchList;
    }

    public void setNewsList(List<InfoNews> newsList) {
        this.newsList = newsList;
    }

    public void setPostList(List<CommunityPost> postList) {
        this.postList = postList;
    }

    public void setTeamList(List<Teams> teams) {
        this.teams = teams;
    }
}
