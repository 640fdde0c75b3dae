/*
 * Holds notice switches and four counters as plain fields and turns them into a Parcel and back.
 * Each boolean goes out as a byte of 1 or 0 and each int as an int, 23 switches followed by 4
 * counters. The Parcel constructor reads them back in exactly the same order. CREATOR is the hook
 * Android uses to rebuild an instance from a parcel.
 */
package com.fenlelia.vip.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which match events send a notice (score, e-sports milestones), and the counts the settings
 * screen shows. The isXEnabled() reads are the same switches as isX().
 */
public class NoticeConfig implements Parcelable {
    /**
     * The switches have no initializers, so a new NoticeConfig starts with every one off. Nothing
     * in this class links one switch to another.
     */
    private boolean csFirstNotice;
    private boolean csFourthNotice;
    private boolean csSecondNotice;
    private boolean csThirdNotice;
    private boolean fifthNotice;
    private boolean firstBlood;
    private boolean firstFiveRound;
    private boolean firstNashor;
    private boolean firstNotice;
    private boolean firstRoundWin;
    private boolean firstSmallDragon;
    private boolean firstTenRound;
    private boolean firstTower;
    private boolean fiveKill;
    private boolean fourthNotice;
    private boolean lastNotice;
    /**
     * Stored like the rest; nothing in this class makes the other switches depend on it.
     */
    private boolean notice;
    private boolean secondNotice;
    private boolean sixteenRoundWin;
    private boolean sixthNotice;
    private boolean smallWin;
    private boolean tenKill;
    private boolean thirdNotice;
    /**
     * The four counters accept any int, negative values included, and start at 0. None of them is
     * computed from the switches here.
     */
    private int fullSelectedCount;
    private int matchNum;
    private int noticeNum;
    private int selectedCount;

    /**
     * Each getter and setter pair reads or writes one field, with no checks or side effects.
     */
    public boolean isCsFirstNotice() {
        return csFirstNotice;
    }

    /**
     * Setters only store the value. Nothing is parcelled until a caller invokes writeToParcel.
     */
    public void setCsFirstNotice(boolean csFirstNotice) {
        this.csFirstNotice = csFirstNotice;
    }

    public boolean isCsFourthNotice() {
        return csFourthNotice;
    }

    public void setCsFourthNotice(boolean csFourthNotice) {
        this.csFourthNotice = csFourthNotice;
    }

    public boolean isCsSecondNotice() {
        return csSecondNotice;
    }

    public void setCsSecondNotice(boolean csSecondNotice) {
        this.csSecondNotice = csSecondNotice;
    }

    public boolean isCsThirdNotice() {
        return csThirdNotice;
    }

    public void setCsThirdNotice(boolean csThirdNotice) {
        this.csThirdNotice = csThirdNotice;
    }

    public boolean isFifthNotice() {
        return fifthNotice;
    }

    public void setFifthNotice(boolean fifthNotice) {
        this.fifthNotice = fifthNotice;
    }

    public boolean isFirstBlood() {
        return firstBlood;
    }

    public void setFirstBlood(boolean firstBlood) {
        this.firstBlood = firstBlood;
    }

    public boolean isFirstFiveRound() {
        return firstFiveRound;
    }

    public void setFirstFiveRound(boolean firstFiveRound) {
        this.firstFiveRound = firstFiveRound;
    }

    public boolean isFirstNashor() {
        return firstNashor;
    }

    public void setFirstNashor(boolean firstNashor) {
        this.firstNashor = firstNashor;
    }

    public boolean isFirstNotice() {
        return firstNotice;
    }

    public void setFirstNotice(boolean firstNotice) {
        this.firstNotice = firstNotice;
    }

    public boolean isFirstRoundWin() {
        return firstRoundWin;
    }

    public void setFirstRoundWin(boolean firstRoundWin) {
        this.firstRoundWin = firstRoundWin;
    }

    public boolean isFirstSmallDragon() {
        return firstSmallDragon;
    }

    public void setFirstSmallDragon(boolean firstSmallDragon) {
        this.firstSmallDragon = firstSmallDragon;
    }

    public boolean isFirstTenRound() {
        return firstTenRound;
    }

