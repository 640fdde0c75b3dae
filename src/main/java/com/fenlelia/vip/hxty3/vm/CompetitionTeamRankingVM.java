/*
 * Fetches a team's ranking list and publishes it through mRanking. loadRanking picks one of four
 * endpoints by match type, sends the team id, parses the reply on an IO thread and hands it to
 * showRankings on the main thread. Errors go to a CompetitionTeamRankingLoadCallback built with
 * this view model. dispatchRankingError is the static way into the private failure handler.
 */
package com.fenlelia.vip.hxty3.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty3.model.CompetitionTeamRankingBean;

import java.util.List;

import app.match.callbacks.CompetitionTeamRankingLoadCallback;
import app.config2.ApiUrls;
import io.reactivex.android.schedulers.AndroidSchedulers;
import parser.ResultCallback;
import rxhttp.RxHttp;
import codec.StringDecoder;

public class CompetitionTeamRankingVM extends BaseViewModel {

    public LiveDataWrap<List<CompetitionTeamRankingBean>> mRanking = new LiveDataWrap<>();

    public CompetitionTeamRankingVM(@NonNull Application application) {
        super(application);
    }

    /**
    * 作用: 排名列表失败回调。
    * 实现: 把错误透传给结果流包装。
    */
    private void showError(ErrorInfo error) throws Exception {
        mRanking.setFailure(error.getErrorCode(), error.getErrorMsg());
    }

    public static void dispatchRankingError(CompetitionTeamRankingVM instance, ErrorInfo errorInfo){
        try {
            instance.showError(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
    * 作用: 排名列表成功回调。
    * 实现: 把排名列表写入结果流包装。
    */
    private void showRankings(List rankings) throws Exception {
        mRanking.setData(rankings);
    }

    public void loadRanking(long teamId, int matchType) {
        // 按赛事类型选择排名接口
        String endpoint;
        // DOTA, CS and LOL each have their own endpoint; any other code, including an unknown one,
        // falls back to endpointUpperP.
        if (matchType == MatchEnum.DOTA.code) {
            endpoint = ApiUrls.endpointUpperM;
        } else if (matchType == MatchEnum.CS.code) {
            endpoint = ApiUrls.endpointUpperN;
        } else if (matchType == MatchEnum.LOL.code) {
            endpoint = ApiUrls.endpointUpperO;
        } else {
            endpoint = ApiUrls.endpointUpperP;
        }
        // Because observeOn follows subscribeOn, both consumers run on the main thread, so
        // showRankings writes mRanking there.
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(endpoint)))
                .add(StringDecoder.decode("", ""), teamId)
                .asParser(new ResultCallback<CompetitionTeamRankingBean>() {
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showRankings, new CompetitionTeamRankingLoadCallback(this)));
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable leaves unchanged; the method never
        // returns, and its RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
