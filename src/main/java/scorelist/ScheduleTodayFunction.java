/*
 * Converts the raw today-schedule string into a MatchScheduleTodayResponse and enriches every
 * match before it reaches the stream. After parsing, apply blocks for up to three seconds on the
 * follow lookup, and then for up to three seconds on the static-info and extends loads; these
 * report through callbacks into one-element array holders. enrichMatches then fills focus, cached
 * info, scores and push state into the finished, upcoming, going and unknown sections, in that
 * order. Upcoming matches whose start time has passed are pulled out and appended to the going
 * section, with both counts adjusted, and a response without data comes back flagged empty.
 */
package scorelist;

import app.data.MatchRepository;

import android.text.TextUtils;

import com.fenlelia.vip.baselib.data.match.ConstantStatusCode;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayResponse;
import com.fenlelia.vip.baselib.data.response.MathScheduleTodayResponseItem;
import com.fenlelia.vip.baselib.entity.FollowedEntity;
import com.fenlelia.vip.baselib.entity.MatchExtendsEntity;
import com.fenlelia.vip.baselib.entity.MatchStaticInfoEntity;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty.data.DispatchPushEvent;

import app.log.Logger;
import app.match.parse.ScheduleParser;
import app.match.score.ScoreCacheManager;
import app.matchdata.FollowCache;
import app.matchdata.MatchFlagCache;
import app.matchdata.MatchIdCache;
import app.matchdata.MatchStaticInfoCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ScheduleTodayFunction implements io.reactivex.functions.Function<String, MatchScheduleTodayResponse> {
    /**
     * When true, apply sets the MatchFlagCache flag for syncType after the cached data has been
     * awaited.
     */
    private boolean forceRefresh=false;
    /**
     * Picks the MatchFlagCache slot; a value of 1 also makes apply switch off ScoreCacheManager's
     * enabled field when it finishes.
     */
    private  int syncType;
    public ScheduleTodayFunction(boolean forceRefresh,int syncType){
        this.forceRefresh=forceRefresh;
        this.syncType=syncType;
    }
    @Override
    public MatchScheduleTodayResponse apply(String string) throws Exception {
        Logger.debug("scorelist--> MatchScheduleTodayResponse, apply start");
        MatchScheduleTodayResponse response = null;
        try {
            if (!TextUtils.isEmpty(string)) {
                // An empty string leaves response null, which skips all enrichment and ends as an
                // empty-flagged response below.
                response = new ScheduleParser(string).parse();
            }
            if (response != null) {
                HashMap<Integer, FollowedEntity> followMap = fetchFollowed(response.matchIds);
                // One-element arrays let the anonymous callbacks hand results back; a slot stays
                // null if its load fails or has not answered in time.
                final HashMap<Integer, MatchStaticInfoEntity>[] staticInfoMap = new HashMap[]{null};
                final HashMap<Integer, MatchExtendsEntity>[] matchExtendsMap = new HashMap[]{null};
                // Each callback counts down on success or error, so the wait ends as soon as both
                // loads have reported.
                CountDownLatch latch = new CountDownLatch(2);
                MatchStaticInfoCache.loadStaticInfoMap(response.matchIds, new MatchRepository.Callback2<HashMap<Integer, MatchStaticInfoEntity>>() {
                    @Override
                    public void onSuccess(HashMap<Integer, MatchStaticInfoEntity> entities) {
                        staticInfoMap[0] = entities;
                        latch.countDown();
                    }

                    @Override
                    public void onError(Exception e) {
                        latch.countDown();
                    }
                });
                MatchIdCache.loadMatches(response.matchIds, new MatchRepository.Callback2<HashMap<Integer, MatchExtendsEntity>>() {
                    @Override
                    public void onSuccess(HashMap<Integer, MatchExtendsEntity> entities) {
                        matchExtendsMap[0] = entities;
                        latch.countDown();
                    }

                    @Override
                    public void onError(Exception e) {
                        latch.countDown();
                    }
                });
                // On timeout the code carries on with whatever maps have arrived; enrichMatches
                // skips a map that is still null, so those matches just lack that data.
                if (!latch.await(3, TimeUnit.SECONDS)) {
                    Logger.warn("scorelist--> Timeout while waiting for async data.");
                }
                Logger.debug("scorelist--> MatchScheduleTodayResponse, apply query");

                if(forceRefresh){
                    MatchFlagCache.setFlag(syncType, true);
                }
                List<MatchScheduleListItemBean> todayListHistory = null;
                if(null!=response.getFinished()){
                    todayListHistory=response.getFinished().getMatches();
                    enrichMatches(todayListHistory, followMap, staticInfoMap[0], matchExtendsMap[0], forceRefresh);
                }

                MathScheduleTodayResponseItem   uncoming=response.getUncoming();
                List<MatchScheduleListItemBean> todayListUncome = null;
                List<MatchScheduleListItemBean> lostList = null;
                if(null!=uncoming){
                    todayListUncome=uncoming.getMatches();
                    // Only this call's removed list is kept: upcoming matches already marked as
                    // started and taken out of todayListUncome.
                    lostList=enrichMatches(todayListUncome, followMap, staticInfoMap[0], matchExtendsMap[0], forceRefresh);
                  int oldcount=uncoming.getCount();
                     // Example: a count of 10 with 2 started matches becomes 8. enrichMatches
                     // never returns null, so size() is safe here.
                     uncoming.setCount(oldcount-lostList.size());
                }

                List<MatchScheduleListItemBean> todayListGoing = null;
                List<MatchScheduleListItemBean> todayListUnknow = null;
                MathScheduleTodayResponseItem   going=response.getGoing();
                if(null!=going){
                    todayListGoing=going.getMatches();
                    // Going matches are enriched before the moved ones are appended, so the moved
                    // ones, already enriched in the upcoming pass, are not processed twice.
                    enrichMatches(todayListGoing, followMap, staticInfoMap[0], matchExtendsMap[0], forceRefresh);
                    // matches that have already started move from upcoming to going
                    if(null!=lostList){
                        // Continuing the example, a going count of 5 becomes 7, and the two
                        // matches join the end of its list.
                        going.setCount(going.getCount()+lostList.size());
                        going.getMatches().addAll(lostList);
                    }
                }else if(null!=lostList && !lostList.isEmpty()){
                    // no going section yet, so the started matches make one
                    response.setGoing(new MathScheduleTodayResponseItem(lostList.size(), lostList, null));
                }

                MathScheduleTodayResponseItem   unkowon=response.getUnknown();
                if(null!=unkowon){
                    todayListUnknow=unkowon.getMatches();
                    enrichMatches(todayListUnknow, followMap, staticInfoMap[0], matchExtendsMap[0], forceRefresh);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("scorelist--> MatchListResponseFunction, e=" + e);
        }finally {
            // Placed in finally, so the switch is cleared for syncType 1 even when parsing or
            // enrichment threw.
            if (1==syncType){
                ScoreCacheManager.getInstance().enabled=false;
            }
        }

        if(response==null){
            response = new MatchScheduleTodayResponse();
            response.setEmpty(true);
        }

        // A parsed response that reports no data is also flagged empty, so callers see one empty
        // shape in both cases.
        if(!response.hasData()){
            response.setEmpty(true);
        }

        Logger.debug("scorelist--> MatchScheduleTodayResponse, apply end ");

        return response;
    }

    /**
     * Fills follow state, cached info and scores into the matches, and takes
     * scheduled matches whose start time has passed out of the list.
     *
     * @return removed list
     */
    public static List<MatchScheduleListItemBean> enrichMatches(List<MatchScheduleListItemBean> mScheduleListItems, HashMap<Integer, FollowedEntity> followMap, HashMap<Integer, MatchStaticInfoEntity> staticInfoMap, HashMap<Integer, MatchExtendsEntity> matchExtrendsMap, boolean forceRefresh) {
        // Always returns a list, empty when the input is null or empty, so callers can size it
        // without a null check.
        List<MatchScheduleListItemBean> toRemovedList = new ArrayList<MatchScheduleListItemBean>();
        if (mScheduleListItems != null && !mScheduleListItems.isEmpty()) {
            long now = System.currentTimeMillis();
            for (MatchScheduleListItemBean item : mScheduleListItems) {
                fillScores(item);
                // With no follow map the item's focus is left as it was; with one, focus is 1 only
                // when the match id is found in it.
                if (followMap != null) {
                    FollowedEntity followed = followMap.get(item.getMatchId());
                    if (followed != null) {
                        item.setFocus(1);
                    } else {
                        item.setFocus(0);
                    }
                }

                // matchTime is compared with the epoch-millisecond clock. An item still at status
                // 1 after its start is set to status 2 with the sport's first-period status code
                // and is collected for removal.
                if (item.getMatchTime() < now && item.getStatus() == 1) {
                    item.setStatus(2);
                    item.setStatusCode(ConstantStatusCode.getFirstPeriodStatus(item.getSportType()));
                    toRemovedList.add(item);
                }

                // Either cache map is null when its load failed or timed out; that data is then
                // simply not applied.
                if(null!=staticInfoMap){
                    MatchStaticInfoEntity matchStaticInfoEntity=  staticInfoMap.get(item.matchId);
                    if(null!=matchStaticInfoEntity){
                        MatchDataBinder.applyStaticInfo(matchStaticInfoEntity,item);
                    }
                }
                if(null!=matchExtrendsMap){
                    MatchExtendsEntity matchExtendsEntity=  matchExtrendsMap.get(item.matchId);
                    if(null!=matchExtendsEntity){
                        MatchDataBinder.applyExtends(matchExtendsEntity,item);
                    }
                }

                // Sport-specific score handling runs after the cached data is applied. Only type 1
                // also queues a ScoreCacheManager task, passing the manager's current enabled
                // field.
                if( item.getSportType()==1){
                    MatchScoreUtils.applyPsAndFootballScores(item);
                    ScoreCacheManager.getInstance().addTask(item,ScoreCacheManager.getInstance().enabled);
                }else if(item.getSportType()==2){
                    MatchScoreUtils.applyMatchStatus(item);
                    MatchScoreUtils.applyPsAndBasketballScores(item);
                }else if(item.getSportType()==5){
                    MatchScoreUtils.applyTennisScore(item);
                }else if(item.getSportType()==3){
                     MatchScoreUtils.applyBaseballScore(item);
                }

                if(DispatchPushEvent.isMatches(item.getSportType(),item.getMatchId())){
                    DispatchPushEvent.proxyDispatchPushEvent(item);
                }
            }
            // Removal waits until after the loop, because removing from the list during the
            // for-each would fail with ConcurrentModificationException on lists such as ArrayList.
            if (!mScheduleListItems.isEmpty() && !toRemovedList.isEmpty()) {
                mScheduleListItems.removeAll(toRemovedList);
            }
        }
        return toRemovedList;
    }

    /**
     * fill scores for item
     */
    static   void fillScores(MatchScheduleListItemBean item) {
        // Only sport type 2 has its scores recomputed; each side reads only its own field, so the
        // order of the two calls does not matter.
        if (item.sportType == 2) {
            item.guestTeamScore = computeScore(false, item);
            item.hostTeamScore = computeScore(true, item);
        }
    }

    /**
     * return the score of the item
     *
     * @param isHostTeamScore = true host team score
     */
    static    int computeScore(boolean isHostTeamScore, MatchScheduleListItemBean item) {
        // The result is the larger of the current period score and the score already stored on the
        // item, so the period never lowers it. Example: period team1 of 3 and hostTeamScore of 5
        // give 5; with no period, the start value 0 is compared with the stored score.
        int score = 0;
        if (item != null) {

            MatchScheduleTodayPeriodBean period = item.period;
            if (period != null && period.getCurrent() != null) {
                MatchScheduleTodayPeriodItemScoreBean score2 = period.getCurrent();
                score =isHostTeamScore ? score2.getTeam1() : score2.getTeam2();
            }
            int localScore = isHostTeamScore ? item.hostTeamScore : item.guestTeamScore;
            score = score < localScore ? localScore : score;
        }
        return score;
    }

    // looks up followed matches by user id when logged in, else by device id; waits at most 3 seconds
    private HashMap<Integer, FollowedEntity> fetchFollowed(ArrayList<Integer> matchIds) {
        String userId;
        String deviceId;
        // A logged-in session queries by user id only, otherwise by device id only. If the user id
        // comes back empty, the device branch runs with a null device id.
        if (UserSession.getUserInfo() != null) {
            userId = RequestApi.getUidStr();
            deviceId = null;
        } else {
            deviceId = RequestApi.getDeviceId();
            userId = null;
        }
        final HashMap<Integer, FollowedEntity>[] followedMap = new HashMap[]{null};
        final CountDownLatch latch = new CountDownLatch(1);
        if (!TextUtils.isEmpty(userId)) {
            FollowCache.fetchAccountFollowedMap(matchIds, userId, new MatchRepository.Callback2<HashMap<Integer, FollowedEntity>>() {
                @Override
                public void onSuccess(HashMap<Integer, FollowedEntity> resultData) {
                    // An empty result is kept as null, which makes enrichMatches leave every focus
                    // value untouched.
                    if (resultData != null && resultData.size() > 0) {
                        followedMap[0] = resultData;
                    }
                    latch.countDown();
                }

                @Override
                public void onError(Exception e) {
                    latch.countDown();
                }
            });
        } else {
            FollowCache.fetchFollowedMap(matchIds, deviceId, new MatchRepository.Callback2<HashMap<Integer, FollowedEntity>>() {
                @Override
                public void onSuccess(HashMap<Integer, FollowedEntity> resultData) {
                    if (resultData != null && resultData.size() > 0) {
                        followedMap[0] = resultData;
                    }
                    latch.countDown();
                }

                @Override
                public void onError(Exception e) {
                    latch.countDown();
                }
            });
        }
        try {
            // The await result is ignored: after three seconds the method returns whatever the
            // holder has, possibly null.
            latch.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag that the caught exception cleared, so the calling thread
            // still sees it.
            Thread.currentThread().interrupt();
        }
        return followedMap[0];
    }
}
