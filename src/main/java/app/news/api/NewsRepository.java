/*
 * Wraps the news module's HTTP endpoints: each method builds an RxHttp request, subscribes to it,
 * and routes the parsed result or the wrapped error to the caller's callback. Several lists are
 * cached in MMKV as Gson JSON: the tab entity, the hot feed, and per-label news and video pages.
 * Each cached getter serves the cache when it holds a non-empty list and requests the network only
 * otherwise, and a first-page network response rewrites its cache key. fetchTabs drives
 * preloading: preLoadLatestNewsPreview fires loadHotByCategory, loadNewsForLabel and
 * loadVideoForLabel, whose results land under the same keys the getters read. Launch images are
 * downloaded into the app's files directory, and their list is saved once every entry has reported
 * back; one Gson instance is shared by all of this.
 */
package app.news.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import callback2.HandlerResultCallback;
import callback2.OwnerResultCallback;
import callback2.ResultCallback;
import callback2.TaskCallback;

import capture.store.ExecutorHolder;

import com.google.gson.Gson;
import com.fenlelia.vip.base.user.bean.ActRule;
import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.OnError;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.baserx.RxTaskHelper;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty1.ui.home.bean.CommentBean;
import com.fenlelia.vip.hxty1.ui.home.bean.FileDataBean;
import com.fenlelia.vip.hxty1.ui.home.bean.IndexLableLetterBean;
import com.fenlelia.vip.hxty1.ui.home.bean.LaunchImg;
import com.fenlelia.vip.hxty1.ui.home.bean.OutSideIndexLableLetterBean;
import com.fenlelia.vip.hxty1.ui.home.bean.PublishArticleOrVideoReqBody;
import com.fenlelia.vip.hxty1.ui.home.bean.PublishCommentResBean;
import com.fenlelia.vip.hxty1.ui.home.bean.TabEntity;
import com.fenlelia.vip.hxty1.ui.home.bean.hot.InfoHotList;
import com.fenlelia.vip.hxty1.ui.personal.bean.community.PostReleaseList;
import com.fenlelia.vip.hxty1.ui.personal.bean.info.InfoNewsList;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import net.welrolor.ApiResponse2;

import app.strings.StringConstants;

import app.util.MmkvUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资讯模块
 */
@SuppressLint("CheckResult")
public class NewsRepository extends RequestApi {
    /**
     * 用户收藏
     */
    private static final String favoritesPath = StringConstants.API_PREFIX + "-news/app/post/index/favorites";
    /**
     * 发布资讯、视频。
     */
    private static final String releasePath = StringConstants.API_PREFIX + "-news/app/news/release";

    /**
     * 标签搜索
     */
    private static final String searchLiffPathFormat = StringConstants.API_PREFIX + "-score/lable/list";
    /**
     * 按字母分组的标签
     */
    private static final String letterLablesFormat = StringConstants.API_PREFIX + "-score/lable/list/letter";
    /**
     * 标签组
     */
    private static final String lableGroupFormat = StringConstants.API_PREFIX + "-news/lable/list/group";
    /**
     * 所有tab标接口
     */
    private static final String queryAllLablesPath = StringConstants.API_PREFIX + "-news/app/custom/lables";
    /**
     * 推荐频道数据
     */
    private static final String getAppIndexV2 = StringConstants.API_PREFIX + "-news/app/index";
    /**
     * 根据标签获取数据
     */
    private static final String queryNewsPagePath = StringConstants.API_PREFIX + "-news/app/news/page";

    /**
     * 点赞
     */
    private static final String likeUrl = StringConstants.API_PREFIX + "-news/app/news/like/%s";
    /**
     * 评论
     */
    private static final String commentUrl = StringConstants.API_PREFIX + "-news/app/news/savecomment";

    /**
     * 分类
     */
    private static final String categoryPath = StringConstants.API_PREFIX + "-news/app/news/category";

    /**
     * 资讯数量
     */
    private static final String queryNewsPageNumPath = StringConstants.API_PREFIX + "-news/app/news/page/num";

    /**
     * 获取对应资讯评论
     */
    private static final String NEWS_COMMENT_APP_LIST_PATH = StringConstants.API_PREFIX + "-news/app/news/comments";

    /**
     * 开屏图片
     */
    private static final String openSportGetGiftLists = StringConstants.API_PREFIX + "-support/cms/banner/app/open";

    /**
     * One Gson instance serves every cache read and write, including writes run on background
     * executors; Gson instances can be shared across threads.
     */
    private Gson gson = new Gson();

