/*
 * Loads basketball match data for a detail screen and exposes each result through its own
 * LiveDataWrap: the live score, the raw team statistics, a derived list of comparison rows, and
 * two sets of match phrases. Each loader sends one request through MatchHttpApi, registers it with
 * addDisposable, and writes either the data or the failure code and message to its wrap.
 * loadStatic is the only loader with a second step. Its success callback passes the raw statistics
 * to buildStatistics, which turns each host/guest pair into a MatchCompareView row and publishes
 * the list through statisticsData.
 */
package com.fenlelia.vip.hxty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.data.BasketballMatchStatistics;
import com.fenlelia.vip.baselib.api.data.BasketballScoreDiff;
import com.fenlelia.vip.baselib.api.data.MatchPhraseBean;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.MatchCompareView;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.im.entity.BasketballScore;
import com.fenlelia.vip.common.im.entity.BasketballStatic;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.util.ArrayList;
import java.util.List;

import res.StringIds;

public class BasketballMatchOutsVM extends BaseViewModel {
    MatchHttpApi api=new MatchHttpApi();

    private int matchId;


    public BasketballMatchOutsVM(@NonNull Application application) {
        super(application);
    }



    private LiveDataWrap<BasketballScore> scoreData=new LiveDataWrap<>();
    private LiveDataWrap<BasketballStatic> staticData=new LiveDataWrap<>();
    /**
     * Public so that views can observe it directly. Only buildStatistics writes data to it, and
     * only the failure path of loadStatic writes errors to it.
     */
    public  LiveDataWrap<List<BasketballMatchStatistics>> statisticsData=new LiveDataWrap<>();
    /**
     * Replaced by a new list at the start of every buildStatistics call. A list already handed to
     * observers is therefore never appended to by a later build.
     */
    private List<BasketballMatchStatistics> statistics;
    /**
     * Holds the results of loadPhrasesFirst, which queries with a sport id, a flag and the match
     * id. phrasesSecond holds the results of loadPhrasesSecond, which calls a different api method
     * without the flag.
     */
    private LiveDataWrap<List<MatchPhraseBean>> phrasesFirst=new LiveDataWrap<>();
    public LiveDataWrap<List<MatchPhraseBean>> phrasesSecond=new LiveDataWrap<>();
    public LiveDataWrap<BasketballScoreDiff> scoreDiff=new LiveDataWrap<>();

    public LiveDataWrap<List<MatchPhraseBean>> getPhrasesFirst() {
        return phrasesFirst;
    }


    public LiveDataWrap<BasketballStatic> getStaticData() {
        return staticData;
    }

    /**
     * The score only reaches observers through scoreData. getScoreData, at the end of the class,
     * returns this wrap.
     */
    public void loadScore(int matchId){
        addDisposable(api.getBasketballScore(matchId, new TaskCallback<BasketballScore>(this) {
            @Override
            public void onSuccess(BasketballScore data) {
                scoreData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                scoreData.setFailure(code,msg);
            }
        }));
    }



