/*
 * Loads match data for display through two RxHttp GET requests: a single match record goes into
 * matchDataItem and a tournament's match list goes into tournamentMatches. Each request is parsed
 * on the io scheduler, delivered on the Android main thread and registered through addDisposable.
 * The tournament list is reshaped first, so that a header bean comes before each run of matches
 * whose formatted times are equal. On error, each request passes this view model to a callback
 * object, and the static handlers here store the error code and message in the matching wrapper.
 */
package com.fenlelia.vip.hxty3.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.match.callbacks.MatchDataLoadCallback;
import app.match.callbacks.MatchDataRefreshCallback;
import app.config2.ApiUrls;
import app.util.DateUtils;

import com.fenlelia.vip.baselib.data.MatchDataItem;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty3.model.TournamentMatchListBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import codec.StringDecoder;

import function.ApiFunction;

import parsers.ResponseListParser;
import parsers.ResponseParser;

import rxhttp.RxHttp;

import io.reactivex.schedulers.Schedulers;

public class MatchDataVM extends BaseViewModel {

    public LiveDataWrap<List<MatchDataItem>> matchDataItems = new LiveDataWrap<>();

    public LiveDataWrap<List<TournamentMatchListBean>> tournamentMatches = new LiveDataWrap<>();

    public LiveDataWrap<MatchDataItem> matchDataItem = new LiveDataWrap<>();

    public MatchDataVM(@NonNull Application application) {
        super(application);
    }

    // Failure handler used by MatchDataRefreshCallback
    public static void onTournamentMatchesError(MatchDataVM vm, ErrorInfo errorInfo) {
        // Storing the code and message as a failure on tournamentMatches lets observers see an
        // error state instead of a list.
        vm.tournamentMatches.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    // Failure handler used by MatchDataLoadCallback
    public static void onMatchDataItemError(MatchDataVM vm, ErrorInfo errorInfo) {
        vm.matchDataItem.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    public void requestMatchData(long matchId, int gameType) {
        // Query values are appended after the base URL. The empty anonymous ResponseParser
        // subclass keeps MatchDataItem available at runtime as the parse target type.
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.MATCH_DATA)))
                .add(StringDecoder.decode("", ""), matchId)
                .add(StringDecoder.decode("", ""), gameType)
                .asParser(new ResponseParser<MatchDataItem>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matchDataItem -> {
                    // The lambda parameter has the same name as the field, so this. is needed to
                    // reach the LiveDataWrap.
                    this.matchDataItem.setData(matchDataItem);
                }, new MatchDataLoadCallback(this))
        );
    }


    public void requestTournamentMatches(int matchType, String s, String e) {
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.TOURNAMENT_MATCHES)))
                .add(StringDecoder.decode("", ""), matchType)
                .add(StringDecoder.decode("", ""), s)
                .add(StringDecoder.decode("", ""), e)
                .asParser(new ResponseListParser<TournamentMatchListBean>() {
                })
                .map(new ApiFunction<List<TournamentMatchListBean>, List<TournamentMatchListBean>>() {
                    @Override
                    public List<TournamentMatchListBean> apply(List<TournamentMatchListBean> tournamentMatchListBeans) {
                        // A null list is passed on as null rather than as an empty list.
                        if (tournamentMatchListBeans == null) return null;
                        List<TournamentMatchListBean> fMatches = new ArrayList<>();

                        // Insert a header row whenever the formatted match time changes
                        String date = "";
                        for (TournamentMatchListBean matchListBean : tournamentMatchListBeans) {
                            // Each match time is parsed to milliseconds and formatted with a fixed
                            // pattern. The formatted string, not the raw time, decides grouping,
                            // so times that format alike share one header.
                            String nd = DateUtils.formatTimestamp(DateUtils.parseDateTimeMillis(matchListBean.matchTime), StringDecoder.decode("", ""));
                            // A new group starts only when the formatted value differs from the
                            // previous one. For example, keys K1, K1, K2 give header, match,
                            // match, header, match.
                            if (!date.equals(nd)) {
                                date = nd;
                                // The header is a new bean that copies matchTime and stageName
                                // from the group's first match and takes 1 as its third argument.
                                // The match itself is still added below.
                                fMatches.add(new TournamentMatchListBean(matchListBean.matchTime, matchListBean.stageName, 1));
                            }
                            fMatches.add(matchListBean);
                        }
                        return fMatches;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matches -> {
                    tournamentMatches.setData(matches);
                }, new MatchDataRefreshCallback(this))
        );
    }

}
