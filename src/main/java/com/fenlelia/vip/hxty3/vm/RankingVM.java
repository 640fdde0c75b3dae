/*
 * Loads three kinds of ranking lists (competition players, heroes and maps) for an alliance id and
 * publishes each into its own LiveDataWrap holder. Each load picks an endpoint and sends
 * alliancesId as its single parameter. It parses the response as a list on the IO scheduler and
 * delivers it on the main thread to a private setter. Errors go to a callback object built with
 * this view model, and the static dispatch methods expose the private failure handlers that set an
 * error on the matching holder.
 */
package com.fenlelia.vip.hxty3.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.match.callbacks.RankingLoadCallback;
import app.match.callbacks.RankingRefreshCallback;
import app.match.callbacks.RankingUpdateCallback;

import com.fenlelia.vip.baselib.data.HeroRankingBean;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty3.model.CompetitionPlayerRankingBean;
import com.fenlelia.vip.hxty3.model.MapRankingBean;

import app.config2.ApiUrls;

import java.util.List;

import np.ResponseListParser;

import rxhttp.RxHttp;

import codec.StringDecoder;

public class RankingVM extends BaseViewModel {
    public RankingVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Each holder receives either the parsed list or a failure code and message.
     */
    public LiveDataWrap<List<MapRankingBean>> mapRankingsLive = new LiveDataWrap<>();
    public LiveDataWrap<List<HeroRankingBean>> heroRankingsLive = new LiveDataWrap<>();
    public LiveDataWrap<List<CompetitionPlayerRankingBean>> competitionRankingsLive = new LiveDataWrap<>();

    /**
     * Chooses the player ranking path by sport type: DOTA, CS and LOL have their own paths, and
     * any other code falls back to the default path.
     */
    public void loadCompetitionRanking(long alliancesId, int sportType) {
        String url;

        if (sportType == MatchEnum.DOTA.code) {
            url = ApiUrls.dotaPlayerRankingPath;
        } else if (sportType == MatchEnum.CS.code) {
            url = ApiUrls.csPlayerRankingPath;
        } else if (sportType == MatchEnum.LOL.code) {
            url = ApiUrls.lolPlayerRankingPath;
        } else {
            url = ApiUrls.defaultPlayerRankingPath;
        }

        // The anonymous ResponseListParser subclass keeps its element type at runtime, so the body
        // can be parsed as a list of CompetitionPlayerRankingBean.
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(url))).add(StringDecoder.decode("", ""), alliancesId)
                .asParser(new ResponseListParser<CompetitionPlayerRankingBean>() {
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(rankingBeans -> {
                    // SUCCESS
                    setCompetitionRankings(rankingBeans);

                }, new RankingLoadCallback(this)));
    }

    private void setCompetitionRankings(List<CompetitionPlayerRankingBean> rankingBeans) throws Exception {

        competitionRankingsLive.setData(rankingBeans);
    }

    /**
     * Hero rankings have dedicated paths only for DOTA and LOL; CS and every other sport use the
     * default hero path.
     */
    public void loadHeroRanking(long alliancesId, int sportType) {
        String url;

        if (sportType == MatchEnum.DOTA.code) {
            url = ApiUrls.dotaHeroRankingPath;
        } else if (sportType == MatchEnum.LOL.code) {
            url = ApiUrls.lolHeroRankingPath;
        } else {
            url = ApiUrls.defaultHeroRankingPath;
        }


        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(url))).add(StringDecoder.decode("", ""), alliancesId)
                .asParser(new ResponseListParser<HeroRankingBean>() {
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(rankingBeans -> {
                    // SUCCESS
                    setHeroRankings(rankingBeans);

                }, new RankingRefreshCallback(this)));
    }

    private void setHeroRankings(List<HeroRankingBean> rankingBeans) throws Exception {

        heroRankingsLive.setData(rankingBeans);
    }

    /**
     * Map rankings use one path regardless of sport.
     */
    public void loadMapRanking(long alliancesId) {
        String url = ApiUrls.mapRankingPath;
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(url))).add(StringDecoder.decode("", ""), alliancesId)
                .asParser(new ResponseListParser<MapRankingBean>() {
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(mapRankingBeans -> {
                    // SUCCESS
                    setMapRankings(mapRankingBeans);

                }, new RankingUpdateCallback(this)));
    }

    private void setMapRankings(List<MapRankingBean> mapRankingBeans) throws Exception {

        mapRankingsLive.setData(mapRankingBeans);
    }

    /**
     * Sets the error code and message as a failure on mapRankingsLive; the hero and competition
     * handlers below do the same for their own holders.
     */
    private void loadMapRankingPage(ErrorInfo errorInfo) throws Exception {
        mapRankingsLive.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private void loadHeroRankingPage(ErrorInfo errorInfo) throws Exception {
        heroRankingsLive.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private void loadCompetitionRankingPage(ErrorInfo errorInfo) throws Exception {
        competitionRankingsLive.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Static forwarders give outside code access to the private failure handlers and rethrow
     * anything those handlers throw, unchanged.
     */
    public static void dispatchMapRankingPage(RankingVM vm, ErrorInfo errorInfo) {
        try {
            vm.loadMapRankingPage(errorInfo);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void dispatchCompetitionRankingPage(RankingVM vm, ErrorInfo errorInfo) {
        try {
            vm.loadCompetitionRankingPage(errorInfo);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void dispatchHeroRankingPage(RankingVM vm, ErrorInfo errorInfo) {
        try {
            vm.loadHeroRankingPage(errorInfo);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Casting to the type parameter makes the compiler treat the throwable as unchecked, so
        // checked exceptions pass through unwrapped. The method always throws and never returns.
        throw (T) thrown;
    }
}
