/*
 * Builds the community feature's HTTP calls with RxHttp and hands each result to the callback it
 * was given; every URL is getBaseUrl() plus a constant path. Many methods subscribe at once and
 * return an ImageRequestTag that wraps the subscription, but uploadPart returns an unsubscribed
 * Observable that the caller must subscribe to. Calls given an owner or task callback go through
 * RxLife, which delivers on the main thread and ends with that lifecycle. Upload, support-id and
 * freeze-status calls run on ExecutorHolder's executor and observe on the main thread. The hot
 * list and recommendations are kept as Gson JSON through MmkvUtils under fixed keys: network loads
 * write them, and loadHotList and loadRecommend read them before falling back to the network.
 */
package app.callback2;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import callback2.OwnerResultCallback;
import callback2.ResultCallback;
import callback2.TaskCallback;

import com.google.gson.Gson;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.data.bean.Vote;
import com.fenlelia.vip.common.data.bean.VoteItem;
import com.fenlelia.vip.common.data.bean.VoteResult;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.ui.community.bean.UpPartBean;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityBlockBean;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityBlockData;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityBlockPop;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityNew;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityPostBean;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityRecommendBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.strings.StringConstants;

import app.util.MmkvUtils;

import capture.store.ExecutorHolder;

import io.reactivex.Observable;

import request.ImageRequestTag;

import function.ApiConsumer;
import function.ApiFunction;

import org.json.JSONArray;
import org.json.JSONObject;

import rxhttp.RxHttp;

public class CommunityRepository extends RequestApi {

    /**
     * One shared Gson instance writes and reads both cache entries; votePost creates its own.
     */
    private Gson gson = new Gson();

    /**
     * Each path is prefixed with StringConstants.servicePrefix here, and getBaseUrl() is prepended
     * later at each call.
     */
    private static final String supportIdUrl = StringConstants.servicePrefix + "-support/Get"+StringConstants.uploadSegment+"Id";
    private static final String supportPartUrl = StringConstants.servicePrefix + "-support/"+StringConstants.uploadSegment+"Part";

    private static final String supportPartEndUrl = StringConstants.servicePrefix + "-support/"+StringConstants.uploadSegment+"PartEnd";
    private static final String postIndexUrl = StringConstants.servicePrefix + "-news/app/post/index";
    private static final String postIndexListUrl = StringConstants.servicePrefix + "-news/app/post/index/list/v2";

    private static final String followContentUrl = StringConstants.servicePrefix + "-news/app/post/getFollowContent";
    /**
     * The URL ends with a slash, so likePost appends the post id as the last path segment.
     */
    private static final String likeUrl = StringConstants.servicePrefix + "-news/app/post/like/";

    private static final String postingUrl = StringConstants.servicePrefix + "-news/app/post/posting";

    private static final String postingV2Url = StringConstants.servicePrefix + "-news/app/post/posting/v2";

    private static final String freezeStatusUrl = StringConstants.servicePrefix + "-news/app/post/freezeStatus";

    private static final String voteUrl = StringConstants.servicePrefix + "-news/app/post/vote";

    private static final String bannedListUrl = StringConstants.servicePrefix + "-news/v1/app/banned/list";

    private static final String bannedPopupUrl = StringConstants.servicePrefix + "-news/v1/app/banned/popup";

    private static final String bannedUrl = StringConstants.servicePrefix + "-news/v1/app/banned";

    private static final String deletePostUrl = StringConstants.servicePrefix + "-news/app/v1/post/delete";

