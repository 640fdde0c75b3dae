/*
 * Fetches circle posts and hot circles over HTTP and reports each outcome to a callback.
 * loadPostList may answer from a stored JSON copy of a circle's first page. Otherwise
 * requestPostList issues a GET, and deliverPosts hands the bean to the callback and then stores
 * page one. Each request's failures pass through a small ApiCallback class back into the dispatch
 * methods here, which call onFailed with the error's code and message.
 */
package app.circle.api;

import android.text.TextUtils;

import callback2.OwnerResultCallback;
import callback2.TaskCallback;

import com.google.gson.Gson;
import com.fenlelia.vip.circle.model.entity.CircleHotItemBean;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ApiRepository;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityPostBean;

import java.util.List;
import java.util.Map;

import app.strings.StringConstants;
import app.util.MmkvUtils;

/**
 * Data access layer for community / circle posts.
 */
public class CircleRepository extends ApiRepository {

    /**
     * String.format fills %s with the circle id, so id 7 gives a URL ending in /post/circle/7.
     */
    public  static final String CIRCLE_POST_URL_FORMAT = StringConstants.API_BASE_URL + "-news/app/post/circle/%s";
    public static final String POST_LIST_URL = StringConstants.API_BASE_URL + "-news/app/circle/post/list";
    private static final String CIRCLES_URL = StringConstants.API_BASE_URL + "-news/app/get/circle";
    private Gson gson = new Gson();

    // Post-list callback: deliver data to the business callback, then cache the first page
    private void deliverPosts(TaskCallback callback, Map<String, String> params,
                              CommunityPostBean postBean) throws Exception {
        // The caller gets the bean before caching, so if onSuccess throws, nothing is stored. Only
        // a pageNum of exactly "1" is cached, so later pages never replace the stored first page,
        // and a missing pageNum caches nothing.
        callback.onSuccess(postBean);
        String pageNum = params.get("pageNum");
        if ("1".equals(pageNum)) {
            cachePostList(postBean);
        }
    }

    // Post-list error callback
    private static void postFailure(TaskCallback callback, ApiError apiError) throws Exception {
        callback.onFailed(apiError.getErrorCode(), apiError.getErrorMsg());
    }

    // Circle-list error callback: forward the ApiError fields
    private static void circleFailure(TaskCallback callback, ApiError apiError) throws Exception {
        callback.onFailed(apiError.getErrorCode(), apiError.getErrorMsg());
    }

    // Static entry points for the error consumers; checked exceptions are rethrown unchecked.
    public static void dispatchPostFailure(TaskCallback c, ApiError e) { try { postFailure(c, e); } catch (Throwable t) { throw rethrow(t); } }
    public static void dispatchCircleFailure(TaskCallback c, ApiError e) { try { circleFailure(c, e); } catch (Throwable t) { throw rethrow(t); } }
    public static void dispatchHotFailure(OwnerResultCallback<CircleHotItemBean> c, ApiError e) { try { hotItemFailure(c, e); } catch (Throwable t) { throw rethrow(t); } }
    /**
     * At each call site T is inferred as RuntimeException and the cast is erased, so the original
     * Throwable propagates unchanged, neither wrapped nor declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }

    /**
     * The key is the fixed prefix plus the first post's circle id, e.g.
     * "community_circle_list_42". Null or empty lists are not stored, and serialization or storage
     * errors are only printed.
     */
    private void cachePostList(CommunityPostBean bean) {
        try {
            if (bean != null && bean.list != null && bean.list.size() > 0) {
                MmkvUtils.putString("community_circle_list_"+bean.list.get(0).getCircleId(), gson.toJson(bean));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestPostList(Map<String, String> params, TaskCallback<CommunityPostBean> callback) {
        // Every entry of params is added to the request, and the subscription is bound to
        // callback.getTask() through RxLife.
        getApi(rxhttp.RxHttp.get(POST_LIST_URL))
                .addAll(params)
                .asResponse(CommunityPostBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getTask()))
                .subscribe(postBean -> deliverPosts(callback, params, postBean), new PostListErrorConsumer(callback));
    }

    // Single circle error callback
    private static void hotItemFailure(OwnerResultCallback callback, ApiError apiError) throws Exception {
        callback.onFailed(apiError.getErrorCode(), apiError.getErrorMsg());
    }

    /**
     * Posts a form to the URL built from circleId and returns the Disposable so the caller can
     * cancel it. Errors reach onFailed through HotItemErrorConsumer.
     */
    public io.reactivex.disposables.Disposable fetchHotCircleItem(Long circleId, OwnerResultCallback<CircleHotItemBean> callback) {
        String url = String.format(CIRCLE_POST_URL_FORMAT, circleId);
        return getApi(rxhttp.RxHttp.postForm(url))
                .asResponse(CircleHotItemBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getOwner()))
                .subscribe(itemBean -> callback.onSuccess(itemBean), new HotItemErrorConsumer(callback));
    }

    public void loadPostList(boolean useCache, Map<String, String> params, TaskCallback<CommunityPostBean> callback) {
        if (useCache) {
            // The key uses the circleId request parameter, so a hit needs it to match the first
            // post's circle id used when caching. A hit calls onSuccess and skips the network; an
            // empty value or a JSON parse failure falls through to requestPostList.
            String cacheKey = "community_circle_list_" + params.get("circleId");
            String cache = MmkvUtils.getString(cacheKey);
            if(!TextUtils.isEmpty(cache)){
                try{
                    CommunityPostBean postBean = gson.fromJson(cache, CommunityPostBean.class);
                    callback.onSuccess(postBean);
                    return;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        requestPostList(params,callback);
    }

    public io.reactivex.disposables.Disposable fetchHotCircles(TaskCallback<List<CircleHotItemBean>> callback) {
        return getApi(rxhttp.RxHttp.get(CIRCLES_URL))
                .asResponseList(CircleHotItemBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getTask()))
                .subscribe(itemList -> callback.onSuccess(itemList), new HotListErrorConsumer(callback));
    }
}
