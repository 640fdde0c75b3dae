/*
 * Holds the data for one list entry: an author summary, one match, an optional list of matches,
 * and scalar fields such as title, price and counts, each written by its setter and read by its
 * getter. Most string getters replace null. Some do it through the private defaultValue, which
 * turns null into an empty string, and others pass the field through ValueUtils.nullToEmpty. The
 * getters for the nested author, the match and the list build a fresh empty object when their
 * field is null. The two static nested classes follow the same pattern for author and match
 * details, and the outer class reports itself to adapter code through ListItem.
 */
package com.fenlelia.vip.hxty2.model.entity;

import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

import adapter.ListItem;

/**
 * Implements ListItem so adapter code can place instances in a list. A new instance holds null
 * references, zero ints and false flags until its setters run.
 */
public class MaterialData implements ListItem {

    /**
     * Author summary; it can be null, in which case getAuthorVo hands back a new blank AuthorVo
     * instead.
     */
    private AuthorVo authorVo;
    private String createdDate;
    /**
     * Numeric id that defaults to 0 when never set, so 0 cannot be told apart from a missing id.
     */
    private int id;
    /**
     * Read and written only through isFollow and setFollow; no accessor carries this field's own
     * name.
     */
    private boolean isAttention;
    private boolean isPlay;
    private boolean isPurchase;
    private String labels;
    /**
     * Single match for the entry, kept apart from matchList; getMatchVO substitutes a blank
     * MaterialMatchData when this is null.
     */
    private MaterialMatchData matchVO;
    private String payType;
    private String playType;
    private String price;
    /**
     * The only outer string field whose getter applies no null substitution.
     */
    private String prophecyResult;
    private String reason;
    private String soldCount;
    private String sportId;
    private String title;
    private int userId;
    private int views;
    /**
     * Optional list of matches; see getMatchList for what a null list yields.
     */
    private List<MaterialMatchData> matchList;

    /**
     * Returns "" for null and the argument unchanged otherwise: defaultValue(null) gives "" and
     * defaultValue("abc") gives "abc". Only some getters use it; others call
     * ValueUtils.nullToEmpty.
     */
    private String defaultValue(String str) {
        return str == null ? "" : str;
    }

    /**
     * When authorVo is null, each call builds a new AuthorVo and does not store it. Setters called
     * on that returned object are therefore lost, and a second call returns another blank
     * instance; call setAuthorVo to keep one.
     */
    public AuthorVo getAuthorVo() {
        return authorVo == null ? new AuthorVo() : authorVo;
    }

    public String getCreatedDate() {
        return defaultValue(createdDate);
    }

    public int getId() {
        return id;
    }

    public String getLabels() {
        return defaultValue(labels);
    }

    /**
     * Same rule as getAuthorVo: a null matchVO yields a new unstored MaterialMatchData on each
     * call, so changes made to it do not persist.
     */
    public MaterialMatchData getMatchVO() {
        return matchVO == null ? new MaterialMatchData() : matchVO;
    }

    public String getPayType() {
        return ValueUtils.nullToEmpty(payType);
    }

    public String getPlayType() {
        return ValueUtils.nullToEmpty(playType);
    }

    public String getPrice() {
        return ValueUtils.nullToEmpty(price);
    }

    /**
     * Returns the field exactly as stored, so unlike the other outer string getters it can return
     * null.
     */
    public String getProphecyResult() {
        return prophecyResult;
    }

    public String getReason() {
        return defaultValue(reason);
    }

    public String getSoldCount() {
        return ValueUtils.nullToEmpty(soldCount);
    }

    public String getSportId() {
        return defaultValue(sportId);
    }

    public String getTitle() {
        return defaultValue(title);
    }

    public int getUserId() {
        return userId;
    }

    public int getViews() {
        return views;
    }

