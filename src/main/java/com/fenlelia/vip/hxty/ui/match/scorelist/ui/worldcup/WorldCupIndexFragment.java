/*
 * Shows the score lists of one league as five pages, with tab titles from createTitles and pages
 * from createFragments kept in step by index. The league and sport type come from the WorldCupBean
 * passed to setWorldCup, and the sport type decides which sport's fragments are built.
 * loadAttentionCount looks up the user's followed match ids on an io thread and shows their count
 * as a badge on the main thread. onAttentionCountEvent later updates that badge only for events
 * that match this sport and league.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.worldcup;

import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;

import com.fenlelia.vip.baselib.api.data.WorldCupBean;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.BaseIndexFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.BaseScoreListFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.baseball.AllBaseballFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.baseball.CollectionBaseballFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.baseball.GoingBaseballFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.baseball.OtherBaseballFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.basketball.AllBasketballFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.basketball.CollectionBasketballFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.basketball.GoingBasketballFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.basketball.OtherBasketballFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.football.AllFootballFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.football.CollectionFootballFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.football.GoingFootballFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.football.OtherFootballFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.tennis.AllTennisFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.tennis.CollectionTennisFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.tennis.GoingTennisFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.tennis.OtherTennisFragment;

import app.matchdata.FollowCache;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import res.LayoutIds;

import app.event.MatchCountEvent;

public class WorldCupIndexFragment extends BaseIndexFragment {

    /**
     * Read by getMatchType, createFragments and both badge paths without a null check, so
     * setWorldCup must be called before any of them run.
     */
    private WorldCupBean worldCup;

    public void setWorldCup(WorldCupBean worldCup) {
        this.worldCup = worldCup;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_world_cup_index;
    }

    @Override
    protected int getMatchType() {
        // The codes used in createFragments are 1 for football, 2 for basketball, 3 for baseball
        // and 5 for tennis.
        return worldCup.getSportType();
    }

    @Override
    protected List<String> createTitles() {
        // Five titles whose order must match the fragment indices 0 to 4 built in createFragments,
        // ending with the collection tab at index 4.
        ArrayList<String> titles=new ArrayList<>();
        titles.add("完整");
        titles.add("进行中");
        titles.add("赛程");
        titles.add("赛果");
        titles.add("收藏");
        return titles;
    }

    @Override
    protected List<BaseRefreshFragment> createFragments() {

        List<BaseRefreshFragment>lists=new ArrayList<>();
        BaseScoreListFragment collection;
        // Each branch builds five pages for the bean's league. Pages at indices 2 and 3 are both
        // "Other" fragments that differ only in the index passed. Any other sport type falls
        // through every branch and returns an empty list.
        if(getMatchType()==1){
            lists.add(AllFootballFragment.newInstanceWithLeague(0,worldCup.getLeagueId(),null));
            lists.add(GoingFootballFragment.newLeagueInstance(1,worldCup.getLeagueId(),null));
            lists.add(OtherFootballFragment.newLeagueInstance(2,worldCup.getLeagueId(),null));
            lists.add(OtherFootballFragment.newLeagueInstance(3,worldCup.getLeagueId(),null));
            collection = CollectionFootballFragment.newInstanceWithLeague(4,worldCup.getLeagueId(),null);
            lists.add(collection);
        }else if(getMatchType()==2){
            lists.add(AllBasketballFragment.newInstanceWithLeague(0,worldCup.getLeagueId(),null));
            lists.add(GoingBasketballFragment.newLeagueInstance(1,worldCup.getLeagueId(),null));
            lists.add(OtherBasketballFragment.newLeagueInstance(2,worldCup.getLeagueId(),null));
            lists.add(OtherBasketballFragment.newLeagueInstance(3,worldCup.getLeagueId(),null));
            collection = CollectionBasketballFragment.newInstanceWithLeague(4,worldCup.getLeagueId(),null);
            lists.add(collection);
        }else if(getMatchType()==5){
            lists.add(AllTennisFragment.newInstance(0,worldCup.getLeagueId(),null));
            lists.add(GoingTennisFragment.newInstance(1,worldCup.getLeagueId(),null));
            lists.add(OtherTennisFragment.newInstance(2,worldCup.getLeagueId(),null));
            lists.add(OtherTennisFragment.newInstance(3,worldCup.getLeagueId(),null));
            collection = CollectionTennisFragment.newLeagueInstance(4,worldCup.getLeagueId(),null);
            lists.add(collection);
        }else if(getMatchType()==3){
            lists.add(AllBaseballFragment.newInstance(0,worldCup.getLeagueId(),null));
            lists.add(GoingBaseballFragment.newInstance(1,worldCup.getLeagueId(),null));
            lists.add(OtherBaseballFragment.newInstance(2,worldCup.getLeagueId(),null));
            lists.add(OtherBaseballFragment.newInstance(3,worldCup.getLeagueId(),null));
            collection = CollectionBaseballFragment.newInstanceWithLeague(4,worldCup.getLeagueId(),null);
            lists.add(collection);
        }
        return lists;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void loadAttentionCount() {
        // The empty string only starts the chain, so the lookup in map runs on the io scheduler.
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .map(new Function<String, List<String>>() {
                    @Override
                    public List<String> apply(String s) {

                        String uid="";
                        String deviceId= "";
                        UserInfo user= UserManager.getUserInfo();
                        // A logged-in user is looked up by user id with an empty device id. A
                        // guest is looked up by device id with an empty uid.
                        if(user!=null){
                            uid= RequestApi.loadUserId();
                        }else{
                            deviceId= com.fenlelia.vip.common.api.RequestApi.getDeviceId();
                        }
                        // The lookup is narrowed by sport type and this league's id, so the badge
                        // counts only follows inside this league.
                        List<String> followed=FollowCache.listFollowedIdsWithSport(uid,deviceId,getMatchType(),worldCup.getLeagueId());
                        // A null result becomes an empty list, which gives a badge of 0
                        // downstream.
                        return followed==null?new ArrayList<String>():followed;

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> ids) throws Exception {
                        updateBadgeCount(ids==null?0:ids.size());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure in the lookup resets the badge to 0 and does not leave an
                        // old count showing.
                        updateBadgeCount(0);
                    }
                });
    }

    @Override
    public void onAttentionCountEvent(MatchCountEvent e) {
        // The event's source is compared with the league id. For example, a football event
        // (matchType 1) for another league is ignored, even when this page is football.
        if(e.matchType==getMatchType()&&e.source==worldCup.getLeagueId()){
            updateBadgeCount(e.count);
        }
    }


}
