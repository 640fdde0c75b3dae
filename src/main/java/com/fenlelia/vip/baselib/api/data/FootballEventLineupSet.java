/*
 * Plain holder of public fields. For each side it groups the main, backup and hurt
 * MatchLineupItemBean lists, a MatchLineupEventItem list and a name, plus one String-to-String
 * coachMap in an android.util.ArrayMap. Every field starts null until assigned.
 */
package com.fenlelia.vip.baselib.api.data;

import android.util.ArrayMap;

import java.util.List;

public class FootballEventLineupSet {
    public ArrayMap<String, String> coachMap;
    public List<MatchLineupItemBean> guestBackupList;
    public List<MatchLineupEventItem> guestEventList;
    public List<MatchLineupItemBean> guestHurtList;
    public List<MatchLineupItemBean> guestMainList;
    public String guestName;
    public List<MatchLineupItemBean> hostBackupList;
    public List<MatchLineupEventItem> hostEventList;
    public List<MatchLineupItemBean> hostHurtList;
    public List<MatchLineupItemBean> hostMainList;
    public String hostName;
}
