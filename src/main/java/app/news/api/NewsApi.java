/*
 * Wraps the news, community-space, anchor-record and report endpoints of the backend as
 * asynchronous RxHttp calls. Each public method builds a request through the inherited getInfoApi,
 * adds its query, form or JSON parameters, and parses the reply with asResponse, asResponseList or
 * asClass. It then subscribes, sending a success to the callback's onSuccess and a failure,
 * through an OnError lambda, to onFailed with the error code and message. Most methods wrap the
 * Disposable from subscribe in an ImageRequestTag and return it; likeComment and likeNews return
 * nothing. getAnchorRecords and getComments reshape the payload in a map step, and the static
 * relay methods forward an ErrorInfo to a callback's onFailed.
 */
package app.news.api;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import callback2.HandlerResultCallback;
import callback2.ResultCallback;
import callback2.TaskCallback;

import capture.store.ExecutorHolder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlelia.vip.anchor.AnchorRecordBean;
import com.fenlelia.vip.anchor.AnchorRecordBeanList;
import com.fenlelia.vip.anchor.AnchorRecordGroup;
import com.fenlelia.vip.anchor.AnchorRecordResponse;
import com.fenlelia.vip.common.api.OnError;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.hxty1.data.PersonalInfo;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityPostBean;
import com.fenlelia.vip.hxty1.ui.personal.bean.community.PostReleaseList;
import com.fenlelia.vip.hxty1.ui.personal.bean.community.ReportAuthorReason;
import com.fenlelia.vip.hxty1.ui.personal.bean.info.InfoCommentBeanEntity;
import com.fenlelia.vip.hxty1.ui.personal.bean.info.InfoNewsList;

import app.matchdata.UserBookingManager;

import app.strings.StringConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;

import request.ImageRequestTag;

import net.welrolor.ApiResponse2;

import function.ApiFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;

/**
 * 资讯模块接口
 */
public class NewsApi extends RequestApi {
    /**
     * Read once when the class loads. It must stay declared above anchorRecordUrl, because Java
     * rejects a static initializer that reads a later static field by its simple name.
     */
    static final String liveBaseUrl = RequestApi.getLiveBaseUrl();
    /**
     * The %s placeholder is filled by String.format with the news id, so "n1" gives the path
     * ending "/favorites/n1".
     */
    private static final String newsFavoritesUrl = StringConstants.BASE_URL + "-news/app/news/favorites/%s";
    private static final String removeFavoritesUrl = StringConstants.BASE_URL + "-news/app/news/favorites/removeConcerns/%s";
    private static final String deleteFootPrintsUrl = StringConstants.BASE_URL + "-news/app/homepage/delete/foot/prints";

    private static final String favoritesUrl = StringConstants.BASE_URL + "-news/app/favorites";
    private static final String personalFavoritesUrl = StringConstants.BASE_URL + "-news/app/personal/favorites";
    private static final String footprintUrl = StringConstants.BASE_URL + "-news/app/personal/footprint";

    private static final String commentsUrl = StringConstants.BASE_URL + "-news/app/homepage/comments";
    private static final String myCommentAndReplyUrl = StringConstants.BASE_URL + "-news/app/news/myCommentAndReply";

    private static final String commentLikeUrl = StringConstants.BASE_URL + "-news/app/news/commentlike/%s";
    private static final String newsLikeUrl = StringConstants.BASE_URL + "-news/app/news/like/%s";

    private static final String homepageNewsUrl = StringConstants.BASE_URL + "-news/app/homepage/news";
    /**
     * The user id is appended to this path by concatenation, which is why it ends with a slash.
     */
    private static final String userDetailUrl = StringConstants.BASE_URL + "-news/app/homepage/userdetail/";

    /**
     * Public, so other classes can read it.
     */
    public final static String dynamicNewsUrl = StringConstants.BASE_URL + "-news/app/news/dynamic";

