/*
 * Loads the players for a match and publishes them in playerList as five position entries, 1 to 5,
 * with each home and away list cut to at most two players. loadPlayers sends the away, match and
 * host ids as query parameters. It reshapes the parsed list in a map step on the ExecutorHolder
 * executor and posts the result on the Android main thread. Errors go to a LolDetailConsumer built
 * with this view model, and onPlayersError lets outside code reach the private failure poster.
 */
package com.fenlelia.vip.hxty3.vm.lol;

import android.app.Application;

import androidx.annotation.NonNull;

import app.config2.ApiUrls;

import app.lol.LolDetailConsumer;

import capture.store.ExecutorHolder;

import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty3.model.lol.LolPlayer;
import com.fenlelia.vip.hxty3.model.lol.LolPlayerRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import codec.StringDecoder;

import function.ApiFunction;

import rxhttp.RxHttp;

public class LolDetailVM extends BaseViewModel {

    /**
     * Holds the ordered position entries on success, or the error code and message on failure.
     */
    public LiveDataWrap<List<LolPlayerRes>> playerList = new LiveDataWrap<>();

    public LolDetailVM(@NonNull Application application) {
        super(application);
    }

    private void postPlayersError(ErrorInfo info) throws Exception {
        playerList.setFailure(info.getErrorCode(), info.getErrorMsg());
    }

    // Forwards a failed player request to playerList
    public static void onPlayersError(LolDetailVM vm, ErrorInfo info) {
        // postPlayersError declares throws Exception, so the call is wrapped and any Throwable is
        // passed on unchanged through rethrow, which keeps this method free of a throws clause.
        try {
            vm.postPlayersError(info);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void postPlayers(List<LolPlayerRes> list) throws Exception {
        playerList.setData(list);
    }

    // 加载数据
    public void loadPlayers(String matchId, String hostId, String awayId) {
        String url = ApiUrls.buildUrl(ApiUrls.endpointUpperD);
        // The three ids go out as query parameters in the order away, match, host. Only setting
        // playerList happens on the main thread, and the subscription is handed to addDisposable.
        addDisposable(createApi(RxHttp.get(url))
                .add(StringDecoder.decode("", ""), awayId)
                .add(StringDecoder.decode("", ""), matchId)
                .add(StringDecoder.decode("", ""), hostId)
                .asResponseList(LolPlayerRes.class)
                .map(new ApiFunction<List<LolPlayerRes>, List<LolPlayerRes>>() {
                    @Override
                    public List<LolPlayerRes> apply(List<LolPlayerRes> list) {
                        List<LolPlayerRes> tempList = list;
                        // A null response yields an empty list, not five placeholders.
                        if (tempList == null) return new ArrayList<>();
                        List<LolPlayerRes> orderList = new ArrayList<>();
                        // Builds one entry for each position 1 to 5, in order. The first response
                        // entry with that position is taken, and later duplicates and positions
                        // outside 1 to 5 are dropped. A missing position gets a placeholder with
                        // empty home and away lists. For example, positions [3, 1, 3] give the
                        // response's 1, a placeholder for 2, the first 3, and placeholders for 4
                        // and 5.
                        for (int i = 1; i <= 5 ; i++) {
                            boolean isExist = false;
                            for (LolPlayerRes playerRes : tempList) {
                                if (playerRes.getPosition() == i) {
                                    orderList.add(playerRes);
                                    isExist = true;
                                    break;
                                }
                            }
                            if (!isExist) {
                                LolPlayerRes orderData = new LolPlayerRes();
                                orderData.setPosition(i);
                                orderData.setHome(new ArrayList<>());
                                orderData.setAway(new ArrayList<>());
                                orderList.add(orderData);
                            }
                        }

                        // Each non-empty side is sorted in place by status ascending, with ties
                        // broken by player id; null or empty sides are left as they are.
                        for (LolPlayerRes res : orderList) {
                            List<LolPlayer> hostList = res.getHome();
                            List<LolPlayer> awayList = res.getAway();
                            if (hostList != null && !hostList.isEmpty()) {
                                Collections.sort(hostList, new Comparator<LolPlayer>() {
                                    @Override
                                    public int compare(LolPlayer obj1, LolPlayer obj2) {
                                        if (obj1.getStatus() < obj2.getStatus()) {
                                            return -1;
                                        } else if (obj1.getStatus() > obj2.getStatus()) {
                                            return 1;
                                        } else {
                                            return Long.compare(obj1.getPlayerId(), obj2.getPlayerId());
                                        }
                                    }
                                });
                                // The stored list becomes a subList view over the sorted list. For
                                // example, statuses 2, 1, 1 with player ids 5, 9, 3 sort to (1,
                                // 3), (1, 9), (2, 5), and ids 3 and 9 are kept.
                                if (hostList.size() > 2) {
                                    res.setHome(hostList.subList(0,2));
                                }
                            }
                            if (awayList != null && !awayList.isEmpty()) {
                                Collections.sort(awayList, new Comparator<LolPlayer>() {
                                    @Override
                                    public int compare(LolPlayer obj1, LolPlayer obj2) {
                                        if (obj1.getStatus() < obj2.getStatus()) {
                                            return -1;
                                        } else if (obj1.getStatus() > obj2.getStatus()) {
                                            return 1;
                                        } else {
                                            return Long.compare(obj1.getPlayerId(), obj2.getPlayerId());
                                        }
                                    }
                                });
                                if (awayList.size() > 2) {
                                    res.setAway(awayList.subList(0,2));
                                }
                            }
                        }
                        // Returns the new position list, not the response list.
                        return orderList;
                    }
                })
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> postPlayers(list)
                , new LolDetailConsumer(this)));

    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the checked Throwable passes
        // through the unchecked cast and is thrown as it is.
        throw (T) thrown;
    }
}