    /**
     * Query all labels (tabs), reading the cache first
     */
    public void getTabEntities(TaskCallback<TabEntity> taskCallback) {
        // The key "main_info_home_tab_index" is written only by fetchTabs, so this returns cached
        // tabs only after fetchTabs has succeeded at least once.
        String jsonString = MmkvUtils.getString("main_info_home_tab_index");
        System.out.println("jsonString=" + jsonString);
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                // The return skips the network once the cached tabs have been delivered; if
                // parsing throws, control falls through to fetchTabEntities instead.
                taskCallback.onSuccess(gson.fromJson(jsonString, TabEntity.class));
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when the cache is empty or unparseable; the result is not written back to the
        // cache here.
        fetchTabEntities(taskCallback);
    }

    /**
     * 加载开屏图片（广告图片）
     */
    public void loadLaunchImg(final Context context) {
        // Fire-and-forget: the banner list is handed to downloadImgs, and the empty error consumer
        // drops failures, so the previously saved launch list stays in place.
        getApi(rxhttp.RxHttp.get(getBaseUrl() + openSportGetGiftLists))
                .asResponseList(LaunchImg.class)
                .subscribe(new io.reactivex.functions.Consumer<List<LaunchImg>>() {
                    @Override
                    public void accept(List<LaunchImg> response) throws Exception {
                        downloadImgs(context, response);

                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onWrappedError(ErrorInfo errorInfo) throws Exception {
                    }
                });

    }

    /**
     * Collects each entry into imgs exactly once, either at once when it has no URL or when its
     * download succeeds or fails. addLaunchImage saves the sorted list once imgs is as large as
     * the response, so the saved list waits for the slowest download.
     */
    private void downloadImgs(Context context, final List<LaunchImg> allLaunchImgs) {
        try {
            if (allLaunchImgs != null && !allLaunchImgs.isEmpty()) {
                final List<LaunchImg> imgs = new ArrayList<>();

                for (final LaunchImg launchImg : allLaunchImgs) {
                    if (TextUtils.isEmpty(launchImg.getImageUrl())) {

                        // Locks the same monitor as the synchronized addLaunchImage, so this add
                        // cannot interleave with adds from the download callbacks.
                        synchronized (this) {
                            imgs.add(launchImg);
                        }
                    } else {
                        String imageUrl = launchImg.getImageUrl();
                        int i = imageUrl.lastIndexOf("/");
                        if (i < 0) {
                            continue;
                        }

                        String fileNameQuery = imageUrl.substring(i + 1);
                        String[] split = fileNameQuery.split("\\?");
                        // split drops trailing empty strings, so a segment made only of '?'
                        // characters yields an empty array and the entry is skipped.
                        if (split.length <= 0) {
                            continue;
                        }

                        String filename = split[0];
                        // Files go to "<filesDir>/img/<name>"; two URLs that end in the same file
                        // name write to the same local file.
                        String imgDir = getImageDir(context) + "img/";
                        File dir = new File(imgDir);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }

                        // Each entry downloads asynchronously, so callbacks arrive in completion
                        // order; addLaunchImage sorts before saving.
                        rxhttp.RxHttp.get(launchImg.getImageUrl())
                                .asDownload(imgDir + filename)
                                .subscribe(new io.reactivex.functions.Consumer<String>() {
                                    @Override
                                    public void accept(String s) throws Exception {
                                        // s is treated as the saved local path: its extension is
                                        // checked here, and isImageFile decodes it below.
                                        String extension = "";
                                        // The extension keeps its dot and is compared
                                        // case-insensitively. For example, ".../img/pic.JPG" gives
                                        // ".JPG", which sets file type 1.
                                        int index = s.lastIndexOf(".");
                                        if (index >= 0) {
                                            extension = s.substring(index);
                                        }

                                        // jpg, jpeg, png and bmp set type 1; mp4, avi, wav and mpg
                                        // set type 2; any other extension leaves the type
                                        // unchanged.
                                        if (!".jpg".equalsIgnoreCase(extension) && !".jpeg".equalsIgnoreCase(extension) && !".png".equalsIgnoreCase(extension) && !".bmp".equalsIgnoreCase(extension)) {
                                            if (".mp4".equalsIgnoreCase(extension) || ".avi".equalsIgnoreCase(extension) || ".wav".equalsIgnoreCase(extension) || ".mpg".equalsIgnoreCase(extension)) {
                                                launchImg.setFileType(2);
                                            }
                                        } else {
                                            launchImg.setFileType(1);
                                        }

                                        // The local path is set only when BitmapFactory can read
                                        // the file's bounds, so a video download gets no local
                                        // path from this callback.
                                        boolean isImage = isImageFile(s);
                                        if (isImage) {
                                            launchImg.setLocalPath(s);
                                        }
                                        addLaunchImage(imgs, allLaunchImgs, launchImg);
                                    }
                                }, new ErrorConsumer() {
                                    @Override
                                    public void onWrappedError(ErrorInfo errorInfo) throws Exception {
                                        // A failed download is still counted, so one failure does
                                        // not stop the list from being saved; the entry is saved
                                        // without a local path from this run.
                                        addLaunchImage(imgs, allLaunchImgs, launchImg);
                                    }
                                });
                    }
                }

            } else {
                // A null or empty banner response clears the stored launch list, so earlier images
                // are not shown again.
                MmkvUtils.remove3("SP_LAUNCH_IMG_LIST");
            }
        } catch (Exception e) {
            // Any exception while walking the list is only printed; downloads already started keep
            // running.
            e.printStackTrace();
        }
    }

