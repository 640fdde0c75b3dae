/*
 * Builds the player tables for one side of a match: loadLineup turns the match lineup into display
 * rows with a coach label, and loadPlayerList fetches the team's player list and derives a
 * substitute list from it. Both loaders publish into the same playerList holder, so an observer
 * receives one bean from each call, while the row lists are kept for the getters. The arguments of
 * each load are stored so reload can repeat both requests with the same values. setHomeSide must
 * be called before loadLineup to pick host rather than guest data.
 */
package com.fenlelia.vip.hxty.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.data.FootballLineupThisMatchData;
import com.fenlelia.vip.baselib.api.data.FootballPlayerListBean;
import com.fenlelia.vip.baselib.api.data.MatchLineup;
import com.fenlelia.vip.baselib.api.data.MatchLineupItemBean;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.util.LinkedList;
import java.util.List;

public class FootballLineupTableVM extends BaseViewModel {

    /**
     * Shared by both loaders; the latest success or failure from either call replaces the value.
     */
    public LiveDataWrap<FootballPlayerListBean> playerList;
    private int matchId;
    /**
     * Rows from the last lineup reply, header first; null until a lineup arrives.
     */
    private List<FootballLineupThisMatchData> lineupList;
    /**
     * Rows from the last player list, header first, with every player row marked type 2.
     */
    private List<FootballLineupThisMatchData> substituteList;

    public List<FootballLineupThisMatchData> getLineupList() {
        return lineupList;
    }

    private String matchKey;
    private int lineupType;
    private MatchHttpApi api = new MatchHttpApi();

    public FootballLineupTableVM(@NonNull Application application) {
        super(application);
        playerList=new LiveDataWrap<>();
    }


    public void loadLineup(int matchId) {
        this.matchId=matchId;
        api.getMatchLineup(matchId,new TaskCallback<MatchLineup>(this) {
            @Override
            public void onSuccess(MatchLineup data) {
                FootballPlayerListBean bean = new FootballPlayerListBean();
                LinkedList<FootballLineupThisMatchData> list= new LinkedList<>();
                String coach;
                String coachPic;
                List<MatchLineupItemBean> lineups;
                // homeSide is read when the reply arrives, so changing it during a request changes
                // which team is shown.
                if (homeSide) {
                    coach=data.getHostCoachName();
                    coachPic=data.getHostTeamLogo();
                    lineups=data.getHostTeamMatchLineupList();
                }else {
                    coach=data.getGuestCoachName();
                    coachPic=data.getGuestTeamLogo();
                    lineups=data.getGuestTeamMatchLineupList();
                }
                // An empty or null coach name shows as a dash after the label; the picture is
                // taken from the team logo field.
                bean.coachName="教练："+(TextUtils.isEmpty(coach)?"-":coach);
                bean.coachPic=coachPic;
                if (lineups!=null&& lineups.size()>0) {
                    // Header row of type 3, added only when there is at least one player, so an
                    // empty lineup yields an empty list.
                    list.add(new FootballLineupThisMatchData(3));

                    for (int i = 0; i < lineups.size(); i++) {
                        MatchLineupItemBean bean1 = lineups.get(i);
                        FootballLineupThisMatchData footballLineupBean=new FootballLineupThisMatchData();
                        footballLineupBean.shirtNumber=bean1.getShirtNumber();
                        footballLineupBean.name=bean1.getPlayerName();
                        footballLineupBean.position=bean1.getPositionOften();
                        footballLineupBean.substitute=bean1.getSubstitute();
                        footballLineupBean.playTimeTotal=bean1.playTime;
                        footballLineupBean.events=bean1.getEvents();
                        footballLineupBean.upTimeList= bean1.getUpTimeList();
                        footballLineupBean.downTimeList= bean1.getDownTimeList();

                        list.add(footballLineupBean);
                    }
                }
                bean.list=list;
                // The same list object is stored for getLineupList and placed in the published
                // bean.
                lineupList=list;
                playerList.setData(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                playerList.setFailure(code,msg);

            }
        });
    }

    public void loadPlayerList(String matchKey, int teamType) {
        this.matchKey=matchKey;
        this.lineupType=teamType;
        api.getPlayerList(matchKey,teamType, new TaskCallback<FootballPlayerListBean>(this) {
            @Override
            public void onSuccess(FootballPlayerListBean data) {
                // When the reply has players, a header of type 4 goes first and each player is
                // marked type 2 in place; a null list leaves substituteList from the previous
                // call.
                if (data.list != null) {
                    List<FootballLineupThisMatchData> list = new LinkedList<>();
                    list.add(new FootballLineupThisMatchData(4));
                    for (int i = 0; i < data.list.size(); i++) {
                        FootballLineupThisMatchData item = data.list.get(i);
                        item.currentType=2;
                        list.add(item);
                    }
                    substituteList = list;
                }
                // The reply bean itself is published, with its list unchanged apart from the type
                // marks.
                playerList.setData(data);
            }
            @Override
            public void onFailed(int code, String msg) {
                playerList.setFailure(code, msg);

            }
        });
    }
    /**
     * Repeats both requests with the stored arguments; before any load these are 0 and null.
     */
    public void reload(){
        loadLineup(matchId);
        loadPlayerList(matchKey,lineupType);
    }
    /**
     * Defaults to false, so loadLineup reads guest fields until setHomeSide(true) is called.
     */
    private boolean homeSide;

    public void setHomeSide(boolean homeSide) {
        this.homeSide = homeSide;
    }

    public List<FootballLineupThisMatchData> getSubstituteList() {
        return substituteList;
    }
}
