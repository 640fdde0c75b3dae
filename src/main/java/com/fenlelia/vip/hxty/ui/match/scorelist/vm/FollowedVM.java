/*
 * Drives the followed-matches screen. It follows and unfollows single matches through the HTTP API
 * and loads the list of followed matches, posting each outcome to its LiveDataWrap fields. Loading
 * sends either the logged-in uid or, without a session, the device id under the userId parameter.
 * handleScheduleList then post-processes the list on an executor thread before it is delivered on
 * the main thread. That step patches odds and team names, waits up to three seconds for
 * follow-cache lookups, uploads missing follow records and syncs the follow list.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.baselib.data.match.FollowedResultBean;
import com.fenlelia.vip.baselib.data.match.MatchEventBean;
import com.fenlelia.vip.baselib.data.match.MatchOdsItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.entity.FollowedEntity;
import com.fenlelia.vip.baselib.entity.MatchStaticInfoEntity;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty.data.FollowedHttpApi;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchEventListResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListExtendsResponse;

import app.data.MatchRepository;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.matchdata.FollowCache;
import app.matchdata.MatchStaticInfoCache;

import net.welrolor.ApiResponse2;

import app.match.parse.MatchEventParser;

import rxhttp.RxHttp;

import app.match.score.MatchEventCache;
import app.match.score.MatchPromptManager;
import app.match.score.ScoreEventHub;

import scorelist.FollowedBindConsumer;
import scorelist.LoadingType;
import scorelist.MatchDataBinder;

import app.state2.EmptyHolder;
import app.state2.NumberFormats;

import capture.store.ExecutorHolder;

import app.util.TaskExecutor;

public class FollowedVM extends BaseViewModel {

    private FollowedHttpApi httpApi = new FollowedHttpApi();

    /**
     * Receives a FollowedResultBean after a successful follow. On failure it receives the match
     * id, message and sport type instead.
     */
    public LiveDataWrap<FollowedResultBean> followedLiveData = new LiveDataWrap<>();
    /**
     * Carries the match id after a successful unfollow, or the error code on failure, with the
     * sport type as extra in both cases.
     */
    public LiveDataWrap<Integer> cancelLiveData = new LiveDataWrap<>();
    public LiveDataWrap<MatchListExtendsResponse> extendsLiveData = new LiveDataWrap<>();
    /**
     * Carries the processed followed-match list, tagged with the LoadingType of the request that
     * produced it.
     */
    public LiveDataWrap<List<MatchScheduleListItemBean>> scheduleLiveData = new LiveDataWrap<>();

    public FollowedVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Follows one match for the given username. On success, the parsed event data for that match
     * is cached and posted together with the id, sport type, time and status passed in.
     */
    public void addFollowed(final int matchId, final int sportType, String username, final long matchTime, final int matchStatus) {
        EmptyHolder.EmptyState companion = EmptyHolder.settings;
        // Only sport types 1 and 2 register the match time with the prompt manager; other sports
        // go straight to the request.
        if (sportType == 1 || sportType == 2) {
            MatchPromptManager.getInstance().onTimeChanged(matchId, matchTime);
        }
        addDisposable(httpApi.addFollowed4User(matchId, sportType, username, new OwnerResultCallback<ApiResponse2<List<String>>>(getLifecycleOwner()) {
            @Override
            public void onSuccess(ApiResponse2<List<String>> listApiResponse2) {
                FollowedResultBean resultBean = new FollowedResultBean();
                // The server answers with raw strings, which buildMatchEvent parses, keeping only
                // this match's event.
                resultBean.matchEventBean = buildMatchEvent(matchId, listApiResponse2.getData());

                resultBean.matchId = matchId;
                resultBean.sportType = sportType;
                resultBean.machtTime = matchTime;
                resultBean.matchStatus = matchStatus;
                // 缓存
                MatchEventCache.getInstance().putEvent(resultBean.matchEventBean);
                followedLiveData.postData(resultBean);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Passes the match id rather than the error code as the first argument, with the
                // message and sport type.
                followedLiveData.setFailureWithExtra(matchId, msg, sportType);
            }
        }));
    }

    public void cancelFollowed(final int matchId, final int sportType) {
        EmptyHolder.EmptyState companion = EmptyHolder.settings;
        if (sportType == 1 || sportType == 2) {
            // Sends -1L in place of a match time for the match being unfollowed.
            MatchPromptManager.getInstance().onTimeChanged(matchId, -1L);
        }

        addDisposable(httpApi.cancelFollowed4User(matchId, sportType, new OwnerResultCallback<ApiResponse2<String>>(getLifecycleOwner()) {
            @Override
            public void onSuccess(ApiResponse2<String> stringApiResponse2) {
                cancelLiveData.setDataWithExtra(matchId, sportType);
            }

            @Override
            public void onFailed(int code, String msg) {
                cancelLiveData.setFailureWithExtra(code, msg, sportType);
            }
        }));
    }

    /**
     * Follow record keyed by device, with a blank userId. Ids are stored as strings, so matchId 42
     * becomes "42".
     */
    @NonNull
    final FollowedEntity buildDeviceFollowEntity(int matchId, int sportType, String deviceId) {
        FollowedEntity entity = new FollowedEntity();
        entity.setSportType(sportType + "");
        entity.setUserId("");
        entity.setDeviceId(deviceId);
        entity.setMatchId(matchId + "");
        return entity;
    }

    /**
     * Same record shape keyed by user, with a blank deviceId.
     */
    @NonNull
    final FollowedEntity buildUserFollowEntity(int matchId, int sportType, String userId) {
        FollowedEntity entity = new FollowedEntity();
        entity.setSportType(sportType + "");
        entity.setUserId(userId);
        entity.setDeviceId("");
        entity.setMatchId(matchId + "");
        return entity;
    }

    /**
     * Looks up the account's cached follow record for one match and, when none exists, adds a new
     * one to the shared list for later upload. The latch is counted down on both success and
     * error, so each bean releases the waiting thread in handleScheduleList exactly once.
     */
    private void followUserMatch(MatchScheduleListItemBean bean, String userId, List followEntities, CountDownLatch latch) {
        FollowCache.fetchAccountFollowedEntity(bean.getMatchId(), bean.getSportType(), userId, new MatchRepository.Callback2<FollowedEntity>() {
            @Override
            public void onSuccess(FollowedEntity entity) {

                if (entity == null) {
                    FollowedEntity userEntity = buildUserFollowEntity(bean.getMatchId(), bean.getSportType(), userId);
                    // Locking on the shared list guards against several lookups adding to it at
                    // once.
                    synchronized (followEntities) {
                        followEntities.add(userEntity);
                    }
                }
                latch.countDown();
            }

            @Override
            public void onError(Exception e) {
                latch.countDown();
            }
        });
    }

    /**
     * Device counterpart of followUserMatch, following the same latch and shared-list rules.
     */
    private void followDeviceMatch(MatchScheduleListItemBean bean, String deviceId, List followEntities, CountDownLatch latch) {
        FollowCache.fetchFollowedEntity(bean.getMatchId(), bean.getSportType(), deviceId, new MatchRepository.Callback2<FollowedEntity>() {
            @Override
            public void onSuccess(FollowedEntity followedEntity) {

                if (followedEntity == null) {
                    FollowedEntity entity = buildDeviceFollowEntity(bean.getMatchId(), bean.getSportType(), deviceId);

                    synchronized (followEntities) {
                        followEntities.add(entity);
                    }
                }
                latch.countDown();
            }

            @Override
            public void onError(Exception e) {
                latch.countDown();
            }
        });

    }

    /**
     * Convenience entry that forwards requestTime as the sort type and sends no date filter.
     */
    public void loadFollowed(int sportId, int requestTime, int page, LoadingType type) {
        this.loadFollowedMatches(sportId, requestTime, page, type, "");
    }

    public void loadFollowedMatches(final int sportType, int sortType, int page, final LoadingType type, String date) {
        String userId;
        String deviceId;
        HashMap<String, Object> params = new HashMap<>();

        // The date parameter is added only when non-empty; loadFollowed passes "", so no date is
        // sent.
        if (!TextUtils.isEmpty(date)) {
            params.put("date", date);
        }

        params.put("sportType", String.valueOf(sportType));
        userId = "";
        params.put("page", "");

        params.put("sortType", String.valueOf(sortType));
        // With a session, userId holds the uid and deviceId stays empty. Otherwise the device id
        // goes under the same userId key. handleScheduleList chooses its path by which of the two
        // is non-empty.
        if (UserSession.getUserInfo() != null) {
            userId = RequestApi.getUidStr();
            params.put("userId", userId);
            deviceId = "";
        } else {
            deviceId = RequestApi.getDeviceId();
            params.put("userId", deviceId);
        }
        final String followUserId = userId;
        final String followDeviceId = deviceId;

        // handleScheduleList runs inside map, before observeOn, so its blocking latch wait happens
        // on the executor thread, not the main thread.
        com.rxjava.rxlife.ObservableLife<List> observableLife = httpApi.getApi(RxHttp.get(RequestApi.getBaseUrl() + FollowedHttpApi.MATCH_ATTENTION))//
                .addAll(params)//
                .asResponseList(MatchScheduleListItemBean.class)//
                .subscribeOn(ExecutorHolder.getExecutor())//
                .map(list -> handleScheduleList(followUserId, followDeviceId, sportType, list))//
                .observeOn(AndroidSchedulers.mainThread())//
                .as(com.rxjava.rxlife.RxLife.asOnMain(this));
        // Results go to scheduleLiveData through onScheduleLoaded. Errors go to a
        // FollowedBindConsumer built with this view model and the loading type.
        addDisposable(observableLife.subscribe(list -> onScheduleLoaded(type, list), new FollowedBindConsumer(this, type)));
    }

    /**
     * Post-processes the server list in place and returns the same list. A null list instead
     * deletes the cached follow records for that user or device and sport.
     */
    private List handleScheduleList(String userId, String deviceId, int sportType, List list) throws Exception {
        if (list != null) {
            for (MatchScheduleListItemBean bean : (List<MatchScheduleListItemBean>) (list)) {
                MatchOdsItemBean oddsItemBean;
                // Only the _1 and _121 entries get their ovalueSlash passed through
                // NumberFormats.negate; other odds stay as received.
                if (bean.getOds() != null) {
                    oddsItemBean = bean.getOds()._1;
                    if (oddsItemBean != null)
                        oddsItemBean.ovalueSlash = NumberFormats.negate(oddsItemBean.ovalueSlash);
                    oddsItemBean = bean.getOds()._121;
                    if (oddsItemBean != null)
                        oddsItemBean.ovalueSlash = NumberFormats.negate(oddsItemBean.ovalueSlash);
                }

            }

            final List followEntities = new ArrayList();
            final List<String> matchIds = new ArrayList<>();
            final List<Integer> matchIdInts = new ArrayList<>();

            final List<Runnable> list11 = new ArrayList<>();

            // Holds one count per bean, each released by a lookup callback. An empty list gives a
            // count of zero, so await returns at once.
            final CountDownLatch latch = new CountDownLatch(list.size());
            for (MatchScheduleListItemBean bean : (List<MatchScheduleListItemBean>) (list)) {

                // 缓存的历史数据
                if (bean.sportType == 1) {
                    // For sport type 1, the hub keeps soft references to earlier beans. A cleared
                    // reference returns null from get and is skipped.
                    SoftReference<MatchScheduleListItemBean> ref = (SoftReference) ScoreEventHub.getInstance().getMatchRefs().get(bean.matchId);
                    if (ref != null) {
                        MatchScheduleListItemBean cacheBean = ref.get();
                        // Cached penalty and incrementBean fill only the fields the fresh bean
                        // lacks, so server values take precedence.
                        if (bean.penalty == null && cacheBean != null) {
                            bean.penalty = cacheBean.penalty;
                        }
                        if (bean.incrementBean == null && cacheBean != null) {
                            bean.incrementBean = cacheBean.incrementBean;
                        }
                    }
                }

                // A non-empty full team name replaces the short name; an empty one leaves the
                // short name unchanged.
                String hostFullName = bean.hostTeamFullName;
                String guestFullName = bean.guestTeamFullName;
                if (!TextUtils.isEmpty(hostFullName)) {
                    bean.hostTeamName = hostFullName;
                }
                if (!TextUtils.isEmpty(guestFullName)) {
                    bean.guestTeamName = guestFullName;
                }
                matchIds.add(String.valueOf(bean.matchId));
                matchIdInts.add(bean.matchId);

                // The lookups are only collected here and are started together after the loop.
                if (!TextUtils.isEmpty(userId)) {

                    list11.add(() -> {
                        followUserMatch(bean, userId, followEntities, latch);
                    });
                } else {
                    list11.add(() -> {
                        followDeviceMatch(bean, deviceId, followEntities, latch);
                    });
                }
                // Every bean in the response is marked with focus 1.
                bean.setFocus(1);
            }

            TaskExecutor.getInstance().executeAll(list11);

            // Waits at most three seconds. After a timeout or an interrupt, the code continues
            // with whatever entities were added so far.
            try {
                latch.await(3, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Only follow records missing from the cache are uploaded, in one batch.
            if (!followEntities.isEmpty()) {
                FollowCache.uploadFollowed(followEntities);
            }

            // Passes every returned match id together with the current user or device and the
            // sport type.
            FollowCache.syncFollowList(userId, deviceId, sportType, matchIds);

            // Static info is matched to beans by matchId and applied through MatchDataBinder;
            // beans with no entry are left alone.
            MatchStaticInfoCache.loadStaticInfoMap(matchIdInts, new MatchRepository.Callback2<HashMap<Integer, MatchStaticInfoEntity>>() {
                @Override
                public void onSuccess(HashMap<Integer, MatchStaticInfoEntity> staticInfoMap) {
                    for (MatchScheduleListItemBean bean : (List<MatchScheduleListItemBean>) (list)) {
                        MatchStaticInfoEntity entity = staticInfoMap.get(bean.matchId);
                        if (entity != null) {
                            MatchDataBinder.applyStaticInfo(entity, bean);
                        }
                    }

                }

                // A failed static-info load leaves the beans as they are.
                @Override
                public void onError(Exception e) {

                }
            });
        }else{
            // With no list, the user's or the device's cached follows for this sport are deleted.
            if(!TextUtils.isEmpty(userId))
                FollowCache.deleteFollowedSport(userId, sportType);
            else
                FollowCache.deleteFollowedMatch(deviceId, sportType);
        }

        return list;
    }

    private void onScheduleLoaded(LoadingType type, List list) throws Exception {
        scheduleLiveData.setDataWithExtra(list, type);
    }

    private void onScheduleError(LoadingType type, ErrorInfo error) throws Exception {
        scheduleLiveData.setFailureWithExtra(error.getErrorCode(), error.getErrorMsg(), type);
    }

    /**
     * Static bridge that lets code outside this class invoke the private error handler. Any
     * throwable it raises is rethrown unchanged through sneakyThrow.
     */
    public static void handleScheduleError(FollowedVM vm, LoadingType type, ErrorInfo error) {
        try {
            vm.onScheduleError(type, error);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    //只拉取当前添加的比赛数据
    private MatchEventBean buildMatchEvent(int matchId, List<String> list) {
        // Defaults to an empty bean, so callers get a non-null value when the response list is
        // null or parsing yields no data.
        MatchEventBean eventBean = new MatchEventBean();

        if (list != null) {
            MatchEventParser mp = new MatchEventParser(list);

            MatchEventListResponse response = mp.parse();

            if (response != null && response.dataList != null) {
                // Replaces the default with the dataList entry looked up by the followed match id.
                eventBean = response.dataList.get(matchId);
            }
        }
        return eventBean;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so the original throwable is thrown as is. The
        // declared return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