    /**
     * Returns the internal files directory with a trailing separator; for example, ".../files"
     * becomes ".../files/". Returns an empty string when context is null.
     */
    private static String getImageDir(Context context) {
        if (context == null) {
            return "";
        }
        String absolutePath = context.getFilesDir().getAbsolutePath();
        String separator = File.separator;
        return !absolutePath.endsWith(separator) ? absolutePath + separator : absolutePath;
    }

    /**
     * 预载最新资讯的前几条数据
     */
    private void preLoadLatestNewsPreview(TabEntity tabEntity) {
        // The first pass picks the hot-feed filters from the first type-2 label. The second pass
        // preloads news for every label whose type isn't 2, and also preloads video for every
        // label with mediaType "1", type-2 labels included. For example, with A (type 2, media
        // "1") and B (type 1, media "0"), the hot feed uses A's filters, news is loaded for B and
        // video for A.
        if (tabEntity == null) {
            return;
        }
        List<TabEntity.CustomLablesBean> customLables = tabEntity.getCustomLables();
        if (customLables != null && customLables.size() != 0) {
            // 推荐数据取第一个类型为2的标签，没有则不带条件
            String categoryId = "";
            String mediaType = "";
            String sportType = "";
            for (TabEntity.CustomLablesBean labelsBean : customLables) {
                if (labelsBean.getLableType() == 2) {
                    categoryId = labelsBean.getCategoryId();
                    mediaType = labelsBean.getMediaType();
                    sportType = labelsBean.getSportType();
                    break;
                }
            }
            loadHotByCategory(categoryId, mediaType, sportType);
        }
        if (customLables != null && customLables.size() != 0) {
            for (TabEntity.CustomLablesBean labelsBean : customLables) {
                if (labelsBean.getLableType() != 2) {
                    loadNewsForLabel(labelsBean.getId(), labelsBean.getCategoryId(), labelsBean.getMediaType(), labelsBean.getSportType());
                }
                if ("1".equals(labelsBean.getMediaType())) {
                    loadVideoForLabel(labelsBean.getId(), labelsBean.getCategoryId(), labelsBean.getSportType());
                }
            }
        }
    }

    /**
     * Preloads page 1 (15 items) of the hot feed into "info_hot_index", which getHotList reads
     * when readCache is true; errors are dropped.
     */
    private void loadHotByCategory(final String categoryId, final String mediaType, final String sportType) {
        getApi(rxhttp.RxHttp.get(getBaseUrl() + getAppIndexV2))
                .add("pageNum", 1)
                .add("pageSize", 15)
                .add("categoryId", categoryId)
                .add("mediaType", mediaType)
                .add("sportType", sportType)
                .asResponse(InfoHotList.class)
                .subscribe(homeIndexHot -> cacheHotList(homeIndexHot), (OnError) errorInfo -> {
                });
    }

    /**
     * 加载图文显示
     */
    private void loadNewsForLabel(final String labelId, final String categoryId, final String mediaType, final String sportType) {
        // The cache key uses the label's id, not its categoryId, matching the key getNewsList
        // builds from its labelId argument.
        getApi(rxhttp.RxHttp.get(getBaseUrl() + queryNewsPagePath))
                .add("pageNum", 1)
                .add("pageSize", 15)
                .add("mediaType", mediaType)
                .add("categoryId", categoryId)
                .add("sportType", sportType)
                .asResponse(InfoNewsList.class)
                .subscribe(response -> cacheNewsList(response, labelId), (OnError) errorInfo -> {
                });
    }