    public void setFirstTenRound(boolean firstTenRound) {
        this.firstTenRound = firstTenRound;
    }

    public boolean isFirstTower() {
        return firstTower;
    }

    public void setFirstTower(boolean firstTower) {
        this.firstTower = firstTower;
    }

    public boolean isFiveKill() {
        return fiveKill;
    }

    public void setFiveKill(boolean fiveKill) {
        this.fiveKill = fiveKill;
    }

    public boolean isFourthNotice() {
        return fourthNotice;
    }

    public void setFourthNotice(boolean fourthNotice) {
        this.fourthNotice = fourthNotice;
    }

    public boolean isLastNotice() {
        return lastNotice;
    }

    public void setLastNotice(boolean lastNotice) {
        this.lastNotice = lastNotice;
    }

    public boolean isNotice() {
        return notice;
    }

    public void setNotice(boolean notice) {
        this.notice = notice;
    }

    public boolean isSecondNotice() {
        return secondNotice;
    }

    public void setSecondNotice(boolean secondNotice) {
        this.secondNotice = secondNotice;
    }

    public boolean isSixteenRoundWin() {
        return sixteenRoundWin;
    }

    public void setSixteenRoundWin(boolean sixteenRoundWin) {
        this.sixteenRoundWin = sixteenRoundWin;
    }

    public boolean isSixthNotice() {
        return sixthNotice;
    }

    public void setSixthNotice(boolean sixthNotice) {
        this.sixthNotice = sixthNotice;
    }

    public boolean isSmallWin() {
        return smallWin;
    }

    public void setSmallWin(boolean smallWin) {
        this.smallWin = smallWin;
    }

    public boolean isTenKill() {
        return tenKill;
    }

    public void setTenKill(boolean tenKill) {
        this.tenKill = tenKill;
    }

    public boolean isThirdNotice() {
        return thirdNotice;
    }

    public void setThirdNotice(boolean thirdNotice) {
        this.thirdNotice = thirdNotice;
    }

    /**
     * Has no setter of its own and changes only through setFirstBlood.
     */
    public boolean isFirstBloodEnabled() {
        return firstBlood;
    }

    public boolean isFirstTowerEnabled() {
        return firstTower;
    }

    public boolean isFiveKillEnabled() {
        return fiveKill;
    }

    public boolean isTenKillEnabled() {
        return tenKill;
    }

    /**
     * Backed by firstNashor, so setFirstNashor is what changes it.
     */
    public boolean isFirstTyrantOrNashorEnabled() {
        return firstNashor;
    }

    /**
     * Backed by firstSmallDragon, so setFirstSmallDragon changes it.
     */
    public boolean isFirstDominateOrSmallDragonEnabled() {
        return firstSmallDragon;
    }

    public boolean isFirstRoundWinEnabled() {
        return firstRoundWin;
    }

    /**
     * Backed by sixteenRoundWin, and like the other Enabled reads it has no setter of its own.
     */
    public boolean isSixteenRoundWinEnabled() {
        return sixteenRoundWin;
    }

    public boolean isFirstFiveRoundEnabled() {
        return firstFiveRound;
    }

    public boolean isFirstTenRoundEnabled() {
        return firstTenRound;
    }

    /**
     * fullSelectedCount is the first of the four ints written, and the first read back.
     */
    public int getFullSelectedCount() {
        return fullSelectedCount;
    }

    public void setFullSelectedCount(int fullSelectedCount) {
        this.fullSelectedCount = fullSelectedCount;
    }

    public int getMatchNum() {
        return matchNum;
    }

    public void setMatchNum(int matchNum) {
        this.matchNum = matchNum;
    }

    public int getNoticeNum() {
        return noticeNum;
    }

