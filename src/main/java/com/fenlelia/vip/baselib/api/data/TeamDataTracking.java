/*
 * Maps a Gson response with six named categories (win, loss, big, small, adWinB, adLoseB), each
 * holding three lists of team entries. Every entry carries a typeId code, a value string and a
 * team name, and getTypeDes turns the code into a fixed Chinese label for display.
 */
package com.fenlelia.vip.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TeamDataTracking {

    @SerializedName("win")
    public TeamDataTrackingV2 win;

    @SerializedName("loss")
    public TeamDataTrackingV2 loss;

    @SerializedName("big")
    public TeamDataTrackingV2 big;

    @SerializedName("small")
    public TeamDataTrackingV2 small;

    @SerializedName("adWinB")
    public TeamDataTrackingV2 adWinB;

    @SerializedName("adLoseB")
    public TeamDataTrackingV2 adLoseB;

    /**
     * Any category or list missing from the JSON stays null, so callers must check before
     * iterating.
     */
    public static class TeamDataTrackingV2 {

        @SerializedName(value = "teams1")
        public ArrayList<TeamDataTrackingV3> teams1;

        @SerializedName(value = "teams2")
        public ArrayList<TeamDataTrackingV3> teams2;

        @SerializedName(value = "teams3")
        public ArrayList<TeamDataTrackingV3> teams3;

    }

    public static class TeamDataTrackingV3 {

        /**
         * Compares typeId as a string: "3" returns 连续大, and any code outside "1" to "6" returns an
         * empty string. A null typeId makes the switch throw NullPointerException.
         */
        public String getTypeDes(){
            switch (typeId) {
                case "1":
                    return "连续胜";
                case "2":
                    return "连续负";
                case "3":
                    return "连续大";
                case "4":
                    return "连续小";
                case "5":
                    return "连续赢";
                case "6":
                    return "连续输";
                default:
                    return "";
            }
        }

        @SerializedName(value = "typeId")
        public String typeId;

        /**
         * Kept as text, so numeric use requires parsing by the caller.
         */
        @SerializedName(value = "value")
        public String value;

        @SerializedName(value = "teamName")
        public String teamName;
    }

}
