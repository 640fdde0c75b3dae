/*
 * Requests match data over HTTP and is registered with ARouter as a StorageProvider. flush, reset
 * and clearCache each build parameters from the stored filter config and post them as JSON to
 * their own endpoint. The response list is parsed on the ExecutorHolder executor and mapped, then
 * handed on the main thread to a static save method. Failures go to a consumer class that calls
 * back into the matching static on*Event method. getCurrentRecord, getRecord and getRecordByType
 * instead block the caller and return the first result wrapped in ApiResult.
 */
package app.match;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayResponse;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ApiRepository;
import com.fenlelia.vip.hxty.data.MatchItemBean;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListExtendsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListOdsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListStaticInfoResponse;

import app.matchdata.MatchIdCache;
import capture.store.ExecutorHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import lombok.SneakyThrows;
import io.reactivex.functions.Function;
import provider.StorageProvider;
import app.result.ApiResult;
import rxhttp.RxHttp;
import scorelist.MatchExtendsMapper;
import scorelist.MatchScoreUtils;
import scorelist.OddsListFunction;
import scorelist.ScheduleTodayFunction;
import scorelist.StaticInfoListFunction;

import java.util.Map;

@Route(path = "/MATCH/match_service")
public class MatchService implements StorageProvider {

  MatchHttpApi api = new MatchHttpApi();

  @SneakyThrows
  public static void onScoreEvent(ApiError error) {
    handleScoreEvent(error);
  }

  @SneakyThrows
  public static void onPeriodEvent(ApiError error) {
    handlePeriodEvent(error);
  }

  @SneakyThrows
  public static void onOddsEvent(ApiError error) {
    handleOddsEvent(error);
  }

  private static void saveStaticInfo(MatchListStaticInfoResponse t) throws Exception {
  }

  private static void handlePeriodEvent(ApiError error) throws Exception {
  }

  /**
   * Stamps MatchIdCache slot 1 with the current time only when the response holds at least one
   * item; a null response or a null or empty dataList leaves the cache untouched.
   */
  private static void saveExtendsList(MatchListExtendsResponse t) throws Exception {

    if (t == null) return;

    if (t.dataList != null && t.dataList.size() > 0) {
      MatchIdCache.putCachedId(1, System.currentTimeMillis());
    }
  }

  private static void handleScoreEvent(ApiError error) throws Exception {

  }

  /**
   * Writes the same slot 1 as saveExtendsList, so the stored time belongs to whichever non-empty
   * extends or odds response arrived last.
   */
  private static void saveOddsList(MatchListOdsResponse t) throws Exception {

    if (t == null) return;
    if (t.dataList != null && t.dataList.size() > 0) {
      MatchIdCache.putCachedId(1, System.currentTimeMillis());
    }
  }

  private static void handleOddsEvent(ApiError error) throws Exception {

  }

  @Override
  public void init(Context context) {

  }

  @Override
  public void flush() {
    // Parameters are rebuilt from the saved filter config on each call, so a filter change takes
    // effect on the next request.
    Map requestParams = MatchScoreUtils.buildRequestParams(MatchScoreUtils.loadFilterConfig());
    // Network and parsing run on the executor; observeOn moves delivery back to the main thread
    // before saveStaticInfo runs. reset and clearCache repeat this pipeline for their own
    // endpoints, mappers and consumers.
    api
      .getApi(
        RxHttp.postJson(ApiRepository.getBaseUrl() + MatchHttpApi.MATCH_STATIC_INFO_URL)
      )
      .addAll(requestParams)
      .asResponseList(String.class)
      .subscribeOn(ExecutorHolder.getExecutor())
      .map(new StaticInfoListFunction())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        t -> MatchService.saveStaticInfo(t),
        new PeriodEventConsumer()
      );
  }

  @Override
  public void reset() {
    Map requestParams = scorelist.MatchScoreUtils.buildRequestParams(MatchScoreUtils.loadFilterConfig());
    String url = ApiRepository.getBaseUrl() + MatchHttpApi.MATCH_EXTENDS_LIST_URL;
    api
      .getApi(RxHttp.postJson(url))
      .addAll(requestParams)
      .asResponseList(String.class)
      .subscribeOn(ExecutorHolder.getExecutor())
      .map(new MatchExtendsMapper())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(t -> saveExtendsList(t), new ScoreEventConsumer());
  }

  @Override
  public void clearCache() {
    Map requestParams = scorelist.MatchScoreUtils.buildRequestParams(MatchScoreUtils.loadFilterConfig());
    api
      .getApi(
        RxHttp.postJson(ApiRepository.getBaseUrl() + MatchHttpApi.MATCH_ODS_LIST_URL)
      )
      .addAll(requestParams)
      .asResponseList(String.class)
      .subscribeOn(ExecutorHolder.getExecutor())
      .map(new OddsListFunction())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        t -> MatchService.saveOddsList(t),
        new OddsEventConsumer()
      );
  }

  /**
   * Unlike flush, reset and clearCache, this returns its result instead of handling it in a
   * callback, so no error consumer is attached. ApiResult.empty() is the default at the end of the
   * chain.
   */
  @Override
  public ApiResult getCurrentRecord() {

    Map requestParams = scorelist.MatchScoreUtils.buildRequestParams(MatchScoreUtils.loadFilterConfig());

    // blockingFirst holds the calling thread until the first item arrives and rethrows any error
    // from the request or mapping.
    return
      api
        .getApi(
          RxHttp.postJson(ApiRepository.getBaseUrl() + MatchHttpApi.MATCH_SCHEDULE_TODAY_URL)
        )
        .addAll(requestParams)
        .asResponse(String.class)
        .subscribeOn(ExecutorHolder.getExecutor())
        .map(
          new ScheduleTodayFunction(true, 1)
        )
        .map(new Function<MatchScheduleTodayResponse, ApiResult>() {
          @Override
          public ApiResult<MatchScheduleTodayResponse> apply(MatchScheduleTodayResponse com) {
            return ApiResult.of(com);
          }
        })
        .blockingFirst(ApiResult.empty());

  }

  @Override
  public ApiResult getRecord(long param) {

    // The URL is only INT_BY_ID_URL_FORMAT with the id filled in, with no getBaseUrl prefix and no
    // subscribeOn. The cast is needed because the chain yields a raw type.
    return (ApiResult) api
      .getApi(
        RxHttp.get(String.format(MatchHttpApi.INT_BY_ID_URL_FORMAT, param))
      )
      .asResponse(Integer.class)
      .map(new Function<Integer, ApiResult<Integer>>() {
        @Override
        public ApiResult<Integer> apply(Integer com) {
          return ApiResult.of(com);
        }
      })
      .blockingFirst(ApiResult.empty());
  }

  @Override
  public ApiResult getRecordByType(int type) {

    // getMatchDetail already emits MatchItemBean items, so no URL or parameters are built here.
    return
      (ApiResult) api
        .getMatchDetail(type)
        .map(new Function<MatchItemBean, ApiResult<MatchItemBean>>() {
          @Override
          public ApiResult<MatchItemBean> apply(MatchItemBean com) {
            return ApiResult.of(com);
          }
        })
        .blockingFirst(ApiResult.empty());

  }

}