    //空间
    public final static String spaceFocusUrl = StringConstants.BASE_URL + "-news/app/post/space/focus";
    private static final String spaceFavoritesUrl = StringConstants.BASE_URL + "-news/app/post/space/favorites";
    private static final String spaceListUrl = StringConstants.BASE_URL + "-news/app/post/space/list";
    private static final String spaceReplyUrl = StringConstants.BASE_URL + "-news/app/post/space/reply";
    private static final String spaceRecordUrl = StringConstants.BASE_URL + "-news/app/post/space/record";
    private static final String anchorAppListUrl = StringConstants.BASE_URL + "-news/app/post/anchor/applist";
    /**
     * This is the only endpoint here built on liveBaseUrl instead of StringConstants.BASE_URL.
     */
    private static final String anchorRecordUrl = liveBaseUrl + "/anonymous/v1/app/anchor/record/page";
    private static final String postLikeUrl = StringConstants.BASE_URL + "-news/app/post/like/%s";
    /**
     * getAuthorInfo appends the author id directly after the trailing slash.
     */
    private static final String authorSpaceUrl = StringConstants.BASE_URL + "-news/app/post/author/space/";
    private static final String deleteFocusUrl = StringConstants.BASE_URL + "-news/app/personal/focus/delete";

    //圈子 举报
    private static final String reportAuthorUrl = StringConstants.BASE_URL + "-news/app/post/report/author";
    private static final String reportPostUrl = StringConstants.BASE_URL + "-news/app/post/report/post";
    //资讯 举报
    private static final String reportUrl = StringConstants.BASE_URL + "-news/app/post/report";
    private static final String reportInformationUrl = StringConstants.BASE_URL + "-news/app/post/report/information";
    private static final String reportInformationCommentUrl = StringConstants.BASE_URL + "-news/app/post/report/information/comment";

