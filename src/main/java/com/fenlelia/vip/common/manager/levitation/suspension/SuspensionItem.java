/*
 * Mutable record for one floating entry, stored by matchId in SuspensionStore and persisted there
 * as JSON. The constructor sets the fixed fields; team names, scores, state, status code and
 * endTime are filled in later, for example by BBC from polled MatchInfo. The status predicates
 * read only state, statusCode and type.
 */
package com.fenlelia.vip.common.manager.levitation.suspension;

import android.text.TextUtils;

public class SuspensionItem
{
    /**
     * Sort key for BBC's list, in ascending order.
     */
    long sortOrder;
    /**
     * Store key, also sent in match queries and passed to navigation.
     */
    String matchId;

    String imageUrl;

    String label;

    /**
     * Chooses the row layout, avatar loader, navigation target, whether the item is queried and
     * which status codes count as finished.
     */
    int type;

    private String hostTeam;
    private String guestTeam;

    private String hostScore;
    private String guestScore;

    private String state;
    private String statusCode;

    /**
     * Epoch milliseconds, compared with the current time to drive countdowns.
     */
    private long endTime;

    public SuspensionItem(String matchId, String imageUrl, String label, int type,long sortOrder)
    {
        this.matchId = matchId;
        this.imageUrl = imageUrl;
        this.label = label;
        this.type = type;
        this.sortOrder = sortOrder;
    }

    public String getGuestTeam()
    {
        return guestTeam;
    }

    public String getStatusText()
    {
        // A null code is treated as "". Any code not listed, including "100", gets the default
        // label.
        switch (statusCode == null ? "" : statusCode)
        {
            case "40":
            case "12":
                return "取消";
            case "44":
                return "弃赛";
            case "41":
            case "13":
                return "延期";
            case "43":
            case "11":
                return "中断";
            case "45":
            case "15":
                return "待定";
            case "14":
                return "腰斩";
            case "42":
                return "推迟";
            default:
                return "已取消";
        }
    }
    public String getGuestScore()
    {
        return guestScore;
    }

    public String getHostTeam()
    {
        return hostTeam;
    }

    public String getHostScore()
    {
        return hostScore;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public long getEndTime()
    {
        return endTime;
    }

    public String getLabel()
    {
        return label;
    }

    public int getType()
    {
        return type;
    }

    /**
     * Codes 40–45 count only for types up to 3, and codes 11–15 only for types above 5. State "4"
     * finishes every type, so types 4 and 5 can only finish through it. For example, type 2 with
     * code "12" is not finished, while type 7 with "12" is.
     */
    public boolean isFinished()
    {
        boolean isMatchFinished = false;

        if(type <= 3){
            isMatchFinished = false
                    || TextUtils.equals(statusCode, "40")
                    || TextUtils.equals(statusCode, "41")
                    || TextUtils.equals(statusCode, "42")
                    || TextUtils.equals(statusCode, "43")
                    || TextUtils.equals(statusCode, "44")
                    || TextUtils.equals(statusCode, "45")
            ; //40取消 41 延期 42推迟  43中断 44 弃赛 45待定
        } else if (type > 5){
            isMatchFinished = false
                    || TextUtils.equals(statusCode, "11")
                    || TextUtils.equals(statusCode, "12")
                    || TextUtils.equals(statusCode, "13")
                    || TextUtils.equals(statusCode, "14")
                    || TextUtils.equals(statusCode, "15");
        }

        return false
                || isMatchFinished
                || TextUtils.equals(state, "4")
        ;
    }

    /**
     * True for state "3" or code "100", regardless of type.
     */
    public boolean isOver()
    {
        return false
                || TextUtils.equals(state, "3")
                || TextUtils.equals(statusCode, "100")
                ;
    }

    public boolean isStarted()
    {
        return TextUtils.equals(state, "2");
    }

    public boolean isCountingDown()
    {
        return TextUtils.equals(state, "1");
    }

    public void setGuestTeam(String guestTeam)
    {
        this.guestTeam = guestTeam;
    }

    public void setGuestScore(String guestScore)
    {
        this.guestScore = guestScore;
    }

    public void setHostTeam(String hostTeam)
    {
        this.hostTeam = hostTeam;
    }

    public void setHostScore(String hostScore)
    {
        this.hostScore = hostScore;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public void setStatusCode(String statusCode)
    {
        this.statusCode = statusCode;
    }

    public void setEndTime(long endTime)
    {
        this.endTime = endTime;
    }
}
