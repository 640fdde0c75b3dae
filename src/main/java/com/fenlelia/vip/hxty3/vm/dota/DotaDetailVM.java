/*
 * Fetches the sections of a Dota match detail screen over HTTP and publishes each one through its
 * own LiveDataWrap field for views to observe. Each public load method builds a GET request from
 * an ApiUrls endpoint plus query parameters and decodes the response. Some methods then reshape
 * the decoded data on the background executor. The result reaches a private setter on the Android
 * main thread. Failures go to a per-section error consumer built with this VM, and the static
 * onXFailure methods forward an ErrorInfo to the matching private failure setter. Each load writes
 * only its own field, so the sections succeed or fail independently and can be loaded in any
 * order.
 */
package com.fenlelia.vip.hxty3.vm.dota;

import consumer.BanPicksErrorConsumer;
import consumer.BattlesErrorConsumer;
import consumer.EconomicXpErrorConsumer;
import consumer.OutsPlayersErrorConsumer;
import consumer.OutsStatisticErrorConsumer;
import consumer.PlayersErrorConsumer;

import android.app.Application;

import androidx.annotation.NonNull;

import app.config2.ApiUrls;
import app.config2.AppCounters;

import capture.store.ExecutorHolder;

import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty3.model.dota.DotaBanPick;
import com.fenlelia.vip.hxty3.model.dota.DotaOutsPlayer;
import com.fenlelia.vip.hxty3.model.dota.DotaOutsRes;
import com.fenlelia.vip.hxty3.model.dota.DotaOutsStatisticRes;
import com.fenlelia.vip.hxty3.model.dota.DotaPlayerRes;
import com.fenlelia.vip.hxty3.model.dota.EconomicXp;
import com.fenlelia.vip.hxty3.model.lol.DotaBattle;
import com.fenlelia.vip.hxty3.model.lol.DotaBattleRes;
import com.fenlelia.vip.hxty3.vm.MatchDetailVM;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import codec.StringDecoder;

import function.ApiFunction;

import util.IdUtil;

import rxhttp.RxHttp;

public class DotaDetailVM extends MatchDetailVM {
    /**
     * Flattened lineup rows for both teams, including one header row per team, filled by
     * loadBattles.
     */
    public LiveDataWrap<List<DotaBattle>> battles = new LiveDataWrap<>();
    public LiveDataWrap<List<DotaPlayerRes>> players = new LiveDataWrap<>();
    public LiveDataWrap<List<DotaBanPick>> banPicks = new LiveDataWrap<>();
    public LiveDataWrap<List<DotaOutsPlayer>> outsPlayers = new LiveDataWrap<>();
    /**
     * The only section that holds a single decoded object rather than a list.
     */
    public LiveDataWrap<DotaOutsStatisticRes> outsStatistic = new LiveDataWrap<>();
    public LiveDataWrap<List<EconomicXp>> economicXp = new LiveDataWrap<>();

    public DotaDetailVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Static entry points that take the target VM explicitly and forward the error to its private
     * failure setter, so each section's failure reaches only its own field.
     */
    public static void onOutsPlayersFailure(DotaDetailVM vm, ErrorInfo e) {
        vm.setOutsPlayersFailure(e);
    }

    public static void onPlayersFailure(DotaDetailVM vm, ErrorInfo e) {
        vm.setPlayersFailure(e);
    }

    public static void onOutsStatisticFailure(DotaDetailVM vm, ErrorInfo e) {
        vm.setOutsStatisticFailure(e);
    }

    public static void onEconomicXpFailure(DotaDetailVM vm, ErrorInfo e) {
        vm.setEconomicXpFailure(e);
    }

    public static void onBanPicksFailure(DotaDetailVM vm, ErrorInfo e) {
        vm.setBanPicksFailure(e);
    }

    public static void onBattlesFailure(DotaDetailVM vm, ErrorInfo e) {
        vm.setBattlesFailure(e);
    }

    /**
     * Success setters run on the main thread, because every chain calls observeOn(mainThread)
     * before subscribe.
     */
    private void setBanPicks(List<DotaBanPick> banPicks) {
        this.banPicks.setData(banPicks);
    }

    private void setOutsPlayers(List<DotaOutsPlayer> outsPlayers) {
        this.outsPlayers.setData(outsPlayers);
    }

    private void setOutsStatistic(DotaOutsStatisticRes outsStatistic) {
        this.outsStatistic.setData(outsStatistic);
    }