    /**
     * Reports the isAttention field; setFollow writes the same field.
     */
    public boolean isFollow() {
        return isAttention;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public boolean isPurchase() {
        return isPurchase;
    }

    public void setAuthorVo(AuthorVo authorVo) {
        this.authorVo = authorVo;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setFollow(boolean follow) {
        isAttention = follow;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setMatchVO(MaterialMatchData matchVO) {
        this.matchVO = matchVO;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProphecyResult(String prophecyResult) {
        this.prophecyResult = prophecyResult;
    }

    public void setPurchase(boolean purchase) {
        isPurchase = purchase;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSoldCount(String soldCount) {
        this.soldCount = soldCount;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setViews(int views) {
        this.views = views;
    }

    /**
     * A null list yields a new empty ArrayList on each call, and that list is not stored back. For
     * example, with matchList null, getMatchList().add(m) followed by getMatchList().size() gives
     * 0; use setMatchList to attach a list.
     */
    public List<MaterialMatchData> getMatchList() {
        return matchList == null ? new ArrayList<>() : matchList;
    }

    public void setMatchList(List<MaterialMatchData> matchList) {
        this.matchList = matchList;
    }

    /**
     * Author summary nested in each list item. Every String getter except getUserId passes its
     * field through ValueUtils.nullToEmpty.
     */
    public static class AuthorVo {

        private String continuousRed;
        private String headUrl;
        private String informationCount;
        private String levelLabel;
        private String nickname;
        private String platformLabel;
        private String userId;
        private String weekNum;
        private String weekResponseRate;
        private String weekWin;
        private String weekWinCount;

        public String getContinuousRed() {
            return ValueUtils.nullToEmpty(continuousRed);
        }

        public String getHeadUrl() {
            return ValueUtils.nullToEmpty(headUrl);
        }

        public String getInformationCount() {
            return ValueUtils.nullToEmpty(informationCount);
        }

        public String getLevelLabel() {
            return ValueUtils.nullToEmpty(levelLabel);
        }

        public String getNickname() {
            return ValueUtils.nullToEmpty(nickname);
        }

        public String getPlatformLabel() {
            return ValueUtils.nullToEmpty(platformLabel);
        }

        /**
         * Returns userId as stored, without the null handling the other getters in this class
         * apply, so it can be null.
         */
        public String getUserId() {
            return userId;
        }

        public String getWeekNum() {
            return ValueUtils.nullToEmpty(weekNum);
        }

        public String getWeekResponseRate() {
            return ValueUtils.nullToEmpty(weekResponseRate);
        }

        public String getWeekWin() {
            return ValueUtils.nullToEmpty(weekWin);
        }

        public String getWeekWinCount() {
            return ValueUtils.nullToEmpty(weekWinCount);
        }

        public void setContinuousRed(String continuousRed) {
            this.continuousRed = continuousRed;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setInformationCount(String informationCount) {
            this.informationCount = informationCount;
        }

        public void setLevelLabel(String levelLabel) {
            this.levelLabel = levelLabel;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPlatformLabel(String platformLabel) {
            this.platformLabel = platformLabel;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWeekNum(String weekNum) {
            this.weekNum = weekNum;
        }

        public void setWeekResponseRate(String weekResponseRate) {
            this.weekResponseRate = weekResponseRate;
        }

        public void setWeekWin(String weekWin) {
            this.weekWin = weekWin;
        }

        public void setWeekWinCount(String weekWinCount) {
            this.weekWinCount = weekWinCount;
        }
    }

    /**
     * One match attached to a list item, with team names, logos, scores, status and timing. String
     * getters replace null through this class's own defaultValue, or through
     * ValueUtils.nullToEmpty for matchId and sportType.
     */
    public static class MaterialMatchData {
        /**
         * Codes meant for comparison with matchStatus. An instance whose status was never set
         * holds 0, which equals none of the three.
         */
        public static final int STATUS_MATCH_UN_STARTED = 1;
        public static final int STATUS_MATCH_GOING = 2;
        public static final int STATUS_MATCH_END = 3;

        private String animUrl;
        private String groupName;
        private String guestTeamLogo;
        private String guestTeamName;
        private String guestTeamScore;
        private String hostTeamLogo;
        private String hostTeamName;
        private String hostTeamScore;
        private String jcRound;
        private String leagueName;
        private String matchId;
        /**
         * Integer status code; compare it against the constants above.
         */
        private int matchStatus;
        private String matchStatusDesc;
        private String matchTime;
        private String round;
        private String sportType;
        /**
         * Integer that defaults to 0 when never set.
         */
        private int timePlayed;

        /**
         * Same null-to-empty rule as the outer defaultValue. It is repeated here because a static
         * nested class has no outer instance through which to call the outer instance method.
         */
        private String defaultValue(String str) {
            return str == null ? "" : str;
        }

        public String getAnimUrl() {
            return defaultValue(animUrl);
        }

        public String getGroupName() {
            return defaultValue(groupName);
        }

        public String getGuestTeamLogo() {
            return defaultValue(guestTeamLogo);
        }

        public String getGuestTeamName() {
            return defaultValue(guestTeamName);
        }

        public String getGuestTeamScore() {
            return defaultValue(guestTeamScore);
        }

        public String getHostTeamLogo() {
            return defaultValue(hostTeamLogo);
        }

        public String getHostTeamName() {
            return defaultValue(hostTeamName);
        }

        public String getHostTeamScore() {
            return defaultValue(hostTeamScore);
        }

        public String getJcRound() {
            return defaultValue(jcRound);
        }

        public String getLeagueName() {
            return defaultValue(leagueName);
        }

        public String getMatchId() {
            return ValueUtils.nullToEmpty(matchId);
        }

        /**
         * Returns the raw int with no range check, so values outside 1 to 3 pass through
         * unchanged.
         */
        public int getMatchStatus() {
            return matchStatus;
        }

        public String getMatchStatusDesc() {
            return defaultValue(matchStatusDesc);
        }

        public String getMatchTime() {
            return defaultValue(matchTime);
        }

        public String getRound() {
            return defaultValue(round);
        }

        public String getSportType() {
            return ValueUtils.nullToEmpty(sportType);
        }

        public int getTimePlayed() {
            return timePlayed;
        }

        public void setAnimUrl(String animUrl) {
            this.animUrl = animUrl;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setGuestTeamLogo(String guestTeamLogo) {
            this.guestTeamLogo = guestTeamLogo;
        }

        public void setGuestTeamName(String guestTeamName) {
            this.guestTeamName = guestTeamName;
        }

        public void setGuestTeamScore(String guestTeamScore) {
            this.guestTeamScore = guestTeamScore;
        }

        public void setHostTeamLogo(String hostTeamLogo) {
            this.hostTeamLogo = hostTeamLogo;
        }

        public void setHostTeamName(String hostTeamName) {
            this.hostTeamName = hostTeamName;
        }

        public void setHostTeamScore(String hostTeamScore) {
            this.hostTeamScore = hostTeamScore;
        }

        public void setJcRound(String jcRound) {
            this.jcRound = jcRound;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public void setMatchStatus(int matchStatus) {
            this.matchStatus = matchStatus;
        }

        public void setMatchStatusDesc(String matchStatusDesc) {
            this.matchStatusDesc = matchStatusDesc;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public void setRound(String round) {
            this.round = round;
        }

        public void setSportType(String sportType) {
            this.sportType = sportType;
        }

        public void setTimePlayed(int timePlayed) {
            this.timePlayed = timePlayed;
        }
    }

    /**
     * Every MaterialData reports item type 0 whatever its fields hold, so adapter code that
     * branches on this value treats all instances alike.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
