/*
 * Sends the news and community HTTP requests through RxHttp and hands each parsed result to a
 * callback supplied by the caller. These cover article detail, comments and replies, likes,
 * favorites, topic attention, post deletion, background change and file upload. Every request
 * builder is first wrapped by withUserHeader, getApi or getUpApi, which add an x-user-header JSON
 * header with the user id. Results reach the main thread in one of two ways: subscribing on the
 * ExecutorHolder executor and observing on the Android main thread, or binding to an owner or task
 * with RxLife.asOnMain. Most methods wrap the subscription in ImageRequestTag and return it.
 */
package app.news.api;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.fenlelia.vip.base.user.bean.AttentionResult;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty1.data.ArticleDetailBean;
import com.fenlelia.vip.hxty1.data.CommentList;
import com.fenlelia.vip.hxty1.data.SonCommentList;
import com.fenlelia.vip.hxty1.ui.community.bean.TopicCommentList;
import com.fenlelia.vip.hxty1.ui.home.bean.FileDataBean;
import com.fenlelia.vip.hxty1.ui.home.bean.SonCommentBeanList;

import callback2.OwnerResultCallback;
import callback.ResultCallback;
import callback2.TaskCallback;

import app.strings.StringConstants;

import capture.store.ExecutorHolder;

import community.HtmlParser;

import io.reactivex.Observable;

import net.welrolor.ApiResponse;

import java.io.File;
import java.util.Map;

import request.ImageRequestTag;