    //分片上传文件
    public Observable<UpPartBean> uploadPart(File file, long totalSize, String md5, int partNumber, String fileName){
        // Sends one chunk as a multipart form with its part number and the total length. The _tt
        // query value is the current time in milliseconds, so each request URL differs. Nothing is
        // sent until the caller subscribes to the returned Observable.
        return getUpApi(RxHttp.postForm(getBaseUrl() + supportPartUrl + "?_tt="+System.currentTimeMillis()))
                .addFile("file",file)
                .add("len",totalSize)
                .add("md5","")
                .add("partNumber",partNumber)
                .add(StringConstants.uploadIdKey,fileName)
                .asResponse(UpPartBean.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    //结束分片上传
    public ImageRequestTag endUpload(List<String> list, String fileName,
                                     ResultCallback<String> callback){
        // Posts the tags list and the upload id field, which is taken from fileName. The server's
        // String reply reaches onSuccess on the main thread.
        return ImageRequestTag.of(getApi(RxHttp.postForm(getBaseUrl() + supportPartEndUrl))
                .add("tags",list)
                .add(StringConstants.uploadIdKey,fileName)
                .asResponse(String.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s ->  callback.onSuccess(s), new EndUploadFailureHandler(callback)));
    }

    /**
     * Posts to likeUrl plus postId with no body fields and passes the raw reply string to
     * onSuccess; a null postId would end up in the URL as the text "null".
     */
    public ImageRequestTag likePost(String postId, OwnerResultCallback<String> callback){
        return ImageRequestTag.of(getApi(RxHttp.postJson(getBaseUrl() + likeUrl + postId))
                .asString()
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(s -> callback.onSuccess(s), new DialogFailureHandler(callback)));
    }

    public ImageRequestTag postWithVote(CommunityNew communityNew, Vote vote,
                                        OwnerResultCallback<CommunityPost> callback){
        // The content, image, user and video fields are always sent, while the optional fields
        // below are added only when present. For example, replyId 0 with circleId 12 sends
        // circleId but no replyId.
        RxHttp request = getApi(RxHttp.postJson(getBaseUrl() + postingV2Url))
                .add("content",communityNew.content)
                .add("imgUrl",communityNew.imgUrl)
                .add("postImgLists",communityNew.postImgLists)
                .add("userId",communityNew.userId)
                .add("videoUrl",communityNew.videoUrl);

        //回复
        if (communityNew.replyId>0){
            request.add("replyId",communityNew.replyId);
        }

        //超话圈子
        if(communityNew.circleId>0){
            request.add("circleId",communityNew.circleId);
        }

        //投票
        if (vote!=null){
            // The end date goes through NumberUtils.parseLong before sending. The option texts are
            // collected in list order into a JSON array, so options "A" and "B" are sent as
            // ["A","B"].
            request.add("endDate", NumberUtils.parseLong(vote.getEndDate()));
            request.add("voteTitle",vote.getVoteTitle());
            JSONArray itemList = new JSONArray();
            for (VoteItem voteItem: vote.getOptionList()) {
                itemList.put(voteItem.getVoteOption());
            }
            //voteOptionList
            request.add("voteOptionList",itemList);
        }

        return ImageRequestTag.of(request.asResponse(CommunityPost.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(communityPost -> {
                            // The caller's callback hears of the new post before any event-bus
                            // listener does; posts made as replies never reach the bus.
                            callback.onSuccess(communityPost);
                            //非回复的新帖才通知
                            if (communityNew.replyId <= 0) {
                                LiveEventBus.get("key_author_replay_tie").post(communityPost);
                            }
                        },
                        new PostingFailureHandler(callback)));
    }

    /**
     * Uses the older posting endpoint, always sends replyId, and fixes type to "1". The
     * subscription is bound to the callback's task rather than to an owner.
     */
    public ImageRequestTag postReply(CommunityNew communityNew, TaskCallback<CommunityPost> callback){
        return ImageRequestTag.of(getApi(RxHttp.postJson(getBaseUrl() + postingUrl))
                .add("content",communityNew.content)
                .add("imgUrl",communityNew.imgUrl)
                .add("postImgLists",communityNew.postImgLists)
                .add("userId",communityNew.userId)
                .add("videoUrl",communityNew.videoUrl)
                .add("replyId",communityNew.replyId)
                .add("type","1")
                .asResponse(CommunityPost.class)
                .as(RxLife.asOnMain(callback.getTask()))
                .subscribe(communityPost -> callback.onSuccess(communityPost),
                        new ReplyFailureHandler(callback)));
    }

    public ImageRequestTag votePost(String userId, String voteId, String voteOptionId,
                                    OwnerResultCallback<VoteResult> callback){
        // The three ids are parsed from strings to longs. The reply is read as a raw String so
        // that the map step below can unpack the envelope by hand.
        return ImageRequestTag.of(getApi(RxHttp.postJson(getBaseUrl() + voteUrl))
                .add("userId", NumberUtils.parseLong(userId))
                .add("voteId", NumberUtils.parseLong(voteId))
                .add("voteOptionId", NumberUtils.parseLong(voteOptionId))
                .asClass(String.class)
                .map(new ApiFunction<String, VoteResult>() {
                    @Override
                    public VoteResult apply(String response) {
                        VoteResult bean = new VoteResult();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optInt gives 0 and optString gives "" for a missing key. The code is
                            // stored but not checked, so every reply that parses reaches
                            // onSuccess, and callers must inspect getCode themselves.
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            String data = jsonObject.optString("data");
                            bean.setCode(code);
                            bean.setMsg(msg);
                            // data holds the nested object's JSON text, which Gson turns into a
                            // Vote. If Gson throws, code and msg are already set and the date
                            // stays unset.
                            if(!TextUtils.isEmpty(data)){
                                //解析data中信息
                                Vote vote = new Gson().fromJson(data,Vote.class);
                                bean.setDate(vote);
                            }

                        }catch (Exception e){
                            // On malformed JSON the bean is still returned, holding only the
                            // fields set before the exception.
                            e.printStackTrace();
                        }
                        return bean;
                    }
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(voteResult-> callback.onSuccess(voteResult), new VoteFailureHandler(callback)));

    }

    public ImageRequestTag fetchBlockList(String userId, String pageNum,
                                          String pageSize, TaskCallback<CommunityBlockData> callback){
        // A GET request whose page values are sent as the caller's strings; the reply is not
        // cached.
        return ImageRequestTag.of(getApi(RxHttp.get(getBaseUrl() + bannedListUrl))
                .add("userId",userId)
                .add("pageNum",pageNum)
                .add("pageSize",pageSize)
                .asResponse(CommunityBlockData.class)
                .as(RxLife.asOnMain(callback.getTask()))
                .subscribe(blockData -> callback.onSuccess(blockData), new ReportFailureHandler(callback)));
    }

    public ImageRequestTag fetchBlockPopup(String userId,
                                           OwnerResultCallback<CommunityBlockPop> callback){
        // Fetches the popup data for one user; results and failures arrive on the main thread
        // while the owner is alive.
        return ImageRequestTag.of(getApi(RxHttp.get(getBaseUrl() + bannedPopupUrl))
                .add("userId",userId)
                .asResponse(CommunityBlockPop.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(blockData -> callback.onSuccess(blockData), new BlockPopupFailureHandler(callback)));
    }

    //缓存
    private void cacheHotList(CommunityPostBean bean){
        // A null bean writes nothing. A serialization failure is printed and dropped, so a caching
        // problem never reaches a caller.
        if (bean!=null){
            try {
                MmkvUtils.putString("community_hot_list",gson.toJson(bean));
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    //刷新热门列表内容
    @SuppressLint("CheckResult")
    public void refreshPostList(){
        // Always asks for page 1 with 15 items and only writes the result to the hot-list cache.
        // The request is not tied to any lifecycle, and its Disposable is discarded, hence the
        // CheckResult suppression.
        getApi(RxHttp.get(getBaseUrl() + postIndexListUrl))
                .add("pageNum",1)
                .add("pageSize",15)
                .asResponse(CommunityPostBean.class)
                .subscribe(this::cacheHotList, new IgnoreResultHandler());
    }

    //社区首页 热门列表
    public void fetchPostList(Map<String, String> map, TaskCallback<CommunityPostBean> callback){
        // Each map entry becomes a query parameter, and the list is returned through the
        // task-bound callback.
        getApi(RxHttp.get(getBaseUrl() + postIndexListUrl))
                .addAll(map)
                .asResponse(CommunityPostBean.class)
                .as(RxLife.asOnMain(callback.getTask()))
                .subscribe(new ApiConsumer<CommunityPostBean>() {
                    @Override
                    public void accept(CommunityPostBean bean) throws Exception {
                        // The callback is served before the cache write, so a slow or failing
                        // write cannot hold it up.
                        callback.onSuccess(bean);
                        if(map!=null){
                            // For example, {pageNum=1, pageSize=20} overwrites community_hot_list,
                            // while pageNum=2 or a map without pageNum leaves the entry as it was.
                            String pageNum = map.get("pageNum");
                            //缓存第一页数据
                            if(pageNum!=null&&"1".equals(pageNum)){
                                cacheHotList(bean);
                            }
                        }

                    }
                }, new PostListFailureHandler(callback));

    }

    //获取推荐内容回调
    private void notifyRecommendSuccess(TaskCallback callback, CommunityRecommendBean communityRecommendBean) throws Exception {
        // Serves the callback first, then caches the bean; cacheRecommend swallows its own errors,
        // so the callback's result is unaffected.
        callback.onSuccess(communityRecommendBean);
        cacheRecommend(communityRecommendBean);
    }

    //缓存推荐
    private void cacheRecommend(CommunityRecommendBean bean){
        // The same rules as cacheHotList, but under the community_recommend key.
        if (bean!=null){
            try {
                MmkvUtils.putString("community_recommend",gson.toJson(bean));
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    private void fetchRecommendFromNetwork(TaskCallback<CommunityRecommendBean> callback) {
        // Sends no parameters. Success passes through notifyRecommendSuccess, so every network
        // load also refreshes the recommendation cache.
        getApi(RxHttp.get(getBaseUrl() + postIndexUrl))
                .asResponse(CommunityRecommendBean.class)
                .as(RxLife.asOnMain(callback.getTask()))
                .subscribe(communityRecommendBean -> notifyRecommendSuccess(callback,communityRecommendBean), new PostFailureHandler(callback));
    }

    //刷新推荐内容
    @SuppressLint("CheckResult")
    public void refreshRecommend(){
        // Only refreshes the cache. It has no callback and no lifecycle binding, and its errors go
        // to IgnoreRecommendErrorHandler.
        getApi(RxHttp.get(getBaseUrl() + postIndexUrl))
                .asResponse(CommunityRecommendBean.class)
                .subscribe(this::cacheRecommend, new IgnoreRecommendErrorHandler());
    }

    //获取推荐内容
    public void loadRecommend(boolean hasCache, TaskCallback<CommunityRecommendBean> callback){

        // With hasCache true and a non-empty cached string, the callback is served from the cache
        // and no request is made at all. The entry is renewed only by refreshRecommend or by a
        // network load.
        if(hasCache){
            //缓存数据
            String cacheData = MmkvUtils.getString("community_recommend");
            if(!TextUtils.isEmpty(cacheData)){
                // A parse failure falls back to the network. An exception thrown by
                // callback.onSuccess is caught here too, and that also starts a network fetch.
                try {
                    CommunityRecommendBean communityRecommendBean= gson.fromJson(cacheData,CommunityRecommendBean.class);
                    //回调
                    callback.onSuccess(communityRecommendBean);
                }catch (Exception e){
                    e.printStackTrace();
                    fetchRecommendFromNetwork(callback);
                }
            }else {
                //网络获取
                fetchRecommendFromNetwork(callback);
            }

        }else {
            //网络获取
            fetchRecommendFromNetwork(callback);
        }


    }

    //关注概要信息
    public void fetchFollowContent(Map<String, String> map,TaskCallback<CommunityPostBean> callback){
        // The follow summary is passed to the callback as is and never cached.
        getApi(RxHttp.get(getBaseUrl() + followContentUrl))
                .addAll(map)
                .asResponse(CommunityPostBean.class)
                .as(RxLife.asOnMain(callback.getTask()))
                .subscribe(communityPostBean -> callback.onSuccess(communityPostBean), new FollowContentFailureHandler(callback));
    }

    //获取热门列表
    public void loadHotList(boolean hasCache, Map<String, String> map, TaskCallback<CommunityPostBean> callback){

        // Follows the same cache-then-network pattern as loadRecommend. The fallback goes through
        // fetchPostList, which writes the cache again when the map's pageNum is "1".
        if(hasCache){
            //缓存数据
            String cacheData = MmkvUtils.getString("community_hot_list");
            if(!TextUtils.isEmpty(cacheData)){
                try {
                    CommunityPostBean communityPostBean= gson.fromJson(cacheData,CommunityPostBean.class);
                    //回调
                    callback.onSuccess(communityPostBean);
                }catch (Exception e){
                    e.printStackTrace();
                    fetchPostList(map,callback);
                }
            }else {
                //网络获取
                fetchPostList(map,callback);
            }

        }else {
            //网络获取
            fetchPostList(map,callback);
        }


    }

    public ImageRequestTag fetchSupportId(String fileName, ResultCallback<String> callback){
        // Sends fileName as the "suffix" form field and passes the server's String reply to
        // onSuccess on the main thread.
        return ImageRequestTag.of(getApi(RxHttp.postForm(getBaseUrl() + supportIdUrl))
                .add("suffix",fileName)
                .asResponse(String.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> callback.onSuccess(s), new SupportIdFailureHandler(callback)));
    }

    public ImageRequestTag fetchFreezeStatus( ResultCallback<Boolean> callback){
        // A form POST with no fields whose Boolean reply goes to onSuccess; failures reach
        // onFailed through CommunityFailureHandler.
        return ImageRequestTag.of(getApi(RxHttp.postForm(getBaseUrl() + freezeStatusUrl))
                .asResponse(Boolean.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> callback.onSuccess(aBoolean), new CommunityFailureHandler(callback)));
    }

    public ImageRequestTag banUser(CommunityBlockBean bean, OwnerResultCallback<String> callback){
        //永久
        String dayNum = "";
        // getDayNum() must not return null, because equals is called on it. "永久" maps to
        // Integer.MAX_VALUE and is sent as "2147483647", while any other label, such as "7", is
        // sent unchanged.
        if(bean.getDayNum().equals("永久")){
            dayNum = String.valueOf(Integer.MAX_VALUE);
        }else{
            dayNum = bean.getDayNum();
        }

        return ImageRequestTag.of(getApi(RxHttp.postJson(getBaseUrl() + bannedUrl))
                .add("bannedType",bean.getBannedType())
                .add("dayNum",dayNum)
                .add("userId",bean.getUserId())
                .asClass(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(s -> callback.onSuccess(s), new BanFailureHandler(callback)));
    }

    public ImageRequestTag deletePost(String postId, String delReason,
                                      String type,OwnerResultCallback<String> callback){
        // A null id becomes "", so the URL ends in deletePostUrl plus "/" with no id. With "123"
        // it ends in ".../post/delete/123".
        if(postId==null){
            postId = "";
        }
        String url = getBaseUrl() + deletePostUrl + "/" + postId;

        return ImageRequestTag.of(getApi(RxHttp.postJson(url))
                .add("deletedReason",delReason)
                .add("deletedType",type)
                .asClass(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(s -> callback.onSuccess(s), new DeleteFailureHandler(callback)));
    }

    // Error routers of the request consumers: a failure goes to the callback's onFailed; one
    // without a callback is dropped.
    public static void safeReportFailureC(callback2.ResultCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        // These routers read getErrorCode and getErrorMsg, while the handler classes in this
        // package read getCode and getMsg.
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void safeReportFailureP(callback2.OwnerResultCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void safeReportFailureQ(callback2.OwnerResultCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void safeReportFailureJ(callback2.TaskCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void safeReportFailureO(callback2.OwnerResultCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void safeReportFailureK(callback2.TaskCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void safeReportFailureI(callback2.ResultCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void safeReportFailureM(callback2.OwnerResultCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void safeReportFailureN(callback2.OwnerResultCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void safeIgnoreResultAlt(com.fenlelia.vip.common.api.ErrorInfo error) {
    }
}
