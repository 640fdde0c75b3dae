/*
 * Turns a raw schedule string into a HotMatchResponse by parsing it, enriching each match section
 * with followed state, static info and extended match data, and flattening the sections into one
 * list of hot match score beans. The three lookups are callback based, and the method blocks on a
 * latch after each so the maps are filled before enrichment. Sections are added in the order
 * finished, not started, going, unknown. The beans returned from the not-started enrichment are
 * folded into the going section.
 */
package scorelist;

import app.data.MatchRepository;
import app.log.Logger;
import app.match.parse.ScheduleParser;
import app.matchdata.FollowCache;
import app.matchdata.MatchIdCache;
import app.matchdata.MatchStaticInfoCache;

import android.text.TextUtils;

import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.data.response.HotMatchResponse;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayResponse;
import com.fenlelia.vip.baselib.entity.FollowedEntity;
import com.fenlelia.vip.baselib.entity.MatchExtendsEntity;
import com.fenlelia.vip.baselib.entity.MatchStaticInfoEntity;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.manager.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;

public class HotMatchResponseMapper implements Function<String, HotMatchResponse> {


    @Override
    public HotMatchResponse apply(String s) throws Exception {
        Logger.debug("hot-->" + " response--apply HotMatchResponse start");
        MatchScheduleTodayResponse scheduleResponse = null;
        // A null or empty string skips parsing, leaving scheduleResponse null.
        if (!TextUtils.isEmpty(s)) {
            ScheduleParser scheduleParser = new ScheduleParser(s);
            scheduleResponse = scheduleParser.parse();
        }
        HotMatchResponse hotMatchResponse;
        List<MatchScheduleListItemBean> uncoming = null;
        Logger.debug("hot-->" + " response--apply HotMatchResponse json");
        hotMatchResponse = new HotMatchResponse();
        // Callers always get a non-null matches list, even when parsing yields nothing.
        if (scheduleResponse == null) {
            hotMatchResponse.matches = new ArrayList<>();
            return hotMatchResponse;
        }
        hotMatchResponse.matchIds = scheduleResponse.matchIds;
        hotMatchResponse.matches = new ArrayList<>();
        hotMatchResponse.matchIds = scheduleResponse.matchIds;
        {
            // 填充关注和实体
            HashMap<Integer, FollowedEntity>[] followedHolder = new HashMap[]{null};
            // These single-element arrays let the anonymous callbacks store results in variables
            // they can only capture as effectively final.
            final HashMap<Integer, MatchStaticInfoEntity>[] holder = new HashMap[]{null};
            String accountId = null;
            String deviceId = null;
            // A logged-in user's follows are looked up by account id; otherwise only the device id
            // is fetched and used.
            if (UserSession.getUserInfo() != null) {
                accountId = RequestApi.getUidStr();
            } else {
                deviceId = RequestApi.getDeviceId();
            }
            // Each callback counts down on success and on error, so await returns once the
            // callback fires; a success with a null or empty map leaves followedHolder[0] null.
            final CountDownLatch latch = new CountDownLatch(1);
            if (!TextUtils.isEmpty(accountId)) {
                FollowCache.fetchAccountFollowedMap(scheduleResponse.matchIds, accountId, new MatchRepository.Callback2<HashMap<Integer, FollowedEntity>>() {
                    @Override
                    public void onSuccess(HashMap<Integer, FollowedEntity> map) {
                        if (map != null && map.size() > 0) {
                            followedHolder[0] = map;
                        }
                        latch.countDown();
                    }

                    @Override
                    public void onError(Exception e) {
                        latch.countDown();
                    }
                });
            } else {
                FollowCache.fetchFollowedMap(scheduleResponse.matchIds, deviceId, new MatchRepository.Callback2<HashMap<Integer, FollowedEntity>>() {
                    @Override
                    public void onSuccess(HashMap<Integer, FollowedEntity> map) {
                        if (map != null && map.size() > 0) {
                            followedHolder[0] = map;
                        }
                        latch.countDown();
                    }

                    @Override
                    public void onError(Exception e) {
                        latch.countDown();
                    }
                });
            }
            // This wait and the static info wait below have no timeout, so the thread stays
            // blocked until the respective callback runs.
            latch.await();
            final CountDownLatch latch2 = new CountDownLatch(1);
            // Pre-set to an empty map and reset to one on error, so holder[0] is never null when
            // enrichment runs.
            holder[0] = new HashMap<>();
            MatchStaticInfoCache.loadStaticInfoMap(scheduleResponse.matchIds, new MatchRepository.Callback2<HashMap<Integer, MatchStaticInfoEntity>>() {
                @Override
                public void onSuccess(HashMap<Integer, MatchStaticInfoEntity> map) {
                    if (map != null && !map.isEmpty()) {
                        holder[0] = map;
                    }
                    latch2.countDown();
                }

                @Override
                public void onError(Exception e) {
                    holder[0] = new HashMap<>();
                    latch2.countDown();
                }
            });
            latch2.await();
            final HashMap<Integer, MatchExtendsEntity>[] holder1 = new HashMap[1];
            final CountDownLatch latch1 = new CountDownLatch(1);
            MatchIdCache.loadMatches(scheduleResponse.matchIds, new MatchRepository.Callback2<HashMap<Integer, MatchExtendsEntity>>() {
                @Override
                public void onSuccess(HashMap<Integer, MatchExtendsEntity> value) {
                    holder1[0] = value;
                    latch1.countDown();
                }

                @Override
                public void onError(Exception e) {
                    latch1.countDown();
                }
            });
            // Extended data is waited on for at most two seconds; on timeout or error holder1[0]
            // stays null and enrichment proceeds without it.
            latch1.await(2, TimeUnit.SECONDS);
            // 已结束
            if (scheduleResponse.getFinished() != null) {
                // Finished matches are enriched and added first, each converted by
                // buildHotMatchScoreBean.
                ScheduleTodayFunction.enrichMatches(scheduleResponse.getFinished().getMatches(), followedHolder[0], holder[0], holder1[0], true);
                if (scheduleResponse.getFinished().matches != null) {
                    for (MatchScheduleListItemBean matchScheduleListItemBean : scheduleResponse.getFinished().matches) {
                        hotMatchResponse.matches.add(hotMatchResponse.buildHotMatchScoreBean(matchScheduleListItemBean));
                    }
                }
            }
            // 未开始
            if (scheduleResponse.getUncoming() != null && scheduleResponse.getUncoming().matches != null && scheduleResponse.getUncoming().matches.size() > 0) {

                // The list returned for not-started matches is kept in uncoming; its size is taken
                // off this section's count and added to the going count below. For example, a
                // count of 10 with 2 returned beans becomes 8 here, and a going count of 5 becomes
                // 7.
                List<MatchScheduleListItemBean> beans = ScheduleTodayFunction.enrichMatches(scheduleResponse.getUncoming().getMatches(), followedHolder[0], holder[0], holder1[0], true);
                uncoming = beans;
                scheduleResponse.getUncoming().setCount(scheduleResponse.getUncoming().getCount() - beans.size());

                if (scheduleResponse.getUncoming().matches != null) {
                    for (MatchScheduleListItemBean matchScheduleListItemBean : scheduleResponse.getUncoming().matches) {
                        hotMatchResponse.matches.add(hotMatchResponse.buildHotMatchScoreBean(matchScheduleListItemBean));
                    }
                }
            }
            // 进行中
            if (scheduleResponse.getGoing() != null && scheduleResponse.getGoing().matches != null && scheduleResponse.getGoing().matches.size() > 0) {
                // Going matches are enriched before the not-started beans are appended, so those
                // beans are not enriched a second time in this call.
                ScheduleTodayFunction.enrichMatches(scheduleResponse.getGoing().getMatches(), followedHolder[0], holder[0], holder1[0], true);

                if (uncoming != null) {
                    scheduleResponse.getGoing().setCount(scheduleResponse.getGoing().getCount() + uncoming.size());
                    // The returned not-started beans join the going section's matches before that
                    // section is converted, so they are listed with the going matches.
                    scheduleResponse.getGoing().getMatches().addAll(uncoming);
                }


                if (scheduleResponse.getGoing().matches != null) {
                    for (MatchScheduleListItemBean matchScheduleListItemBean : scheduleResponse.getGoing().matches) {
                        hotMatchResponse.matches.add(hotMatchResponse.buildHotMatchScoreBean(matchScheduleListItemBean));
                    }
                }
            } else if (uncoming != null) {
                // No going section, so the started matches held back above are listed alone.
                for (MatchScheduleListItemBean matchScheduleListItemBean : uncoming) {
                    hotMatchResponse.matches.add(hotMatchResponse.buildHotMatchScoreBean(matchScheduleListItemBean));
                }
            }
            // Matches of unknown status, when present, are enriched and appended last.
            if (scheduleResponse.getUnknown() != null && scheduleResponse.getUnknown().matches != null && scheduleResponse.getUnknown().matches.size() > 0) {
                ScheduleTodayFunction.enrichMatches(scheduleResponse.getUnknown().getMatches(), followedHolder[0], holder[0], holder1[0], true);
                if (scheduleResponse.getUnknown().matches != null) {
                    for (MatchScheduleListItemBean matchScheduleListItemBean : scheduleResponse.getUnknown().matches) {
                        hotMatchResponse.matches.add(hotMatchResponse.buildHotMatchScoreBean(matchScheduleListItemBean));
                    }
                }
            }
        }
        Logger.debug("hot-->" + " response--apply HotMatchResponse end");

        return hotMatchResponse;
    }
}