    //帖子点赞
    public ImageRequestTag likePost(int postId, ResultCallback<String> callback){
        // String.format turns the int id into text, so postId 42 gives ".../post/like/42". The
        // request runs on the ExecutorHolder scheduler and the result is delivered on the Android
        // main thread.
        return ImageRequestTag.of(getInfoApi(RxHttp.postForm(String.format(postLikeUrl, postId)))
                .asResponse(String.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,(OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }


    //资讯评论点赞
    @SuppressLint("CheckResult")
    public void likeComment(int commentId, HandlerResultCallback<ApiResponse2> callback){
        // The method returns void, so the caller gets no Disposable for this request. No
        // subscribeOn or observeOn is set, so the threads are whatever RxHttp and the callback
        // supply.
        getInfoApi(RxHttp.postForm(String.format(commentLikeUrl, commentId)))
                .asClass(ApiResponse2.class)
                .subscribe(apiResponse2 -> {
                    // The whole ApiResponse2 envelope is passed on, so the callback checks its own
                    // status fields.
                    callback.onSuccess(apiResponse2);
                },(OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    //资讯收藏
    public ImageRequestTag favoriteNews(String newId, HandlerResultCallback<ApiResponse2> callback){
        // A JSON POST with an empty body: the news id travels only in the path, and the reply is
        // parsed into ApiResponse2 rather than unwrapped.
        return ImageRequestTag.of(getInfoApi(RxHttp.postJson(String.format(newsFavoritesUrl,newId)))
                .asClass(ApiResponse2.class)
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));

    }
//资讯点赞
    @SuppressLint("CheckResult")
    public void likeNews(String newsId, HandlerResultCallback<ApiResponse2> callback){
        // Like likeComment, this is fire-and-forget: the Disposable is dropped and no schedulers
        // are set.
        getInfoApi(RxHttp.postForm(String.format(newsLikeUrl, newsId)))
                .asClass(ApiResponse2.class)
                .subscribe(callback::onSuccess,(OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Same endpoint as removeNewsFavoriteById, but the body is handed to the callback as a raw
     * string rather than parsed.
     */
    public ImageRequestTag removeNewsFavorite(String newsId, HandlerResultCallback<String> callback){
        return ImageRequestTag.of(getInfoApi(RxHttp.postForm(String.format(removeFavoritesUrl, newsId)))
                .asClass(String.class)
                .subscribe(callback::onSuccess,(OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Parses the reply into ApiResponse2, unlike removeNewsFavorite, which returns the raw body
     * string.
     */
    public ImageRequestTag removeNewsFavoriteById(String newsId, HandlerResultCallback<ApiResponse2> callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("newsId",newsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The id reaches the server only through the %s in the path.
        return ImageRequestTag.of(getInfoApi(RxHttp.postForm(String.format(removeFavoritesUrl, newsId)))
                .asClass(ApiResponse2.class)
                .subscribe(callback::onSuccess,(OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    //清空新闻足迹
    public ImageRequestTag deleteFootPrints(String newsId,  HandlerResultCallback<String> callback){
        // A GET to a fixed path with newsId sent as a query parameter; the raw body string is
        // passed to the callback.
        return ImageRequestTag.of(getInfoApi(RxHttp.get(deleteFootPrintsUrl))
                .add("newsId", newsId)
                .asClass(String.class)
                .subscribe(callback::onSuccess,(OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Sends one report as a JSON body to reportUrl and returns the parsed ApiResponse2 on the main
     * thread.
     */
    public ImageRequestTag submitReport(String reason, String reportBy, int reasonId, int idType, ResultCallback<ApiResponse2> callback){
        // org.json's put with a null value removes the key, so a null reason or reportBy is left
        // out of the body instead of being sent as null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("reason",reason);
            jsonObject.put("reasonId",reasonId);
            jsonObject.put("reportBy",reportBy);
            jsonObject.put("idType",idType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // addAll takes the serialized object, so reason "spam", reasonId 2, reportBy "7" and
        // idType 1 go out as {"reason":"spam","reasonId":2,"reportBy":"7","idType":1}.
        return ImageRequestTag.of(getInfoApi(RxHttp.postJson(reportUrl))
                .addAll(jsonObject.toString())
                .asClass(ApiResponse2.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResponse2 -> callback.onSuccess(apiResponse2),(OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));

    }

    /**
     * Fetches one page of anchor records and regroups them by the top-level keys of each item. A
     * null options map is replaced with an empty one before addAll.
     */
    public ImageRequestTag getAnchorRecords(Map<String, String> options, String anchorId, ResultCallback<AnchorRecordResponse> callback) {
        Map<String, String> optionsMap = options;
        if (null == optionsMap)
            optionsMap = new HashMap<>();

        // Caller options are added first, then anchorId.
        return ImageRequestTag.of(getInfoApi(RxHttp.get(anchorRecordUrl))
                .addAll(optionsMap)
                .add("anchorId", anchorId)
                .asResponse(AnchorRecordBeanList.class)
                .map(new ApiFunction<AnchorRecordBeanList, AnchorRecordResponse>() {
                    @Override
                    public AnchorRecordResponse apply(AnchorRecordBeanList liveResult) throws Exception {
                        // A fresh response is built even for a null payload, so the callback
                        // receives an empty object rather than null.
                        AnchorRecordResponse resp = new AnchorRecordResponse();
                        if (null == liveResult){
                            return resp;
                        }

                        // Paging fields are copied across unchanged, before any decision about the
                        // list.
                        resp.setPageNum(liveResult.getPageNum());
                        resp.setPageSize(liveResult.getPageSize());
                        resp.setTotalPage(liveResult.getTotalPage());
                        resp.setTotalCount(liveResult.getTotalCount());

                        // Each list element is a JSON object serialized as a string, not an
                        // already-parsed bean.
                        List<String> strList = liveResult.getList();
                        // When the list is null or empty, resp keeps no list at all: setList is
                        // never called.
                        if (null != strList && strList.size() > 0){
                            Gson gson = new Gson();
                            List<AnchorRecordGroup> items = new ArrayList<>();
                            // The list is attached before filling, so it is present but empty on
                            // the blocked path below.
                            resp.setList(items);
                            // When this returns true, the caller still gets the paging numbers,
                            // but with an empty group list.
                            if (UserBookingManager.isLeagueBlocked("")) {
                                return resp;
                            }
                            // Every key of every item becomes one group. With items {"a":[x]} and
                            // {"b":[y],"c":[]}, the result is three groups, a, b and c, in item
                            // order.
                            for (String itemStr : liveResult.getList()){
                                // This parse sits outside the try. A malformed item throws out of
                                // apply and ends the stream on the error path, so the callback's
                                // onFailed runs instead of onSuccess.
                                JSONObject jb = new JSONObject(itemStr);
                                Iterator<String> iter = jb.keys();
                                // Key order within one item follows the iterator that org.json
                                // returns.
                                while (iter.hasNext()){
                                    try {
                                        String date = iter.next();
                                        AnchorRecordGroup group = new AnchorRecordGroup();
                                        // The group is added before its content is parsed, so a
                                        // failed parse still leaves a group with its date and no
                                        // list.
                                        items.add(group);
                                        group.setDate(date);
                                        // optString turns a JSON array value into its text, so
                                        // Gson can parse it. A missing value gives an empty
                                        // string, and that group's list is left unset.
                                        String tempListStr = jb.optString(date);
                                        if (!TextUtils.isEmpty(tempListStr)){
                                            // The TypeToken keeps the element type at runtime, so
                                            // Gson builds AnchorRecordBean objects and not generic
                                            // maps.
                                            List<AnchorRecordBean> tempList = gson.fromJson(tempListStr, new TypeToken<ArrayList<AnchorRecordBean>>(){}.getType());
                                            group.setList(tempList);
                                        }
                                    }catch (Exception e){
                                        // A bad entry is only logged; the loop moves on to the
                                        // next key, so one broken date does not lose the rest.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        // If any list entries were present, this response holds one group per date
                        // key found in them.
                        return resp;
                    }
                }).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,(OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    //首页接口
    public  ImageRequestTag getHomepageNewsForUser(String userId, Map<String, String> options, TaskCallback<InfoNewsList> callback) {
        // The parameters go on the builder one at a time. The fixed currentUserId and userId come
        // from loadUserId, followed by the caller's options and a reviewStatus of 0.
        rxhttp.RxHttp rxHttp = getInfoApi(rxhttp.RxHttp.get(homepageNewsUrl));
        rxHttp.add("currentUserId", RequestApi.loadUserId());
        rxHttp.add("userId", RequestApi.loadUserId());
        rxHttp.addAll(options);
        // reviewStatus is added after options, so it is appended last.
        rxHttp.add("reviewStatus", 0);
        // No subscribeOn or observeOn is set here, unlike getHomepageNews.
        return ImageRequestTag.of(rxHttp.asResponse(InfoNewsList.class)
                .subscribe(callback::onSuccess,(OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    //动态接口
    public ImageRequestTag getDynamicNews(String postId, int pageNum, int pageSize, HandlerResultCallback<InfoNewsList> callback) {
        // The id is sent under the query name "key", with the page number and page size beside it.
        return ImageRequestTag.of(getInfoApi(rxhttp.RxHttp.get(dynamicNewsUrl))
                .add("key", postId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asResponse(InfoNewsList.class)
                .subscribe(callback::onSuccess,(OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Only currentUserId is fixed; paging and filters come entirely from options.
     */
    public ImageRequestTag getHomepageNews(Map<String, String> options, ResultCallback<InfoNewsList> callback){
        return ImageRequestTag.of(getInfoApi(rxhttp.RxHttp.get(homepageNewsUrl))
                .add("currentUserId", RequestApi.loadUserId())
                .addAll(options)
                .asResponse(InfoNewsList.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,(OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    //首页资讯收藏列表
    public ImageRequestTag getFavorites(boolean isPersonal, Map<String, String> options, ResultCallback<InfoNewsList> callback){
        // A GET with only the caller's options as query parameters, run on the executor scheduler
        // and delivered on the main thread.
        return ImageRequestTag.of(getInfoApi(RxHttp.get(isPersonal ? favoritesUrl : personalFavoritesUrl))
                .addAll(options)
                .asResponse(InfoNewsList.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,(OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

//评论列表
    public  ImageRequestTag getComments(Map<String, String> options, boolean isMyComment, ResultCallback<InfoCommentBeanEntity> callback){
        // The raw body is taken as a string so the map step can reshape the JSON before Gson
        // parses it into InfoCommentBeanEntity.
        return ImageRequestTag.of(getInfoApi(RxHttp.get(isMyComment ? myCommentAndReplyUrl : commentsUrl))
                .addAll(options)
                .asClass(String.class)
                .map(new ApiFunction<String, InfoCommentBeanEntity>() {
                    @Override
                    public InfoCommentBeanEntity apply(String data) throws Exception {
                        // Any exception below, such as a missing totalCount or a non-object list
                        // element, is caught and the step returns null.
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // optString also turns a numeric code into text, so both "200" and 200
                            // pass the check.
                            String code = jsonObject.optString("code");
                            if (!"200".equals(code))
                                return null;

                            // The result moves the page fields up from "data" to the top level.
                            // {"code":"200","data":{"list":[...],"totalCount":3,"pageNum":1,"pageSize":10,"totalPage":1}}
                            // becomes
                            // {"code":"200","list":[...],"totalCount":3,"pageNum":1,"pageSize":10,"totalPage":1}.
                            JSONArray jsonArray = null;
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            if (jsonObject1 == null){
                                jsonArray = jsonObject.getJSONArray("list");
                            }else{
                                jsonArray = jsonObject1.getJSONArray("list");
                                // getInt throws when one of the four page fields is missing or not
                                // numeric, and that makes the whole step return null.
                                jsonObject.put("totalCount", jsonObject1.getInt("totalCount"));
                                jsonObject.put("pageNum", jsonObject1.getInt("pageNum"));
                                jsonObject.put("pageSize", jsonObject1.getInt("pageSize"));
                                jsonObject.put("totalPage", jsonObject1.getInt("totalPage"));
                                // Adding the list at the top level and removing "data" gives the
                                // flat shape that Gson maps into InfoCommentBeanEntity.
                                jsonObject.put("list", jsonArray);
                                jsonObject.remove("data");
                            }

                            // Each comment's id is copied under a second key chosen by its JSON
                            // type, so Gson can fill a separate field for each type.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject compt = jsonArray.getJSONObject(i);
                                // get throws when a comment has no "id", which ends in the null
                                // return below.
                                Object object = compt.get("id");
                                // A numeric id 15 adds "commenId":"15", and a text id "c9" adds
                                // "originalId":"c9". Any other type, such as a number org.json
                                // holds as a Long, gets neither key.
                                if (object instanceof Integer) {
                                    compt.put("commenId", String.valueOf(object));
                                }
                                else if (object instanceof String){
                                    compt.put("originalId", String.valueOf(object));
                                }
                            }

                            // The edited tree is written back to text, because Gson parses from a
                            // string here.
                            data = jsonObject.toString();
                            InfoCommentBeanEntity commentEntity = new Gson().fromJson(data, InfoCommentBeanEntity.class);
                            // An empty result is replaced with a new InfoCommentBeanEntity, so a
                            // successful code never yields null.
                            if (null == commentEntity)
                                commentEntity = new InfoCommentBeanEntity();
                            return commentEntity;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached only after an exception. A non-200 code returns null earlier.
                        return null;
                    }
                }).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,(OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }


    //足迹列表
    public ImageRequestTag getFootPrints(Map<String, String> options, ResultCallback<InfoNewsList> callback) {
       // A GET with only the caller's options as query parameters, parsed as an InfoNewsList.
       return ImageRequestTag.of(getInfoApi(RxHttp.get(footprintUrl))
                .addAll(options)
                .asResponse(InfoNewsList.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,(OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    //空间收藏列表
    public  ImageRequestTag getSpaceFavorites(int authorId, Map<String, String> options, ResultCallback<PostReleaseList> callback) {
        // The numeric authorId is added before options; the same pattern is used by the three
        // space list calls below.
        return ImageRequestTag.of(getInfoApi(RxHttp.get(spaceFavoritesUrl))
                .add("authorId", authorId)
                .addAll(options)
                .asResponse(PostReleaseList.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,(OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    //获取作者信息
    public ImageRequestTag getAuthorInfo( String id,ResultCallback<PersonalInfo> callback) {
        // The id is appended to the path, so "12" requests ".../author/space/12"; there are no
        // query parameters.
        return ImageRequestTag.of(getInfoApi(RxHttp.get(authorSpaceUrl+id))
                .asResponse(PersonalInfo.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,(OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }


    /**
     * Loads posts from anchorAppListUrl. A null options map is replaced by an empty one, then the
     * filter and order arguments are added after it.
     */
    public ImageRequestTag getCommunityPosts(Map<String, String> options, String userId, String type, String order, String orderField, ResultCallback<CommunityPostBean> callback){
        if (null == options)
            options = new HashMap<>();
        // userId, type, order and orderField are passed through as given.
        return ImageRequestTag.of(getInfoApi(RxHttp.get(anchorAppListUrl))
                .addAll(options)
                .add("userId", userId)
                .add("type", type)
                .add("order", order)
                .add("orderField", orderField)
                .asResponse(CommunityPostBean.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,(OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    //空间发帖列表
    public ImageRequestTag getSpaceRecords(int authorId, Map<String, String> options, ResultCallback<PostReleaseList> callback){
      // Same request shape as getSpaceFavorites, but on the space record path.
      return ImageRequestTag.of(getInfoApi(RxHttp.get(spaceRecordUrl))
                .add("authorId", authorId)
                .addAll(options)
                .asResponse(PostReleaseList.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,(OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    //空间回复帖列表
    public ImageRequestTag getSpacePosts(int authorId, Map<String, String> options, ResultCallback<PostReleaseList> callback){
        // Same request shape as getSpaceRecords, but on the space list path.
        return ImageRequestTag.of(getInfoApi(RxHttp.get(spaceListUrl))
                .add("authorId", authorId)
                .addAll(options)
                .asResponse(PostReleaseList.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,(OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));

    }

    //空间回复列表
    public ImageRequestTag getSpaceReplies(int authorId, Map<String, String> options, ResultCallback<PostReleaseList> callback)  {
        // Same request shape as getSpaceRecords, but on the space reply path.
        return ImageRequestTag.of(getInfoApi(RxHttp.get(spaceReplyUrl))
                .add("authorId", authorId)
                .addAll(options)
                .asResponse(PostReleaseList.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,(OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));

    }

    //圈子中举报用户原因列表
    public ImageRequestTag getReportAuthorReasons(ResultCallback<List<ReportAuthorReason>> callback){
       // asResponseList parses the data as a list of ReportAuthorReason; the request takes no
       // parameters.
       return ImageRequestTag.of(getInfoApi(RxHttp.get(reportAuthorUrl))
                .asResponseList(ReportAuthorReason.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,(OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));

    }

    //举报资讯原因列表
    public ImageRequestTag getReportPostReasons(TaskCallback<List<ReportAuthorReason>> callback){
       // Unlike its siblings, this request uses RxLife's asOnMain instead of subscribeOn and
       // observeOn. The subscription is tied to the scope from callback.getTask() and results
       // arrive on the main thread.
       return ImageRequestTag.of(getInfoApi(RxHttp.get(reportInformationUrl))
                .asResponseList(ReportAuthorReason.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getTask()))
                .subscribe(value -> {
                    // The parsed reason list is passed on unchanged.
                    callback.onSuccess(value);
                },(OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    //举报资讯评论原因列表
    public ImageRequestTag getReportInformationCommentReasons(ResultCallback<List<ReportAuthorReason>> callback){
       // Same pattern as getReportAuthorReasons, on the information-comment reason path.
       return ImageRequestTag.of(getInfoApi(RxHttp.get(reportInformationCommentUrl))
                .asResponseList(ReportAuthorReason.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,(OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));

    }

    //圈子中举报帖子原因列表
    public ImageRequestTag getReportPostReasonsList(ResultCallback<List<ReportAuthorReason>> callback){
       // Same pattern as getReportAuthorReasons, on the circle post reason path.
       return ImageRequestTag.of(getInfoApi(RxHttp.get(reportPostUrl))
                .asResponseList(ReportAuthorReason.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,(OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }

    // Error routers of the request consumers: a failure goes to the callback's onFailed; one
    // without a callback is dropped.
    public static void relayAuthorFailure(callback2.ResultCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        // Forwards only the ErrorInfo's code and message. The raw ResultCallback type lets any
        // ResultCallback be passed, whatever its type argument.
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void relayDraftFailure(callback2.ResultCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void relayUserFailure(callback2.ResultCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Same forwarding as above, but for a HandlerResultCallback.
     */
    public static void relayStatusFailure(callback2.HandlerResultCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Same forwarding for a HandlerResultCallback, with no change to the code or message.
     */
    public static void notifyHandlerError(callback2.HandlerResultCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onLoadApiTestError(callback2.ResultCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void reportResultError(callback2.ResultCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onSendCommentError(callback2.ResultCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onDeletePostError(callback2.ResultCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onGetPostError(callback2.ResultCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onGetInformationDetailError(callback2.ResultCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * The TaskCallback variant; the error still goes to onFailed with the same two values.
     */
    public static void onFetchMessagesError(callback2.TaskCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onLoadMessagesError(callback2.TaskCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Same forwarding for a HandlerResultCallback, with no extra handling.
     */
    public static void onGetReviewSimpleError(callback2.HandlerResultCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Same forwarding for a ResultCallback; nothing is logged or retried.
     */
    public static void notifyResultError(callback2.ResultCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