    /**
     * 加载视频显示
     */
    private void loadVideoForLabel(final String labelId, final String categoryId, final String sportType) {
        // mediaType is fixed to "1" whatever the label holds, and the result is cached under
        // "info_video_index_" plus labelId for getVideoList.
        getApi(rxhttp.RxHttp.get(getBaseUrl() + queryNewsPagePath))
                .add("pageNum", 1)
                .add("pageSize", 15)
                .add("mediaType", "1")
                .add("categoryId", categoryId)
                .add("sportType", sportType)
                .asResponse(InfoNewsList.class)
                .subscribe(response -> cacheVideoList(response, labelId), (OnError) errorInfo -> {
                });
    }

    /**
     * inJustDecodeBounds reads only the header without allocating pixels; outWidth stays -1 when
     * the file is missing or isn't a decodable bitmap.
     */
    private boolean isImageFile(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return options.outWidth != -1;
    }

    /**
     * Synchronized on this, because download callbacks may call it from different threads. The
     * list is saved only when the count equals the response size. For example, with 3 entries, one
     * URL-less entry added in the loop plus two finished downloads make 3, so the list is sorted
     * ascending by getSort and written.
     */
    private synchronized void addLaunchImage(List<LaunchImg> imgs, List<LaunchImg> allLaunchImgs, LaunchImg launchImg) {
        imgs.add(launchImg);
        if (imgs.size() == allLaunchImgs.size()) {
            Collections.sort(imgs, (o1, o2) -> o1.getSort() - o2.getSort() < 0 ? -1 : (o1.getSort() - o2.getSort() > 0 ? 1 : 0));
            String json = gson.toJson(imgs);
            MmkvUtils.remove3("SP_LAUNCH_IMG_LIST");
            MmkvUtils.putString("SP_LAUNCH_IMG_LIST", json);
        }

    }