import function.ApiFunction;
import function.ApiConsumer;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelActions extends RequestApi {

    /**
     * String.format in requestArticle puts the article id into %s. This path is used as given,
     * while the postDeleteUrl and authorBackgroundUrl paths get getBaseUrl() prepended.
     */
    private static final String newsDetailUrl = StringConstants.SERVICE_PREFIX + "-news/app/news/%s";
    private static final String newsLikeUrl = StringConstants.SERVICE_PREFIX + "-news/app/news/like/%s";
    private static final String newsCommentsUrl = StringConstants.SERVICE_PREFIX + "-news/app/news/comments";
    /**
     * Uses %d, so the argument must be an integer; likeComment and likeCommentObject both pass an
     * int commentId.
     */
    private static final String commentLikeUrl = StringConstants.SERVICE_PREFIX + "-news/app/news/commentlike/%d";
    private static final String sonCommentsUrl = StringConstants.SERVICE_PREFIX + "-news/app/news/soncomments";
    // 文章收藏
    private static final String newsFavoritesUrl = StringConstants.SERVICE_PREFIX + "-news/app/news/favorites/%s";
    // 取消收藏
    private static final String newsFavoriteRemoveUrl = StringConstants.SERVICE_PREFIX + "-news/app/news/favorites/removeConcerns/%s";
    // 取消话题收藏
    private static final String postFavoriteRemoveUrl = StringConstants.SERVICE_PREFIX + "-news/app/post/favorites/removeConcerns/%s";
    // 话题收藏
    private static final String postFavoritesUrl = StringConstants.SERVICE_PREFIX + "-news/app/post/favorites/%s";
    // 删除话题
    private static final String postDeleteUrl = StringConstants.SERVICE_PREFIX + "-news/app/post/delete";
    public static final String postReplyV2Url = StringConstants.SERVICE_PREFIX + "-news/app/post/reply/v2";
    /**
     * Public; loadTopicComments sends a GET to this path to page through a topic's replies.
     */
    public static final String postReplyUrl = StringConstants.SERVICE_PREFIX + "-news/app/post/reply";
    // 话题点赞
    public static final String postLikeUrl = StringConstants.SERVICE_PREFIX + "-news/app/post/like/%s";
    // 话题关注
    private static final String postAttentionUrl = StringConstants.SERVICE_PREFIX + "-news/app/post/attention/%s";
    // 话题取消关注
    private static final String postAttentionCancelUrl = StringConstants.SERVICE_PREFIX + "-news/app/post/attention/%s/cancel";
    // 更换背景
    private static final String authorBackgroundUrl = StringConstants.SERVICE_PREFIX + "-news/app/post/author/space/background";


    /**
     * Posts a form to the attention URL with the id formatted in, so postId 42 gives
     * .../post/attention/42, and asResponse parses the result as AttentionResult. The request runs
     * on the ExecutorHolder executor and both callbacks run on the main thread. Any error becomes
     * onFailed with the ApiError code and message.
     */
    public ImageRequestTag attendPost(int postId, final ResultCallback<AttentionResult> resultCallback) {
        return ImageRequestTag.of(withUserHeader(rxhttp.RxHttp.postForm(String.format(postAttentionUrl, postId)))
                .asResponse(AttentionResult.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(resultCallback::onSuccess, (ApiCallback) err -> {
                    resultCallback.onFailed(err.getErrorCode(), err.getErrorMsg());
                }));
    }

    /**
     * Same pipeline as attendPost, but the id sits mid-path, so postId 42 gives
     * .../post/attention/42/cancel. Failures go through AttentionCancelFailureObserver, which
     * makes the same onFailed call.
     */
    public ImageRequestTag cancelAttendPost(int postId, final ResultCallback<AttentionResult> resultCallback) {
        return ImageRequestTag.of(withUserHeader(rxhttp.RxHttp.postForm(String.format(postAttentionCancelUrl, postId)))
                .asResponse(AttentionResult.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(resultCallback::onSuccess, new AttentionCancelFailureObserver(resultCallback)));
    }

    /**
     * asClass maps the whole body to ApiResponse and passes it to onSuccess without any status
     * check in this method.
     */
    public ImageRequestTag favoriteNews(String id, final ResultCallback<ApiResponse> resultCallback) {
        return ImageRequestTag.of(withUserHeader(rxhttp.RxHttp.postForm(String.format(newsFavoritesUrl, id)))
                .asClass(ApiResponse.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(resultCallback::onSuccess, (ApiCallback) err -> {
                    resultCallback.onFailed(err.getErrorCode(), err.getErrorMsg());
                }));
    }

    /**
     * Reads the raw body as a String and decides success itself, so a body that parses still fails
     * unless its code is 200. RxLife.asOnMain ties delivery to the main thread and to the owner's
     * lifecycle. Transport errors skip the parsing and reach onFailed through the ApiCallback with
     * their real code.
     */
    public ImageRequestTag favoritePost(String id, final OwnerResultCallback<String> resultCallback) {
        return ImageRequestTag.of(withUserHeader(rxhttp.RxHttp.postForm(String.format(postFavoritesUrl, id)))
                .asClass(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(resultCallback.getOwner()))
                .subscribe(new ApiConsumer<String>() {
                          @Override
                          public void accept(String data) throws Exception {
                              // The try also covers onSuccess, so a non-JSON body or an exception
                              // thrown inside onSuccess lands in the catch and is reported as
                              // onFailed(0, fallback).
                              try {
                                  JSONObject object = new JSONObject(data);

                                  String code = object.optString("code");
                                  String msg = object.optString("msg");
                                  // optString turns a numeric 200 into "200", so {"code":200}
                                  // counts as success. A missing code gives "", which counts as
                                  // failure.
                                  if ("200".equals(code))
                                      resultCallback.onSuccess(data);
                                  else {
                                      // Code 0 marks a failure found in the body rather than in
                                      // transport; a missing or empty msg falls back to the fixed
                                      // message.
                                      resultCallback.onFailed(0, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                                  }
                              } catch (Exception e) {
                                  e.printStackTrace();
                                  resultCallback.onFailed(0, "网络异常");
                              }
                          }
                      }
                        , (ApiCallback) err -> resultCallback.onFailed(err.getErrorCode(), err.getErrorMsg())));
    }

    public ImageRequestTag deletePost(String postId, final ResultCallback<String> resultCallback) {
        // The normalised id is used twice below, in the URL path and as the "id" field of the JSON
        // body.
        postId = ValueUtils.nullToEmpty(postId);

        // Unlike most requests here, this one uses getApi and an explicit getBaseUrl() prefix, so
        // the user header is added only when the uid is positive.
        return ImageRequestTag.of(getApi(rxhttp.RxHttp.postJson(getBaseUrl() + postDeleteUrl + "/" + postId))
                .add("id", postId).asClass(String.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(resultCallback::onSuccess, (ApiCallback) err -> {
                    resultCallback.onFailed(err.getErrorCode(), err.getErrorMsg());
                }));
    }

    /**
     * Returns the Observable without schedulers or a subscriber, so the caller controls both;
     * loadArticle is the in-class caller. The body is read as a String and parsed with Gson.
     */
    public Observable<ArticleDetailBean> requestArticle(String id) {
        return getApi(rxhttp.RxHttp.get(String.format(newsDetailUrl, id)))
                .asResponse(String.class)
                .map(new ApiFunction<String, ArticleDetailBean>() {
                    @Override
                    public ArticleDetailBean apply(String data) throws Exception {
                        // An empty body skips Gson and gives null. Gson itself can also return
                        // null, for example for the literal body null; both cases are handled
                        // below.
                        ArticleDetailBean object = !TextUtils.isEmpty(data) ? new Gson().fromJson(data, ArticleDetailBean.class) : null;
                        // The HTML is parsed only when the news object and its content both exist,
                        // so an article without content keeps no parsed data.
                        if (object != null && object.getNews() != null && !TextUtils.isEmpty(object.getNews().getContent())) {
                            object.setHtmlParseData(HtmlParser.parse(object.getNews()));
                        }
                        // RxJava 2 rejects a null from map with a NullPointerException, so an
                        // empty ArticleDetailBean is returned instead and reaches onSuccess.
                        if (object == null) object = new ArticleDetailBean();
                        return object;
                    }
                });
    }

    /**
     * Subscribes to requestArticle through RxLife.asOnMain on the callback's task, so results
     * arrive on the main thread and follow the task's lifecycle. Failures report the ApiError code
     * and message.
     */
    @SuppressLint("DefaultLocale")
    public ImageRequestTag loadArticle(String id, final TaskCallback<ArticleDetailBean> resultCallback) {
        return ImageRequestTag.of(requestArticle(id)
                .as(com.rxjava.rxlife.RxLife.asOnMain(resultCallback.getTask()))
                .subscribe(resultCallback::onSuccess, (ApiCallback) err -> {
                    resultCallback.onFailed(err.getErrorCode(), err.getErrorMsg());
                }));
    }

    /**
     * orderField is "heat" when orderByHeat is true, otherwise "time". The map's entries are added
     * after the fixed newsId and orderField, so orderByHeat false with {pageNum=2} sends newsId,
     * orderField=time, pageNum=2.
     */
    public ImageRequestTag loadComments(String newId, boolean orderByHeat, Map<String, String> map, final TaskCallback<CommentList> resultCallback) {
        return ImageRequestTag.of(withUserHeader(rxhttp.RxHttp.get(newsCommentsUrl))
                .add("newsId", newId)
                .add("orderField", orderByHeat ? "heat" : "time")
                .addAll(map)
                .asResponse(CommentList.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(resultCallback.getTask()))
                .subscribe(resultCallback::onSuccess, (ApiCallback) err -> {
                    resultCallback.onFailed(err.getErrorCode(), err.getErrorMsg());
                }));
    }

    /**
     * Pages the replies of one comment with the same query as loadSonCommentBeans, but takes an
     * int commentId, parses into SonCommentList and is bound to a task through RxLife.
     */
    public ImageRequestTag loadSonComments(int commentId, int pageNum, int pageSize, boolean orderByHeat, String targetId, final TaskCallback<SonCommentList> resultCallback) {
        return ImageRequestTag.of(withUserHeader(rxhttp.RxHttp.get(sonCommentsUrl))
                .add("commentId", commentId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("targetId", targetId)
                .add("orderField", orderByHeat ? "heat" : "time")
                .asResponse(SonCommentList.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(resultCallback.getTask()))
                .subscribe(resultCallback::onSuccess, (ApiCallback) err -> {
                    resultCallback.onFailed(err.getErrorCode(), err.getErrorMsg());
                }));
    }

    /**
     * Same query as loadSonComments with a String commentId. Having no owner or task, it schedules
     * explicitly, running the request on the ExecutorHolder executor and the callbacks on the main
     * thread.
     */
    public ImageRequestTag loadSonCommentBeans(String commentId, int pageNum, int pageSize, boolean orderByHeat, String targetId, final ResultCallback<SonCommentBeanList> resultCallback) {
        return ImageRequestTag.of(withUserHeader(rxhttp.RxHttp.get(sonCommentsUrl))
                .add("commentId", commentId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("targetId", targetId)
                .add("orderField", orderByHeat ? "heat" : "time")
                .asResponse(SonCommentBeanList.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(resultCallback::onSuccess, (ApiCallback) err -> {
                    resultCallback.onFailed(err.getErrorCode(), err.getErrorMsg());
                }));
    }

    /**
     * Sorts topic replies by created_date in every case; descending only chooses "desc" or "asc".
     */
    public ImageRequestTag loadTopicComments(int postId, int pageNum, int pageSize, boolean descending, String targetId, final TaskCallback<TopicCommentList> resultCallback) {
        return ImageRequestTag.of(withUserHeader(rxhttp.RxHttp.get(postReplyUrl))
                .add("postId", postId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("targetId", targetId)
                .add("order", descending ? "desc" : "asc")
                .add("orderField", "created_date")
                .asResponse(TopicCommentList.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(resultCallback.getTask()))
                .subscribe(resultCallback::onSuccess, (ApiCallback) err -> {
                    resultCallback.onFailed(err.getErrorCode(), err.getErrorMsg());
                }));
    }

    /**
     * Calls super.getUpApi, not the override below, so no uid-only header is added first. It then
     * adds x-user-header with uid and deviceId even for uid 0, for example
     * {"uid":0,"deviceId":"..."}.
     */
    public rxhttp.RxHttp withUserHeader(rxhttp.RxHttp rxHttp) {
        rxhttp.RxHttp http = super.getUpApi(rxHttp);
        long uid = UserSession.getUserId();
        String deviceId = ResourceUtils.getDeviceId();
        JSONObject object = new JSONObject();
        // JSONObject.put declares JSONException, hence the catch. With org.json, putting a null
        // deviceId removes that key, so the header then carries only the uid.
        try {
            object.put("uid", uid);
            object.put("deviceId", deviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        rxHttp.addHeader("x-user-header", object.toString());
        return http;
    }

    /**
     * Overrides the base version: after super.getApi it adds x-user-header with only the uid, such
     * as {"uid":123}, and only when uid > 0. deletePost, requestArticle and uploadBackground build
     * through it.
     */
    @Override
    public rxhttp.RxHttp getApi(rxhttp.RxHttp rxHttp) {
        rxhttp.RxHttp http = super.getApi(rxHttp);
        long uid = UserSession.getUserId();
        if (uid > 0) {
            JSONObject object = new JSONObject();
            try {
                object.put("uid", uid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            rxHttp.addHeader("x-user-header", object.toString());
        }
        return http;
    }

    /**
     * Applies the same uid-only header rule as getApi on top of super.getUpApi. uploadFile builds
     * through it, while withUserHeader calls the super version directly.
     */
    @Override
    public rxhttp.RxHttp getUpApi(rxhttp.RxHttp rxHttp) {
        rxhttp.RxHttp http = super.getUpApi(rxHttp);
        long uid = UserSession.getUserId();
        if (uid > 0) {
            JSONObject object = new JSONObject();
            try {
                object.put("uid", uid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            rxHttp.addHeader("x-user-header", object.toString());
        }
        return http;
    }

    /**
     * Mirrors favoriteNews against the favorites-removal URL, with the same whole-body ApiResponse
     * result and the same executor and main-thread scheduling.
     */
    public ImageRequestTag unfavoriteNews(String id, final ResultCallback<ApiResponse> resultCallback) {
        return ImageRequestTag.of(withUserHeader(rxhttp.RxHttp.postForm(String.format(newsFavoriteRemoveUrl, id)))
                .asClass(ApiResponse.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(resultCallback::onSuccess, (ApiCallback) err -> {
                    resultCallback.onFailed(err.getErrorCode(), err.getErrorMsg());
                }));
    }


    /**
     * Mirrors favoritePost for the post-favorite removal URL. It uses the same "200" code check,
     * the same fallback message and code 0 for failures found in the body.
     */
    public ImageRequestTag unfavoritePost(String id, final OwnerResultCallback<String> resultCallback) {
        return ImageRequestTag.of(withUserHeader(rxhttp.RxHttp.postForm(String.format(postFavoriteRemoveUrl, id)))
                .asClass(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(resultCallback.getOwner()))
                .subscribe(new ApiConsumer<String>() {
                          @Override
                          public void accept(String data) throws Exception {
                              try {
                                  JSONObject object = new JSONObject(data);

                                  String code = object.optString("code");
                                  String msg = object.optString("msg");
                                  if ("200".equals(code))
                                      resultCallback.onSuccess(data);
                                  else {
                                      resultCallback.onFailed(0, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                                  }
                              } catch (Exception e) {
                                  e.printStackTrace();
                                  resultCallback.onFailed(0, "网络异常");
                              }
                          }
                      }
                        , (ApiCallback) err -> resultCallback.onFailed(err.getErrorCode(), err.getErrorMsg())));
    }

    /**
     * Sends the background as a GET query parameter to a path prefixed with getBaseUrl(). The
     * subscription is not returned, so its lifetime is left to the owner through RxLife.asOnMain.
     */
    public void uploadBackground(String bg, final OwnerResultCallback<String> resultCallback) {
        getApi(rxhttp.RxHttp.get(getBaseUrl() + authorBackgroundUrl))
                .add("background", bg)
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(resultCallback.getOwner()))
                .subscribe(data -> resultCallback.onSuccess(data), (ApiCallback) err -> {
                    resultCallback.onFailed(err.getErrorCode(), err.getErrorMsg());
                });

    }

    /**
     * Posts to the news like URL with newId formatted in and delivers the String result on the
     * main thread, bound to the task.
     */
    public ImageRequestTag likeNews(String newId, final TaskCallback<String> resultCallback) {
        return ImageRequestTag.of(withUserHeader(rxhttp.RxHttp.postForm(String.format(newsLikeUrl, newId)))
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(resultCallback.getTask()))
                .subscribe(data -> resultCallback.onSuccess(data), (ApiCallback) err -> {
                    resultCallback.onFailed(err.getErrorCode(), err.getErrorMsg());
                }));
    }

    /**
     * The suppressed DefaultLocale lint refers to the locale-free String.format with %d. Failures
     * go to ResultFailureObserver, which calls onFailed with the error's code and message.
     */
    @SuppressLint("DefaultLocale")
    public ImageRequestTag likeComment(int commentId, final ResultCallback<String> resultCallback) {
        return ImageRequestTag.of(withUserHeader(rxhttp.RxHttp.postForm(String.format(commentLikeUrl, commentId)))
                .asResponse(String.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(resultCallback::onSuccess, new ResultFailureObserver(resultCallback)));
    }

    /**
     * Same endpoint as likeComment but bound to a task through RxLife, with failures handled by
     * ModelFailureObserver.
     */
    public ImageRequestTag likeCommentObject(int commentId, final TaskCallback<String> resultCallback) {
        return ImageRequestTag.of(withUserHeader(rxhttp.RxHttp.postForm(String.format(commentLikeUrl, commentId)))
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(resultCallback.getTask()))
                .subscribe(data -> resultCallback.onSuccess(data), new ModelFailureObserver(resultCallback)));
    }

    /**
     * postLikeUrl uses %s, so the int postId is formatted as plain decimal text, for example 7
     * gives .../post/like/7.
     */
    @SuppressLint("DefaultLocale")
    public ImageRequestTag likePost(int postId, final TaskCallback<String> resultCallback) {
        return ImageRequestTag.of(withUserHeader(rxhttp.RxHttp.postForm(String.format(postLikeUrl, postId)))
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(resultCallback.getTask()))
                .subscribe(data -> resultCallback.onSuccess(data), new PostLikeFailureObserver(resultCallback)));
    }

    /**
     * Sends a form with the file part, the current uid and a fixed type of 2 to getUpBaseUrl().
     * The uid field is sent even when it is 0, while getUpApi adds the header only when uid > 0.
     */
    public void uploadFile(File file, final OwnerResultCallback<FileDataBean> resultCallback) {
        getUpApi(rxhttp.RxHttp.postForm(getUpBaseUrl()))
                .addFile("file", file)
                .add("uid", UserSession.getUserId())
                .add("type", 2)
                .asResponse(FileDataBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(resultCallback.getOwner()))
                .subscribe(data -> resultCallback.onSuccess(data), (ApiCallback) err -> {
                    resultCallback.onFailed(err.getErrorCode(), err.getErrorMsg());
                });
    }
}
