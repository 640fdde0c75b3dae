/*
 * Drives a team score-ranking screen with two independent requests, each feeding its own wrapper.
 * loadTeamTypes fetches the ranking types into teamTypes, and loadWorldRanking fetches one page of
 * world rankings into worldRanking. Both parse on an IO thread and deliver on the main thread.
 * Each request sends its errors to a different callback object built with this view model. The two
 * static dispatch methods route an ErrorInfo into the matching private failure handler.
 */
package com.fenlelia.vip.hxty3.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.data.PageResponse;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty3.model.CompetitionTeamWorldRanking;
import com.fenlelia.vip.hxty3.model.CompetitionTeamWorldRankingType;

import java.util.List;

import app.match.callbacks.CompetitionTeamScoreRankingLoadCallback;
import app.match.callbacks.CompetitionTeamScoreRankingRefreshCallback;
import app.config2.ApiUrls;
import io.reactivex.android.schedulers.AndroidSchedulers;
import parser.ResultCallback;
import parser.TypeToken2;
import rxhttp.RxHttp;
import codec.StringDecoder;

public class CompetitionTeamScoreRankingVM extends BaseViewModel {

    public LiveDataWrap<List<CompetitionTeamWorldRankingType>> teamTypes = new LiveDataWrap<>();
    public LiveDataWrap<PageResponse<CompetitionTeamWorldRanking>> worldRanking = new LiveDataWrap<>();

    public CompetitionTeamScoreRankingVM(@NonNull Application application) {
        super(application);
    }

    /**
    * 作用: 积分排名分页成功回调。
    * 实现: 把接口拿到的分页结果交给列表层渲染。
    */
    private void showWorldRanking(PageResponse response) throws Exception {
        worldRanking.setData(response);
    }

    /**
    * 作用: 积分排名分页失败回调。
    * 实现: 把错误状态透传给列表页。
    */
    private void showWorldRankingError(ErrorInfo error) throws Exception {
        worldRanking.setFailure(error.getErrorCode(), error.getErrorMsg());
    }

    /**
    * 作用: 排名类型成功回调。
    * 实现: 把类型集合交给页面层消费。
    */
    private void showTeamTypes(List types) throws Exception {
        teamTypes.setData(types);
    }

    /**
    * 作用: 排名类型失败回调。
    * 实现: 把错误状态透传给页面层。
    */
    private void showTeamTypesError(ErrorInfo error) throws Exception {
        teamTypes.setFailure(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Rethrows anything the handler throws unchanged through sneakyThrow, so this static method
     * declares no checked exceptions.
     */
    public static void dispatchTeamTypesError(CompetitionTeamScoreRankingVM instance, ErrorInfo errorInfo){
        try {
            instance.showTeamTypesError(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void dispatchWorldRankingError(CompetitionTeamScoreRankingVM instance, ErrorInfo errorInfo){
        try {
            instance.showWorldRankingError(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void loadTeamTypes(int categoryType, boolean activeOnly) {
        // activeOnly true selects endpointUpperZ and false selects endpointIndexedB; categoryType
        // is the only value sent with either.
        String typeEndpoint = activeOnly ? ApiUrls.endpointUpperZ : ApiUrls.endpointIndexedB;
        // Errors go to the Load callback here, while loadWorldRanking uses the Refresh callback,
        // so the two failures reach different handlers.
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(typeEndpoint)))
                .add(StringDecoder.decode("", ""), categoryType)
                .asParser(new ResultCallback<CompetitionTeamWorldRankingType>() {
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTeamTypes, new CompetitionTeamScoreRankingLoadCallback(this)));
    }

    /**
    * 作用: 分页拉取积分排名，每页 15 条。
    * 实现: 取值为 0 的筛选参数不随请求提交，分页结果直接写回给列表层。
    */
    public void loadWorldRanking(int pageNum, int eventId, int postId, int tournamentType, boolean finished) {
        // finished true selects endpointIndexedA, otherwise endpointIndexedC; the rest of the
        // request is identical for both.
        String worldEndpoint = finished ? ApiUrls.endpointIndexedA : ApiUrls.endpointIndexedC;
        // pageNum and postId are always sent, even when zero; only eventId and tournamentType use
        // the conditional add. For example, loadWorldRanking(2, 0, 5, 0, false) queries
        // endpointIndexedC with page 2, postId 5, the fixed 15 and the constant last parameter,
        // and sends no event or tournament filter.
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(worldEndpoint)))
                .add(StringDecoder.decode("", ""), pageNum)
                .add(StringDecoder.decode("", ""), postId)
                .add(StringDecoder.decode("", ""), eventId, eventId != 0)
                .add(StringDecoder.decode("", ""), 15)
                .add(StringDecoder.decode("", ""), tournamentType, tournamentType != 0)
                .add(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .asParser(new TypeToken2<PageResponse<CompetitionTeamWorldRanking>>() {
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showWorldRanking, new CompetitionTeamScoreRankingRefreshCallback(this)));
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable leaves as it came and the call never
        // returns.
        throw (T) thrown;
    }
}