    /**
     * get推荐频道数据
     */
    public void getHotList(boolean readCache, String categoryId, String mediaType, String sportType, String targetId, Map<String, String> data, TaskCallback<InfoHotList> taskCallback) {
        // fetch becomes true when the cache was delivered, and that suppresses the network call
        // entirely; a caller that wants fresh data must pass readCache false.
        boolean fetch = false;
        if (readCache) {
            try {
                String jsonStr = MmkvUtils.getString("info_hot_index");
                if (!TextUtils.isEmpty(jsonStr)) {
                    InfoHotList homeIndexHot = gson.fromJson(jsonStr, InfoHotList.class);
                    // The cache counts only when news.list has at least one item; a missing news
                    // object or an empty list falls through to the network.
                    if (homeIndexHot != null && homeIndexHot.getNews() != null && homeIndexHot.getNews().list != null && homeIndexHot.getNews().list.size() > 0) {
                        taskCallback.onSuccess(homeIndexHot);
                        fetch = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!fetch) {
            fetchHotList(categoryId, mediaType, sportType, targetId, data, taskCallback);
        }

    }

    private void fetchHotList(String categoryId, String mediaType, String sportType, String targetId, Map<String, String> data, TaskCallback<InfoHotList> taskCallback) {

        // The callback is delivered on the main thread through RxLife, bound to the callback's
        // task. data is added first and the four filters after it.
        getApi(rxhttp.RxHttp.get(getAppIndexV2))
                .addAll(data)
                .add("categoryId", categoryId)
                .add("mediaType", mediaType)
                .add("sportType", sportType)
                .add("targetId", targetId)
                .asResponse(InfoHotList.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(taskCallback.getTask()))
                .subscribe(response -> {
                    taskCallback.onSuccess(response);
                    if (data != null) {//刷新
                        String pageNum = data.get("pageNum");
                        // Only a first-page refresh rewrites the cache; for example, pageNum "2"
                        // only reaches the callback. A null data map never caches.
                        if ("1".equals(pageNum)) {
                            cacheHotList(response);
                        }

                    }
                }, (OnError) errorInfo -> taskCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));

    }


    /**
     * 点赞
     */
    public void likeNews(String id, HandlerResultCallback<ApiResponse2> handlerResultCallback) {
        // The id fills the %s in the path; for example, "42" gives ".../like/42". The POST form
        // carries no fields, and asClass hands the caller the whole ApiResponse2 rather than an
        // unwrapped payload.
        getApi(rxhttp.RxHttp.postForm(getBaseUrl() + String.format(likeUrl, id)))
                .asClass(ApiResponse2.class)
                .subscribe(response -> handlerResultCallback.onSuccess(response),
                        (OnError) errorInfo -> handlerResultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * A null list is ignored. Serialization and the MMKV write go through
     * RxTaskHelper.runInBackground, whose result consumer does nothing.
     */
    private void cacheHotList(InfoHotList homeIndexHot) {
        if (homeIndexHot != null) {
            try {
                RxTaskHelper.runInBackground(() -> {
                    try {
                        MmkvUtils.putString("info_hot_index", gson.toJson(homeIndexHot));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }, o -> {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * get（加载新闻列表）
     */
    public void getNewsList(boolean readCache, final String labelId, String categoryId, String sportType, String targetId, String mediaType, Map<String, String> data, TaskCallback<InfoNewsList> taskCallback) {
        // Same cache-then-network flow as getHotList, but keyed per label. A null labelId yields
        // the key "info_no_hot_index_null", because string concatenation renders null as "null".
        boolean fetch = false;
        if (readCache) {
            String jsonString = MmkvUtils.getString("info_no_hot_index_" + labelId);
            if (!TextUtils.isEmpty(jsonString)) {
                try {
                    InfoNewsList infoNewsList = gson.fromJson(jsonString, InfoNewsList.class);
                    if (infoNewsList != null && infoNewsList.list != null && !infoNewsList.list.isEmpty()) {
                        taskCallback.onSuccess(infoNewsList);
                        fetch = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (!fetch) {
            fetchNewsList(labelId, categoryId, sportType, targetId, mediaType, data, taskCallback);
        }
    }

    private void fetchNewsList(final String labelId, String categoryId, String sportType, String targetId, String mediaType, Map<String, String> data, TaskCallback<InfoNewsList> taskCallback) {
        // Here the fixed filters are added before data. The result arrives on the main thread
        // bound to the task, and only page "1" is written back to the per-label key.
        getApi(rxhttp.RxHttp.get(queryNewsPagePath))
                .add("mediaType", mediaType)
                .add("categoryId", categoryId)
                .add("sportType", sportType)
                .add("targetId", targetId)
                .addAll(data)
                .asResponse(InfoNewsList.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(taskCallback.getTask()))
                .subscribe(response -> {
                    taskCallback.onSuccess(response);
                    if (data != null) {//刷新
                        String pageNum = data.get("pageNum");
                        if ("1".equals(pageNum)) {
                            cacheNewsList(response, labelId);
                        }

                    }

                }, (OnError) errorInfo -> taskCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * fromCallable runs on the ExecutorHolder executor, so the JSON write leaves the caller's
     * thread. The inner catch keeps a write failure from becoming an Observable error, and the
     * outer catch covers setup.
     */
    private void cacheNewsList(InfoNewsList responseInfoNewsList, final String labelId) {
        if (responseInfoNewsList != null) {
            try {
                Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        try {
                            MmkvUtils.putString("info_no_hot_index_" + labelId, gson.toJson(responseInfoNewsList));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                }).subscribeOn(ExecutorHolder.getExecutor()).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * get（加载视频列表）
     */
    public void getVideoList(boolean readCache, final String labelId, String categoryId, String sportType, String targetId, String mediaType, Map<String, String> data, TaskCallback<InfoNewsList> taskCallback) {
        // Uses the "info_video_index_" prefix, so a label's video cache never collides with its
        // news cache under "info_no_hot_index_".
        boolean fetch = false;
        if (readCache) {
            String jsonResult = MmkvUtils.getString("info_video_index_" + labelId);
            if (!TextUtils.isEmpty(jsonResult)) {
                try {
                    InfoNewsList listBean = gson.fromJson(jsonResult, InfoNewsList.class);
                    if (listBean != null && listBean.list != null && !listBean.list.isEmpty()) {
                        taskCallback.onSuccess(listBean);
                        fetch = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (!fetch) {
            fetchVideoList(labelId, categoryId, sportType, targetId, mediaType, data, taskCallback);
        }
    }

    private void fetchVideoList(final String labelId, String categoryId, String sportType, String targetId, String mediaType, Map<String, String> data, TaskCallback<InfoNewsList> taskCallback) {
        // Unlike loadVideoForLabel, mediaType comes from the caller here, so the list cached for
        // page 1 is whatever that filter returned.
        getApi(rxhttp.RxHttp.get(queryNewsPagePath))
                .add("mediaType", mediaType)
                .add("categoryId", categoryId)
                .add("sportType", sportType)
                .add("targetId", targetId)
                .addAll(data)
                .asResponse(InfoNewsList.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(taskCallback.getTask()))
                .subscribe(response -> {
                    taskCallback.onSuccess(response);
                    // 刷新缓存
                    if (data != null) {
                        // Only pageNum "1" refreshes the video cache; other pages and a null data
                        // map go to the callback alone.
                        String pageNum = data.get("pageNum");
                        if ("1".equals(pageNum)) {
                            cacheVideoList(response, labelId);
                        }
                    }
                }, (OnError) errorInfo -> taskCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * Mirrors cacheNewsList: the write runs on the ExecutorHolder executor, and errors are
     * printed, not propagated.
     */
    private void cacheVideoList(InfoNewsList responseInfoNewsList, final String labelId) {
        if (responseInfoNewsList != null) {
            try {
                Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        try {
                            MmkvUtils.putString("info_video_index_" + labelId, gson.toJson(responseInfoNewsList));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                }).subscribeOn(ExecutorHolder.getExecutor()).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 资讯评论列表
     */
    public Disposable getComments(String newsId, String appToken,
                           int pageNum,
                           int pageSize,
                           ResultCallback<CommentBean> callback) {
        // Comments are always sorted by "time", with microVideo true. Work runs on the executor
        // and results are observed on the main thread; there is no lifecycle binding, so the
        // caller must dispose the returned Disposable.
        return getApi(rxhttp.RxHttp.get(getBaseUrl() + NEWS_COMMENT_APP_LIST_PATH))
                .add("newsId", newsId)
                .add("orderField", "time")
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("microVideo", true)
                .asResponse(CommentBean.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,
                        (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));

    }


    /**
     * 发布-评论接口
     *
     * @param commentType 评论类型
     * @param comment     回复内容
     * @param toArticle   文章id
     * @param id          回复的评论id
     * @param callback    callback
     */
    public Disposable publishComment(String commentType, String comment, String toArticle, String id, ResultCallback<PublishCommentResBean> callback) {
        // type is always 2. replyId is added only when id is non-empty, so a null or "" id sends a
        // body without that key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("commentType", commentType);
            jsonObject.put("content", comment);
            jsonObject.put("newsId", toArticle);
            jsonObject.put("type", 2);
            if (!TextUtils.isEmpty(id)) {
                jsonObject.put("replyId", id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON object is serialized and posted as the request body.
        return getApi(rxhttp.RxHttp.postJson(getBaseUrl() + commentUrl))
                .addAll(jsonObject.toString())
                .asResponse(PublishCommentResBean.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,
                        (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    public Disposable updateComment(String id,String commentType, String createdBy, String createdDate, String lastModifiedBy,
                             String lastModifiedDate, String likeCount, String mainCommentId, String nickName,
                             String userId, String newsId,
                             String content,
                             String imgUrl1, String imgUrl2,
                             String imgUrl3, String replyId,
                             String videoUrl,String videoCoverUrl,String type,
                             TaskCallback<PublishCommentResBean> taskCallback) {
        // Posts to the same endpoint as publishComment, but with every field, and type is sent as
        // a String here. Android's JSONObject.put removes the key when the value is null, so null
        // arguments are left out of the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("commentType", commentType);
            jsonObject.put("content", content);
            jsonObject.put("createdBy", createdBy);
            jsonObject.put("createdDate", createdDate);
            jsonObject.put("id", id);
            jsonObject.put("imgUrl1", imgUrl1);
            jsonObject.put("imgUrl2", imgUrl2);
            jsonObject.put("imgUrl3", imgUrl3);
            jsonObject.put("lastModifiedBy", lastModifiedBy);
            jsonObject.put("lastModifiedDate", lastModifiedDate);
            jsonObject.put("likeCount", likeCount);
            jsonObject.put("mainCommentId", mainCommentId);
            jsonObject.put("newsId", newsId);
            jsonObject.put("nickName", nickName);
            jsonObject.put("replyId", replyId);
            jsonObject.put("userId", userId);
            jsonObject.put("videoUrl", videoUrl);
            jsonObject.put("videoCoverUrl", videoCoverUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return getApi(rxhttp.RxHttp.postJson(getBaseUrl() + commentUrl))
                .addAll(jsonObject.toString())
                .asResponse(PublishCommentResBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(taskCallback.getTask()))
                .subscribe(response -> {
                    taskCallback.onSuccess(response);

                }, (OnError) errorInfo -> taskCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 获取标签组
     */
    public Disposable fetchLabelGroup(String type, String searchKey, TaskCallback<String> callback) {
        // Only the path is requested, with no query fields. The response is delivered as a raw
        // String for the caller to parse.
        return getApi(rxhttp.RxHttp.get(getBaseUrl() + lableGroupFormat))
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getTask()))
                .subscribe(response -> callback.onSuccess(response),
                        (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 搜索标签列表
     */
    public Disposable searchLabels(String type, String searchKey, TaskCallback<List<IndexLableLetterBean>> callback) {
        // Sends type and searchKey as query fields and parses the response as a list of labels.
        return getApi(rxhttp.RxHttp.get(getBaseUrl() + searchLiffPathFormat))
                .add("type", type)
                .add("searchKey", searchKey)
                .asResponseList(IndexLableLetterBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getTask()))
                .subscribe(response -> callback.onSuccess(response),
                        (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 搜索标签
     */
    public Disposable searchOutLabels(String type, String searchKey, TaskCallback<OutSideIndexLableLetterBean> callback) {
        // Same query as searchLabels against the letter-grouped endpoint, parsed into a single
        // wrapper object instead of a list.
        return getApi(rxhttp.RxHttp.get(getBaseUrl() + letterLablesFormat))
                .add("type", type)
                .add("searchKey", searchKey)
                .asResponse(OutSideIndexLableLetterBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getTask()))
                .subscribe(response -> callback.onSuccess(response),
                        (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 上传文件
     */
    public Disposable uploadFile(File file, String type, int watermark, OwnerResultCallback<FileDataBean> callback) {
        // The "_tt" millisecond timestamp makes each upload URL distinct. isNeedWater is sent as
        // 1, and the callback is bound to callback.getOwner() through RxLife.
        return getUpApi(rxhttp.RxHttp.postForm(getUpBaseUrl() + "?_tt=" + System.currentTimeMillis()))
                .addFile("file", file)
                .add("uid", UserSession.getUserId())
                .add("type", type)
                .add("isNeedWater", 1)
                .asResponse(FileDataBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getOwner()))
                .subscribe(new io.reactivex.functions.Consumer<FileDataBean>() {
                    @Override
                    public void accept(FileDataBean response) throws Exception {
                        callback.onSuccess(response);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onWrappedError(ErrorInfo errorInfo) throws Exception {
                        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    }
                });
    }

    public Disposable uploadFileWithWatermark(File file, String type, int watermark, TaskCallback<FileDataBean> callback) {
        // Same multipart upload as uploadFile, but isNeedWater carries the watermark argument and
        // the result is bound to the callback's task.
        return getUpApi(rxhttp.RxHttp.postForm(getUpBaseUrl() + "?_tt=" + System.currentTimeMillis()))
                .addFile("file", file)
                .add("uid", UserSession.getUserId())
                .add("type", type)
                .add("isNeedWater", watermark)
                .asResponse(FileDataBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getTask()))
                .subscribe(new io.reactivex.functions.Consumer<FileDataBean>() {
                    @Override
                    public void accept(FileDataBean response) throws Exception {
                        callback.onSuccess(response);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onWrappedError(ErrorInfo errorInfo) throws Exception {
                        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    }
                });
    }


    /**
     * 发布文章、视频、图集
     */
    public Disposable publishArticleOrVideo(PublishArticleOrVideoReqBody body, TaskCallback<ApiResponse2> callback) {
        // Each label becomes an object with an empty newsId. The user id is appended to "" so it
        // is sent as a string, and a JSONException is printed, with whatever was built so far
        // still posted.
        JSONObject jsonObject = new JSONObject();
        ArrayList<IndexLableLetterBean> labels = body.getLabels();
        try {
            JSONArray lableList = new JSONArray();
            for (IndexLableLetterBean itdmeBean : labels) {
                JSONObject objectitem = new JSONObject();
                objectitem.put("lable", itdmeBean.getLable());
                objectitem.put("newsId", "");
                objectitem.put("picUrl", itdmeBean.getPicUrl());
                objectitem.put("referId", itdmeBean.getReferId());
                objectitem.put("type", itdmeBean.getType());

                lableList.put(objectitem);
            }

            jsonObject.put("categoryId", body.getCategoryId());
            jsonObject.put("content", body.getContent());
            jsonObject.put("coverPicture", body.getCoverPicture());
            jsonObject.put("coverPictureHd", body.getCoverPictureHd());
            jsonObject.put("imgUrl", body.getImgUrl());
            jsonObject.put("keywords", body.getKeywords());
            jsonObject.put("labels", lableList);
            jsonObject.put("mediaType", body.getMediaType());
            jsonObject.put("pageViews", body.getPageViews());
            jsonObject.put("playUrl", body.getPlayUrl());
            jsonObject.put("preview", body.getPreview());
            jsonObject.put("releaseSource", body.getReleaseSource());
            jsonObject.put("sportType", body.getSportType());
            jsonObject.put("title", body.getTitle());
            jsonObject.put("userId", UserSession.getUserId() + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // asClass returns the raw ApiResponse2 envelope, so the caller inspects the server's
        // status itself.
        return getApi(rxhttp.RxHttp.postJson(getBaseUrl() + releasePath))
                .addAll(jsonObject.toString())
                .asClass(ApiResponse2.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getTask()))
                .subscribe(response -> callback.onSuccess(response),
                        (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    public Disposable fetchFavorites(Map<String, String> queryMap,TaskCallback<PostReleaseList> callback){
        // Every entry in queryMap is sent as a query parameter as given; the page comes back as
        // PostReleaseList on the main thread.
        return getApi(rxhttp.RxHttp.get(getBaseUrl() + favoritesPath))
                .addAll(queryMap)
                .asResponse(PostReleaseList.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getTask()))
                .subscribe(response -> callback.onSuccess(response),
                        (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    public Disposable fetchCategories(TaskCallback<String> callback) {
        // Categories come back as a raw String for the caller to parse.
        return getApi(rxhttp.RxHttp.get(getBaseUrl() + categoryPath))
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getTask()))
                .subscribe(response -> callback.onSuccess(response),
                        (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 加载所有tab，缓存并预加载各标签数据
     */
    public void fetchTabs() {
        // Preloads run before the tabs are saved, but both only start from the response; the save
        // is what later lets getTabEntities answer from cache. Errors are dropped.
        getApi(rxhttp.RxHttp.get(getBaseUrl() + queryAllLablesPath))
                .asResponse(TabEntity.class)
                .subscribe(response -> {
                    preLoadLatestNewsPreview(response);
                    try {
                        MmkvUtils.putString("main_info_home_tab_index", gson.toJson(response));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, (OnError) errorInfo -> {
                });
    }

    private void fetchTabEntities(final TaskCallback<TabEntity> taskCallback) {
        // Network-only tab request: it delivers to the callback on the main thread and never
        // writes the cache, unlike fetchTabs.
        getApi(rxhttp.RxHttp.get(getBaseUrl() + queryAllLablesPath))
                .asResponse(TabEntity.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(taskCallback.getTask()))
                //订阅
                .subscribe(response -> taskCallback.onSuccess(response),
                        (OnError) errorInfo -> taskCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }


    public void getActRule(TaskCallback<ActRule> taskCallback) {
        // Builds the request through a new NewsPostApi instance rather than this repository's
        // getApi, using the ActRule.GET_ACTIVITY_RULE path under this base URL.
        new NewsPostApi().getApi(rxhttp.RxHttp.get(getBaseUrl() + ActRule.GET_ACTIVITY_RULE))
                .asResponse(ActRule.class).as(com.rxjava.rxlife.RxLife.asOnMain(taskCallback.getTask()))
                .subscribe(response -> {
                    taskCallback.onSuccess(response);
                }, (OnError) errorInfo -> taskCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    // Error routers of the request consumers: a failure goes to the callback's onFailed; one
    // without a callback is dropped.
    public static void reportFailureQ(callback2.TaskCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        // Forwards the error code and message unchanged; the callback must be non-null.
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onLoadAppV2Error(com.fenlelia.vip.common.api.ErrorInfo error) {
    }

    public static void onLoadAppError(com.fenlelia.vip.common.api.ErrorInfo error) {
    }

    /**
     * Same forwarding as reportFailureQ under another name.
     */
    public static void onLoadAppTaskError(callback2.TaskCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Same forwarding as reportFailureQ.
     */
    public static void reportFailureCallback(callback2.TaskCallback callback, com.fenlelia.vip.common.api.ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