    private void setEconomicXp(List<EconomicXp> economicXp) {
        this.economicXp.setData(economicXp);
    }

    private void setPlayers(List<DotaPlayerRes> players) {
        this.players.setData(players);
    }

    private void setBattles(List<DotaBattle> battles) {
        this.battles.setData(battles);
    }

    /**
     * Each failure setter copies the error code and message from ErrorInfo into the failure state
     * of its own field only.
     */
    private void setBattlesFailure(ErrorInfo e) {
        this.battles.setFailure(e.getErrorCode(), e.getErrorMsg());
    }

    private void setPlayersFailure(ErrorInfo e) {
        this.players.setFailure(e.getErrorCode(), e.getErrorMsg());
    }

    private void setBanPicksFailure(ErrorInfo e) {
        this.banPicks.setFailure(e.getErrorCode(), e.getErrorMsg());
    }

    private void setOutsPlayersFailure(ErrorInfo e) {
        this.outsPlayers.setFailure(e.getErrorCode(), e.getErrorMsg());
    }

    private void setOutsStatisticFailure(ErrorInfo e) {
        this.outsStatistic.setFailure(e.getErrorCode(), e.getErrorMsg());
    }

    private void setEconomicXpFailure(ErrorInfo e) {
        this.economicXp.setFailure(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 英雄禁选数据
     */
    public void loadBanPicks(String agent, String type) {
        // The ban/pick list is published as decoded, with no reshaping, and the subscription is
        // registered through addDisposable.
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.endpointLowerU)))
                .add(StringDecoder.decode("", ""), agent)
                .add(StringDecoder.decode("", ""), type)
                .asResponseList(DotaBanPick.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setBanPicks, new BanPicksErrorConsumer(this)));
    }

    /**
     * 双方阵容，本队在前，每队前插一条标题行
     */
    public void loadBattles(String agent, String type, String teamId) {
        // The host is the response entry whose team id equals teamId. Its rows come before the
        // guest's rows.
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.endpointLowerX)))
                .add(StringDecoder.decode("", ""), agent)
                .add(StringDecoder.decode("", ""), type)
                .asResponseList(DotaBattleRes.class)
                .map(new ApiFunction<List<DotaBattleRes>, List<DotaBattle>>() {
                    @Override
                    public List<DotaBattle> apply(List<DotaBattleRes> battleRes) {
                        // A null or empty response yields an empty list, so observers receive
                        // empty data rather than a failure.
                        List<DotaBattle> battles = new ArrayList<>();
                        if (battleRes != null && !battleRes.isEmpty()) {
                            DotaBattleRes host = null;
                            DotaBattleRes guest = null;
                            // An entry whose id matches teamId becomes host and any other entry
                            // becomes guest, with later entries overwriting earlier ones. For
                            // example, entries for teams 7, 9 and 11 with teamId 7 give host 7 and
                            // guest 11.
                            for (DotaBattleRes res : battleRes) {
                                if (IdUtil.isEqual(res.getTeamId(), teamId)) {
                                    host = res;
                                } else {
                                    guest = res;
                                }
                            }
                            // A side with no matching entry gets a fresh DotaBattleRes, so the
                            // lineup reads below need no null check on host or guest. Whether that
                            // side then adds rows depends on what the fresh object's lineup getter
                            // returns.
                            if (host == null) {
                                host = new DotaBattleRes();
                            }
                            if (guest == null) {
                                guest = new DotaBattleRes();
                            }
                            List<DotaBattle> hostBattlePlayers = host.getMobaMatchLineupVO();
                            if (hostBattlePlayers != null && !hostBattlePlayers.isEmpty()) {
                                // The header row gets the host flag and the item type
                                // AppCounters.retryLimit, which sets it apart from the player rows
                                // that follow.
                                DotaBattle hostBattle = new DotaBattle();
                                hostBattle.setHostFlag(true);
                                hostBattle.setItemType(AppCounters.retryLimit);
                                battles.add(hostBattle);
                                // The colour index is each player's position within its own team
                                // and restarts at 0 for the guest. Five host players get 0 to 4,
                                // and five guest players again get 0 to 4. The decoded objects are
                                // changed in place.
                                for (int i = 0; i < hostBattlePlayers.size(); i++) {
                                    DotaBattle battle = hostBattlePlayers.get(i);
                                    battle.setItemColorIndex(i);
                                }
                                // The final order is host header, host players, guest header,
                                // guest players. A team with a null or empty lineup adds no
                                // header, so five players per side gives 12 rows.
                                battles.addAll(hostBattlePlayers);
                            }
                            List<DotaBattle> guestBattlePlayers = guest.getMobaMatchLineupVO();
                            if (guestBattlePlayers != null && !guestBattlePlayers.isEmpty()) {
                                // The guest header leaves the host flag unset, which is the only
                                // difference from the host header.
                                DotaBattle guestBattle = new DotaBattle();
                                guestBattle.setItemType(AppCounters.retryLimit);
                                battles.add(guestBattle);
                                for (int i = 0; i < guestBattlePlayers.size(); i++) {
                                    DotaBattle battle = guestBattlePlayers.get(i);
                                    battle.setItemColorIndex(i);
                                }
                                battles.addAll(guestBattlePlayers);
                            }
                        }
                        return battles;
                    }
                })
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setBattles, new BattlesErrorConsumer(this)));
    }

    /**
     * 经济与经验曲线
     */
    public void loadEconomicXp(String type) {
        // Only the type parameter is sent, and the curve points are published as decoded.
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.endpointLowerY)))
                .add(StringDecoder.decode("", ""), type)
                .asResponseList(EconomicXp.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setEconomicXp, new EconomicXpErrorConsumer(this)));
    }

    /**
     * 双方选手数据，本队在前，每队前插一条合计行
     */
    public void loadOutsPlayers(String agent, String type, String teamId) {
        // Each side gets a totals row followed by its players, with the host side first.
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.endpointLowerV)))
                .add(StringDecoder.decode("", ""), agent)
                .add(StringDecoder.decode("", ""), type)
                .asResponseList(DotaOutsRes.class)
                .map(new ApiFunction<List<DotaOutsRes>, List<DotaOutsPlayer>>() {
                    @Override
                    public List<DotaOutsPlayer> apply(List<DotaOutsRes> billRes) {
                        // A null or empty response yields an empty list.
                        List<DotaOutsPlayer> data = new ArrayList<>();
                        if (billRes != null && !billRes.isEmpty()) {
                            DotaOutsRes host = null;
                            DotaOutsRes guest = null;
                            // The same host/guest split as in loadBattles: the last matching entry
                            // wins, and the last non-matching entry wins.
                            for (DotaOutsRes res : billRes) {
                                if (IdUtil.isEqual(res.getTeamId(), teamId)) {
                                    host = res;
                                } else {
                                    guest = res;
                                }
                            }
                            // Unlike loadBattles, a missing side is skipped outright instead of
                            // being replaced by a placeholder.
                            if (host != null) {
                                List<DotaOutsPlayer> hostPlayers = host.getMobaBattlePlayers();
                                if (hostPlayers != null && !hostPlayers.isEmpty()) {
                                    // k, d, a and g accumulate kills, deaths, assists and gold,
                                    // parsed from the players' string stats. For example, kill
                                    // strings 3, 5, 0, 2 and 1 sum to 11.
                                    int k = 0;
                                    int d = 0;
                                    int a = 0;
                                    int g = 0;
                                    for (DotaOutsPlayer p : hostPlayers) {
                                        k += NumberUtils.parseInt(p.getStatKill());
                                        d += NumberUtils.parseInt(p.getStatDeath());
                                        a += NumberUtils.parseInt(p.getStatAssists());
                                        g += NumberUtils.parseInt(p.getStatGold());
                                        // Each host player row is tagged with the host flag and
                                        // the team's camp, so every row carries its side on its
                                        // own.
                                        p.setHostFlag(true);
                                        p.setCamp(host.getCamp());
                                    }
                                    // The totals row reuses the player type but gets item type
                                    // AppCounters.retryLimit. It holds the summed stats as strings
                                    // plus the team's win state and camp.
                                    DotaOutsPlayer host_sum = new DotaOutsPlayer();
                                    host_sum.setItemType(AppCounters.retryLimit);
                                    host_sum.setHostFlag(true);
                                    host_sum.setStatKill(String.valueOf(k));
                                    host_sum.setStatDeath(String.valueOf(d));
                                    host_sum.setStatAssists(String.valueOf(a));
                                    host_sum.setStatGold(String.valueOf(g));
                                    host_sum.setWin(host.isWin());
                                    host_sum.setCamp(host.getCamp());
                                    // The totals row goes in before the players it sums, so each
                                    // team's block opens with its totals.
                                    data.add(host_sum);
                                    data.addAll(hostPlayers);
                                }
                            }
                            if (guest != null) {
                                List<DotaOutsPlayer> guestPlayers = guest.getMobaBattlePlayers();
                                if (guestPlayers != null && !guestPlayers.isEmpty()) {
                                    int k = 0;
                                    int d = 0;
                                    int a = 0;
                                    int g = 0;
                                    // Guest totals are built the same way, but the guest players
                                    // receive only the camp and not the host flag.
                                    for (DotaOutsPlayer p : guestPlayers) {
                                        k += NumberUtils.parseInt(p.getStatKill());
                                        d += NumberUtils.parseInt(p.getStatDeath());
                                        a += NumberUtils.parseInt(p.getStatAssists());
                                        g += NumberUtils.parseInt(p.getStatGold());
                                        p.setCamp(guest.getCamp());
                                    }
                                    // The guest totals row also leaves the host flag unset.
                                    DotaOutsPlayer guest_sum = new DotaOutsPlayer();
                                    guest_sum.setItemType(AppCounters.retryLimit);
                                    guest_sum.setStatKill(String.valueOf(k));
                                    guest_sum.setStatDeath(String.valueOf(d));
                                    guest_sum.setStatAssists(String.valueOf(a));
                                    guest_sum.setStatGold(String.valueOf(g));
                                    guest_sum.setWin(guest.isWin());
                                    guest_sum.setCamp(guest.getCamp());
                                    data.add(guest_sum);
                                    data.addAll(guestPlayers);
                                }
                            }
                        }
                        // The order is host totals, host players, guest totals, guest players. A
                        // side with a null or empty player list adds nothing.
                        return data;
                    }
                })
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setOutsPlayers, new OutsPlayersErrorConsumer(this)));
    }

    /**
     * 选手数据统计
     */
    public void loadOutsStatistic(String agent, String type, String teamId) {
        // Unlike the other loads, teamId is sent to the server as a query parameter, and the
        // response decodes as a single object through asResponse.
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.endpointLowerW)))
                .add(StringDecoder.decode("", ""), agent)
                .add(StringDecoder.decode("", ""), type)
                .add(StringDecoder.decode("", ""), teamId)
                .asResponse(DotaOutsStatisticRes.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setOutsStatistic, new OutsStatisticErrorConsumer(this)));
    }

    /**
     * 按位置 1-5 整理选手，缺失的位置补一条空数据
     */
    public void loadPlayers(String agent, String type, String teamId) {
        // The players are arranged into exactly one entry per position 1 to 5, in position order.
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.endpointLowerS)))
                .add(StringDecoder.decode("", ""), agent)
                .add(StringDecoder.decode("", ""), type)
                .add(StringDecoder.decode("", ""), teamId)
                .asResponseList(DotaPlayerRes.class)
                .map(new ApiFunction<List<DotaPlayerRes>, List<DotaPlayerRes>>() {
                    @Override
                    public List<DotaPlayerRes> apply(List<DotaPlayerRes> playerRes) {
                        // A null response gives an empty list. An empty but non-null list still
                        // yields five placeholders.
                        if (playerRes == null) {
                            return new ArrayList<>();
                        } else {
                            List<DotaPlayerRes> data = new ArrayList<>();
                            // For each position, only the first entry with that position is kept.
                            // Duplicates and positions outside 1 to 5 are dropped. For example,
                            // positions 2, 2 and 5 give placeholder 1, the first entry with
                            // position 2, placeholder 3, placeholder 4, then the entry with
                            // position 5.
                            for (int i = 1; i <= 5; i++) {
                                boolean isFind = false;
                                for (DotaPlayerRes res : playerRes) {
                                    if (res.getPosition() == i) {
                                        isFind = true;
                                        data.add(res);
                                        break;
                                    }
                                }
                                if (!isFind) {
                                    // A placeholder carries only its position and an empty,
                                    // non-null players list, so the view can read the list without
                                    // a null check.
                                    DotaPlayerRes res = new DotaPlayerRes();
                                    res.setPosition(i);
                                    res.setPlayers(new ArrayList<>());
                                    data.add(res);
                                }
                            }
                            return data;
                        }
                    }
                })
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setPlayers, new PlayersErrorConsumer(this)));
    }
}
