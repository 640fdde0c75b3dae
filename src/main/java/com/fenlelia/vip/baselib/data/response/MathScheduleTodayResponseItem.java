/*
 * Holds one schedule section: a count, a list of matches and a list of their ids. getMatchIds
 * rebuilds the id list from the matches when the two differ in size. count is never derived from
 * matches, and setMatches changes neither count nor matchIds.
 */
package com.fenlelia.vip.baselib.data.response;

import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;

import java.util.ArrayList;
import java.util.List;

public class MathScheduleTodayResponseItem {
    /**
     * 返回数据数量
     */

    public
    int count;

    /**
     * 比赛集合
     */

    public
    List<MatchScheduleListItemBean> matches = new ArrayList<MatchScheduleListItemBean>();

    public List<Integer> matchIds;

    /**
     * Arguments are stored as given, so matches or matchIds may be null or of different lengths
     * here; getMatchIds reconciles them later.
     */
    public MathScheduleTodayResponseItem(int count, List<MatchScheduleListItemBean> matches, List<Integer> matchIds) {
        new ArrayList<Integer>();
        this.count = count;
        this.matches = matches;
        this.matchIds = matchIds;
    }


    /**
     * With matches null or empty, it returns whatever matchIds holds, creating an empty list if
     * needed. When the sizes match, the stored list is trusted without comparing ids: three
     * matches with three stale ids come back unchanged, while three matches with two ids trigger a
     * rebuild.
     */
    public List<Integer> getMatchIds() {

        if(this.matches ==null || this.matches.size() <= 0){
            if(this.matchIds == null){
                this.matchIds = new ArrayList<Integer>();
            }
            return this.matchIds;
        }else{
            if(this.matchIds != null && this.matchIds.size() == this.matches.size()){
                return this.matchIds;
            }
        }

        // Otherwise, the list is rebuilt with each match's matchId in list order.
        this.matchIds = new ArrayList<Integer>();
        for (MatchScheduleListItemBean mather : matches) {
            this.matchIds.add(mather.matchId);
        }
        if(this.matchIds == null){
            this.matchIds = new ArrayList<Integer>();
        }
        return this.matchIds;
    }

    /**
     * Every list starts non-null and count starts at 0, so the getters work on an item made here.
     */
    public MathScheduleTodayResponseItem() {
        matchIds = new ArrayList<Integer>();
        this.count = 0;
        this.matches = new ArrayList<MatchScheduleListItemBean>();
        this.matchIds = new ArrayList<Integer>();
    }

    public int getCount() {
        return count;
    }

    public List<MatchScheduleListItemBean> getMatches() {
        return matches;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMatches(List<MatchScheduleListItemBean> matches) {
        this.matches = matches;
    }

    @Override
    public String toString() {
        return "MathScheduleTodayResponseItem{" +
                "count=" + count +
                '}';
    }
}
