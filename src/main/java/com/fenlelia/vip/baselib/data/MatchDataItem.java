/*
 * Carries one match row as public mutable fields and lets Android pass it between components
 * through a Parcel. writeToParcel flattens every field in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. A Parcel has no
 * field tags, so the two sequences form a positional contract: any field added, removed or
 * reordered in one must change identically in the other, or every later value shifts into the
 * wrong field.
 */
package com.fenlelia.vip.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchDataItem implements Parcelable {

    /**
     * Scores, times, ids and levels are held as strings, not numbers, so parse them before doing
     * arithmetic; flags and codes such as isVisible, status and winner are ints.
     */
    public String awayTeamId;
    public String awayTeamLogo;
    public String awayTeamName;
    public String awayTeamScore;
    public String bo;
    public String cityName;
    public String cityNameEn;
    public String cnAlias;
    public String cnName;
    public String color;
    public String description;
    public String enAlias;
    public String enName;
    public String endTime;
    public String homeTeamId;
    public String homeTeamLogo;
    public String homeTeamName;
    public String homeTeamScore;
    public String id;
    public int isVisible;
    public String level;
    public String logoUrl;
    public String matchTime;
    public String pricePool;
    public String priorityLevel;
    public int sportId;
    public String stageId;
    public String startTime;
    public int status;
    public String statusCode;
    public int statusId;
    public int tournamentTeamCount;
    public int type;
    public int winner;

    /**
     * isFollow is written and read last, after winner; keep it at the end of both sequences unless
     * both move together.
     */
    public int isFollow;

    @Override
    public int describeContents() {
        // Zero declares that the parceled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and the matching readString then returns null, so unset string
        // fields survive the round trip as null.
        dest.writeString(this.awayTeamId);
        dest.writeString(this.awayTeamLogo);
        dest.writeString(this.awayTeamName);
        dest.writeString(this.awayTeamScore);
        dest.writeString(this.bo);
        dest.writeString(this.cityName);
        dest.writeString(this.cityNameEn);
        dest.writeString(this.cnAlias);
        dest.writeString(this.cnName);
        dest.writeString(this.color);
        dest.writeString(this.description);
        dest.writeString(this.enAlias);
        dest.writeString(this.enName);
        dest.writeString(this.endTime);
        dest.writeString(this.homeTeamId);
        dest.writeString(this.homeTeamLogo);
        dest.writeString(this.homeTeamName);
        dest.writeString(this.homeTeamScore);
        dest.writeString(this.id);
        // Ints are interleaved with strings in field order, so the reader must call readInt at
        // exactly this position, between id and level.
        dest.writeInt(this.isVisible);
        dest.writeString(this.level);
        dest.writeString(this.logoUrl);
        dest.writeString(this.matchTime);
        dest.writeString(this.pricePool);
        dest.writeString(this.priorityLevel);
        dest.writeInt(this.sportId);
        dest.writeString(this.stageId);
        dest.writeString(this.startTime);
        dest.writeInt(this.status);
        dest.writeString(this.statusCode);
        dest.writeInt(this.statusId);
        dest.writeInt(this.tournamentTeamCount);
        dest.writeInt(this.type);
        dest.writeInt(this.winner);
        dest.writeInt(this.isFollow);
    }

    /**
     * Declaring this constructor removes the implicit public no-argument one, so code outside this
     * package and its subclasses cannot call new MatchDataItem() directly.
     */
    protected MatchDataItem(Parcel in) {
        this.awayTeamId = in.readString();
        this.awayTeamLogo = in.readString();
        this.awayTeamName = in.readString();
        this.awayTeamScore = in.readString();
        this.bo = in.readString();
        this.cityName = in.readString();
        this.cityNameEn = in.readString();
        this.cnAlias = in.readString();
        this.cnName = in.readString();
        this.color = in.readString();
        this.description = in.readString();
        this.enAlias = in.readString();
        this.enName = in.readString();
        this.endTime = in.readString();
        this.homeTeamId = in.readString();
        this.homeTeamLogo = in.readString();
        this.homeTeamName = in.readString();
        this.homeTeamScore = in.readString();
        this.id = in.readString();
        this.isVisible = in.readInt();
        this.level = in.readString();
        this.logoUrl = in.readString();
        this.matchTime = in.readString();
        this.pricePool = in.readString();
        this.priorityLevel = in.readString();
        this.sportId = in.readInt();
        this.stageId = in.readString();
        this.startTime = in.readString();
        this.status = in.readInt();
        this.statusCode = in.readString();
        this.statusId = in.readInt();
        this.tournamentTeamCount = in.readInt();
        this.type = in.readInt();
        this.winner = in.readInt();
        // This final read mirrors the final write; reading one more value would consume whatever
        // the Parcel holds next.
        this.isFollow = in.readInt();
    }

    public static final Parcelable.Creator<MatchDataItem> CREATOR = new Parcelable.Creator<MatchDataItem>() {
        @Override
        public MatchDataItem createFromParcel(Parcel source) {
            return new MatchDataItem(source);
        }

        @Override
        public MatchDataItem[] newArray(int size) {
            // Only allocates the array; every slot starts null until the caller fills it.
            return new MatchDataItem[size];
        }
    };
}