    public void setNoticeNum(int noticeNum) {
        this.noticeNum = noticeNum;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    // Stored with MMKV as a Parcelable (NoticeConfigs): every field in declaration order.
    public NoticeConfig() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. The Parcel carries no field names, so
     * swapping two reads silently moves values between fields.
     */
    protected NoticeConfig(Parcel in) {
        // Any nonzero byte reads as true, though writeToParcel only ever writes 1 or 0.
        csFirstNotice = in.readByte() != 0;
        csFourthNotice = in.readByte() != 0;
        csSecondNotice = in.readByte() != 0;
        // The stream follows declaration order, which is alphabetical, so csFourthNotice is the
        // second value read and csThirdNotice the fourth.
        csThirdNotice = in.readByte() != 0;
        fifthNotice = in.readByte() != 0;
        firstBlood = in.readByte() != 0;
        firstFiveRound = in.readByte() != 0;
        firstNashor = in.readByte() != 0;
        firstNotice = in.readByte() != 0;
        firstRoundWin = in.readByte() != 0;
        firstSmallDragon = in.readByte() != 0;
        firstTenRound = in.readByte() != 0;
        firstTower = in.readByte() != 0;
        fiveKill = in.readByte() != 0;
        fourthNotice = in.readByte() != 0;
        lastNotice = in.readByte() != 0;
        notice = in.readByte() != 0;
        secondNotice = in.readByte() != 0;
        sixteenRoundWin = in.readByte() != 0;
        sixthNotice = in.readByte() != 0;
        smallWin = in.readByte() != 0;
        tenKill = in.readByte() != 0;
        thirdNotice = in.readByte() != 0;
        // The four ints follow the 23 booleans, in the same order as in writeToParcel.
        fullSelectedCount = in.readInt();
        matchNum = in.readInt();
        noticeNum = in.readInt();
        // selectedCount is the last of the 27 values, and nothing follows it.
        selectedCount = in.readInt();
    }

    /**
     * Adding a field means adding a write here and a read at the same position in the Parcel
     * constructor. A parcel written before such a change would then be read out of step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, firstBlood true and every other switch false writes five zeros, then a 1,
        // then seventeen zeros for the booleans.
        dest.writeByte((byte) (csFirstNotice ? 1 : 0));
        dest.writeByte((byte) (csFourthNotice ? 1 : 0));
        dest.writeByte((byte) (csSecondNotice ? 1 : 0));
        dest.writeByte((byte) (csThirdNotice ? 1 : 0));
        dest.writeByte((byte) (fifthNotice ? 1 : 0));
        dest.writeByte((byte) (firstBlood ? 1 : 0));
        dest.writeByte((byte) (firstFiveRound ? 1 : 0));
        dest.writeByte((byte) (firstNashor ? 1 : 0));
        dest.writeByte((byte) (firstNotice ? 1 : 0));
        dest.writeByte((byte) (firstRoundWin ? 1 : 0));
        dest.writeByte((byte) (firstSmallDragon ? 1 : 0));
        dest.writeByte((byte) (firstTenRound ? 1 : 0));
        // firstTower is the thirteenth byte written, and its position must match the thirteenth
        // read.
        dest.writeByte((byte) (firstTower ? 1 : 0));
        dest.writeByte((byte) (fiveKill ? 1 : 0));
        dest.writeByte((byte) (fourthNotice ? 1 : 0));
        dest.writeByte((byte) (lastNotice ? 1 : 0));
        dest.writeByte((byte) (notice ? 1 : 0));
        dest.writeByte((byte) (secondNotice ? 1 : 0));
        dest.writeByte((byte) (sixteenRoundWin ? 1 : 0));
        dest.writeByte((byte) (sixthNotice ? 1 : 0));
        dest.writeByte((byte) (smallWin ? 1 : 0));
        dest.writeByte((byte) (tenKill ? 1 : 0));
        dest.writeByte((byte) (thirdNotice ? 1 : 0));
        // flags is ignored, and the ints are written as they are, with no range check.
        dest.writeInt(fullSelectedCount);
        dest.writeInt(matchNum);
        dest.writeInt(noticeNum);
        dest.writeInt(selectedCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel readers look up this public static field by the exact name CREATOR, so renaming it
     * breaks rebuilding from a parcel.
     */
    public static final Creator<NoticeConfig> CREATOR = new Creator<NoticeConfig>() {
        @Override
        public NoticeConfig createFromParcel(Parcel in) {
            // Reads through the protected constructor, so the ordering rule there applies.
            return new NoticeConfig(in);
        }

        @Override
        public NoticeConfig[] newArray(int size) {
            // Returns an array of nulls of the given size, as Parcelable requires.
            return new NoticeConfig[size];
        }
    };
}