    /**
     * Raw statistics are published to staticData first, inside the same callback. Observers of
     * staticData therefore see the new data before statisticsData is rebuilt from it.
     */
    public void loadStatic(int matchId){
        this.matchId=matchId;
        addDisposable(api.getBasketballStatic(matchId, new TaskCallback<BasketballStatic>(this) {
            @Override
            public void onSuccess(BasketballStatic data) {
                staticData.setData(data);
                // A null payload is still written to staticData, but no rows are built.
                // statisticsData keeps whatever it held before.
                if(null!=data){
                    buildStatistics(data);
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                // The failure goes to both wraps because the comparison rows come from this same
                // request. Without the second call, a statistics view would never learn that the
                // load failed.
                staticData.setFailure(code,msg);
                statisticsData.setFailure(code,msg);
            }
        }));
    }

    /**
     * The three ids are passed to getMatchPhrase unchanged. Success and failure both go only to
     * phrasesFirst.
     */
    public void loadPhrasesFirst(int sporId, int csFlag, int matchId) {
        addDisposable(api.getMatchPhrase(sporId,csFlag,matchId, new TaskCallback<List<MatchPhraseBean>>(this) {
            @Override
            public void onSuccess(List<MatchPhraseBean> data) {
                phrasesFirst.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                phrasesFirst.setFailure(code,msg);
            }
        }));
    }


    /**
     * Uses the getMatchPhrases endpoint with just the sport id and match id. Results and errors go
     * to the public phrasesSecond wrap.
     */
    public void loadPhrasesSecond(int sporId, int matchId) {
        addDisposable(api.getMatchPhrases( sporId,matchId, new TaskCallback<List<MatchPhraseBean>>(this) {
            @Override
            public void onSuccess(List<MatchPhraseBean> data) {
                phrasesSecond.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                phrasesSecond.setFailure(code,msg);
            }
        }));
    }




    /**
     * Each block reads one host/guest pair and adds a row only when at least one side is nonzero.
     * The block order fixes the row order in the published list. Host values go on the left and
     * guest values on the right, each stored as a number and as text. For example, hostThrow 85
     * with guestThrow 0 still gives a shots row with leftText "85" and rightText "0". A pair of 0
     * and 0 gives no row. The method is public and runs synchronously, replacing the statistics
     * field and publishing before it returns.
     */
    public void buildStatistics(BasketballStatic data) {
        statistics=new ArrayList<>();
        //投篮
        BasketballStatic static_=data;
        // Shot attempts and shots made are read from plain int fields, so each text value is the
        // number concatenated with an empty string.
        int guestThrow=static_.guestThrow;
        int hostThrow=static_.hostThrow;
        if(guestThrow!=0||hostThrow!=0){
            MatchCompareView.MatchScoreInfo throwInfo=new MatchCompareView.MatchScoreInfo();
            throwInfo.centerText=ResourceUtils.getString(StringIds.shots);
            throwInfo.rightScore=guestThrow;
            throwInfo.rightText=guestThrow+"";
            throwInfo.leftScore=hostThrow;
            throwInfo.leftText=hostThrow+"";
            BasketballMatchStatistics sta= new BasketballMatchStatistics(throwInfo);
            statistics.add(sta);
        }
        //命中
        int guestHitPoint=static_.guestThrowPoint;
        int hostHitPoint=static_.hostThrowPoint;
        if(guestHitPoint!=0||hostHitPoint!=0){
            MatchCompareView.MatchScoreInfo hitPioint=new MatchCompareView.MatchScoreInfo();
            hitPioint.centerText=ResourceUtils.getString(StringIds.shotsMade);
            hitPioint.rightText=guestHitPoint+"";
            hitPioint.rightScore=guestHitPoint;
            hitPioint.leftText=hostHitPoint+"";
            hitPioint.leftScore=hostHitPoint;
            BasketballMatchStatistics sta= new BasketballMatchStatistics(hitPioint);
            statistics.add(sta);
        }
        //三分
        Integer guestThreePoint=static_.getGuestThrPnt();
        Integer hostThreePoint=static_.getHostThrPnt();
        if(guestThreePoint!=0||hostThreePoint!=0){
            MatchCompareView.MatchScoreInfo threePoint=new MatchCompareView.MatchScoreInfo();
            threePoint.centerText=ResourceUtils.getString(StringIds.threePointers);
            threePoint.rightText=guestThreePoint.toString();
            threePoint.rightScore=guestThreePoint;
            threePoint.leftText=hostThreePoint.toString();
            threePoint.leftScore=hostThreePoint;
            BasketballMatchStatistics sta= new BasketballMatchStatistics(threePoint);
            statistics.add(sta);
        }

        //三分命中
        int guestThreePointHit=static_.guestThrPntMade;
        int hostThreePointHit=static_.hostThrPntMade;
        if(guestThreePointHit!=0||hostThreePointHit!=0){
            MatchCompareView.MatchScoreInfo threePointHit=new MatchCompareView.MatchScoreInfo();
            threePointHit.centerText=ResourceUtils.getString(StringIds.threePointersMade);
            threePointHit.rightText=guestThreePointHit+"";
            threePointHit.rightScore=guestThreePointHit;
            threePointHit.leftText=hostThreePointHit+"";
            threePointHit.leftScore=hostThreePointHit;
            BasketballMatchStatistics sta= new BasketballMatchStatistics(threePointHit);
            statistics.add(sta);
        }

        //罚球
        Integer guestPanalty=static_.getGuestPnlty();
        Integer hostPanalty=static_.getHostPnlty();
        if(guestPanalty!=0||hostPanalty!=0){
            MatchCompareView.MatchScoreInfo panalty=new MatchCompareView.MatchScoreInfo();
            panalty.centerText=ResourceUtils.getString(StringIds.freeThrows);
            panalty.rightText=guestPanalty.toString();
            panalty.rightScore=guestPanalty;
            panalty.leftText=hostPanalty.toString();
            panalty.leftScore=hostPanalty;
            BasketballMatchStatistics sta= new BasketballMatchStatistics(panalty);
            statistics.add(sta);
        }

        //罚球命中
        int guestPanaltyHit=static_.guestPnltyPoint;
        int hostPanaltyHit=static_.hostPnltyPoint;
        if(guestPanaltyHit!=0||hostPanaltyHit!=0){
            MatchCompareView.MatchScoreInfo panaltyHit=new MatchCompareView.MatchScoreInfo();
            panaltyHit.centerText=ResourceUtils.getString(StringIds.freeThrowsMade);
            panaltyHit.rightText=guestPanaltyHit+"";
            panaltyHit.rightScore=guestPanaltyHit;
            panaltyHit.leftText=hostPanaltyHit+"";
            panaltyHit.leftScore=hostPanaltyHit;
            BasketballMatchStatistics sta= new BasketballMatchStatistics(panaltyHit);
            statistics.add(sta);
        }
        //篮板
        int guestRbnd=static_.guestRbnd;
        int hostRbnd=static_.hostRbnd;
        if(guestRbnd!=0||hostRbnd!=0){
            MatchCompareView.MatchScoreInfo threePointHit=new MatchCompareView.MatchScoreInfo();
            threePointHit.centerText=ResourceUtils.getString(StringIds.rebounds);
            threePointHit.rightText=guestRbnd+"";
            threePointHit.rightScore=guestRbnd;
            threePointHit.leftText=hostRbnd+"";
            threePointHit.leftScore=hostRbnd;
            BasketballMatchStatistics sta= new BasketballMatchStatistics(threePointHit);
            statistics.add(sta);
        }
        //前场篮板
        int guestRebnd=static_.guestOffensiveRebound;
        int hostRebnd=static_.hostOffensiveRebound;
        if(guestRebnd!=0||hostRebnd!=0){
            MatchCompareView.MatchScoreInfo rebnd=new MatchCompareView.MatchScoreInfo();
            rebnd.centerText=ResourceUtils.getString(StringIds.offensiveRebounds);
            rebnd.rightText=guestRebnd+"";
            rebnd.rightScore=guestRebnd;
            rebnd.leftText=hostRebnd+"";
            rebnd.leftScore=hostRebnd;
            BasketballMatchStatistics sta= new BasketballMatchStatistics(rebnd);
            statistics.add(sta);
        }
        //后场篮板
        int guestRebnd1=static_.guestDefensiveRebound;
        int hostRebnd1=static_.hostDefensiveRebound;
        if(guestRebnd1!=0||hostRebnd1!=0){
            MatchCompareView.MatchScoreInfo rebnd=new MatchCompareView.MatchScoreInfo();
            rebnd.centerText=ResourceUtils.getString(StringIds.defensiveRebounds);
            rebnd.rightText=guestRebnd1+"";
            rebnd.rightScore=guestRebnd1;
            rebnd.leftText=hostRebnd1+"";
            rebnd.leftScore=hostRebnd1;
            BasketballMatchStatistics sta= new BasketballMatchStatistics(rebnd);
            statistics.add(sta);
        }

        //助攻
        int guestAssists=static_.guestAssist;
        int hostAssists=static_.hostAssist;
        if(guestAssists!=0||hostAssists!=0){
            MatchCompareView.MatchScoreInfo assists=new MatchCompareView.MatchScoreInfo();
            assists.centerText=ResourceUtils.getString(StringIds.assists);
            assists.rightText=guestAssists+"";
            assists.rightScore=guestAssists;
            assists.leftText=hostAssists+"";
            assists.leftScore=hostAssists;
            BasketballMatchStatistics sta= new BasketballMatchStatistics(assists);
            statistics.add(sta);
        }

        //抢断
        int guestSteals=static_.guestSteal;
        int hostSteals=static_.hostSteal;
        if(guestSteals!=0||hostSteals!=0){
            MatchCompareView.MatchScoreInfo steals=new MatchCompareView.MatchScoreInfo();
            steals.centerText=ResourceUtils.getString(StringIds.steals);
            steals.rightText=guestSteals+"";
            steals.rightScore=guestSteals;
            steals.leftText=hostSteals+"";
            steals.leftScore=hostSteals;
            BasketballMatchStatistics sta= new BasketballMatchStatistics(steals);
            statistics.add(sta);
        }
        //盖帽
        int guestMz=static_.guestBlckSht;
        int hostMz=static_.hostBlckSht;
        if(guestMz!=0||hostMz!=0){
            MatchCompareView.MatchScoreInfo mz=new MatchCompareView.MatchScoreInfo();
            mz.centerText=ResourceUtils.getString(StringIds.blocks);
            mz.rightText=guestMz+"";
            mz.rightScore=guestMz;
            mz.leftText=hostMz+"";
            mz.leftScore=hostMz;
            BasketballMatchStatistics sta= new BasketballMatchStatistics(mz);
            statistics.add(sta);
        }
        //失误
        int guestShw=static_.guestTurnover;
        int hostShw=static_.hostTurnover;
        if(guestShw!=0||hostShw!=0){
            MatchCompareView.MatchScoreInfo shw=new MatchCompareView.MatchScoreInfo();
            shw.centerText=ResourceUtils.getString(StringIds.turnovers);
            shw.rightText=guestShw+"";
            shw.rightScore=guestShw;
            shw.leftText=hostShw+"";
            shw.leftScore= hostShw;
            BasketballMatchStatistics sta= new BasketballMatchStatistics(shw);
            statistics.add(sta);
        }

        //球权
        int guestBall=static_.guestPossessionRate;
        int hostBall=static_.hostPossessionRate;
        if(guestBall!=0||hostBall!=0){
            MatchCompareView.MatchScoreInfo ball=new MatchCompareView.MatchScoreInfo();
            ball.centerText=ResourceUtils.getString(StringIds.possession);
            ball.rightText=guestBall+"%";
            ball.rightScore=guestBall;
            ball.leftText=hostBall+"%";
            ball.leftScore= hostBall;
            BasketballMatchStatistics sta= new BasketballMatchStatistics(ball);
            statistics.add(sta);
        }

        // Published even when no row was added. After a successful load with non-null data,
        // observers always receive a list, possibly an empty one.
        statisticsData.setData(statistics);

    }

    public LiveDataWrap<BasketballScore> getScoreData() {
        return scoreData;
    }

}
