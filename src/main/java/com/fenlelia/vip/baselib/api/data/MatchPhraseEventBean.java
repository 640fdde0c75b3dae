/*
 * Carries one match timeline event in public fields with no accessors; unset int and long fields
 * read as 0 and unset strings as null.
 */
package com.fenlelia.vip.baselib.api.data;

public class MatchPhraseEventBean {
    public String content;
    public String content2;
    public long eventId;
    public int goalType;
    public String iconType;
    public int occurTime;
    public int overTime;
    public String playerName;
    public String playerName2;
    public String scores;
    public String statusName;
    public int team;
    public int typeId;
}
