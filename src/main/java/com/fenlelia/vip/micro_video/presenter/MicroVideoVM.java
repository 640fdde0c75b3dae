/*
 * Backs a paged video list that comes either from one author's videos or from the general feed,
 * and carries the per-video actions a player screen uses. setParams sets the paging state and the
 * source from a map. loadData then uses the personal-video request when the map's source value is
 * "2" and the feed request otherwise; on later pages the feed request sends the ids already held
 * by the attached RecyclerView's adapter. Each action method makes one NewsRepository request and
 * reports a localized message on code 200, or the server message with -1 on any other code.
 */
package com.fenlelia.vip.micro_video.presenter;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callback2.OwnerModelCallback;
import callback2.OwnerResultCallback;
import callback2.ResultCallback;
import callback2.TaskCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.micro_video.bean.MicroVideo;

import app.api.NewsRepository;

import app.misc.MicroVideoListHelper;

import net.welrolor.ApiResponse2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.resources.StringRes2;

import org.json.JSONArray;

public class MicroVideoVM extends LoadMoreVM<MicroVideo> {
    private NewsRepository videoApi = new NewsRepository();
    /**
     * Source value read from the params map in setParams. Only "2" selects the personal-video
     * request.
     */
    private String videoType;
    /**
     * The map last given to setParams. While it is null, loadData always uses the feed request.
     */
    private Map<String, String> params;

    public MicroVideoVM(@NonNull Application application) {
        super(application);
    }

    private RecyclerView recyclerView;

    @Override
    protected void loadData() {
        Map<String, String> params = buildParams();
        // Both checks are needed: setParams(null) keeps the old videoType, so the null check stops
        // a leftover "2" from selecting the personal request.
        if(this.params!=null && "2".equals(videoType)){
            // authorId and type are copied from the caller's map into the fresh paging params.
            params.put("authorId", this.params.get("authorId"));
            params.put("type", this.params.get("type"));
            videoApi.fetchPersonalVideos(params,createCallback());
        }else{
            JSONArray array = new JSONArray();
            // 加载更多时附带已加载视频的id
            if(pageNum>1){
                // Errors while collecting ids are only printed. The request still goes out with
                // the ids gathered so far, or with none if setRecyclerView was never called.
                try {
                    if (recyclerView != null) {
                        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
                        if (adapter != null) {
                            List<MicroVideo> data = (List<MicroVideo>) adapter.getData();
                            if (data!=null && !data.isEmpty()) {
                                for (MicroVideo microVideo : data) {
                                    array.put(microVideo.getId());
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // Uses a new buildParams() map, not the local params built above.
            videoApi.fetchVideoPage(buildParams(), array, createCallback());
        }

    }

    /**
     * Calls videoApi.recordViews for the id and reports an empty string on code 200. Any other
     * code goes through this callback's own onFailed with -1 and the server message, so the caller
     * sees a single failure path.
     */
    public void removeVideo(String videoId, final OwnerResultCallback<String> callback) {
        videoApi.recordViews(videoId, new TaskCallback<ApiResponse2>(this) {
            @Override
            public void onSuccess(ApiResponse2 response) {
                if (200 == response.getCode()) {
                    callback.onSuccess("");
                } else {
                    onFailed(-1, response.getMessage());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * isFollow picks the request. True calls cancelFollow and reports the cancel-success text;
     * false calls followUser and reports the follow-success text. Both send videoId.
     */
    public void setFavorite(boolean isFollow, String videoId, final OwnerResultCallback<String> callback) {
        if (isFollow) {
            videoApi.cancelFollow(videoId, new TaskCallback<ApiResponse2>(this) {
                @Override
                public void onSuccess(ApiResponse2 response) {
                    if (200 == response.getCode()) {
                        callback.onSuccess(ResourceUtils.getString(StringRes2.cancel_success));
                    } else {
                        onFailed(-1, response.getMessage());
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    callback.onFailed(errorCode, errorMsg);
                }
            });
        } else {
            videoApi.followUser(videoId, new TaskCallback<ApiResponse2>(this) {
                @Override
                public void onSuccess(ApiResponse2 response) {
                    if (200 == response.getCode()) {
                        callback.onSuccess(ResourceUtils.getString(StringRes2.follow_success));
                    } else {
                        onFailed(-1, response.getMessage());
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    callback.onFailed(errorCode, errorMsg);
                }
            });
        }
    }

    /**
     * Calls videoApi.deleteNews for the id and reports the generic operation-success text on code
     * 200.
     */
    public void likeVideo(String id, final OwnerResultCallback<String> callback) {
        videoApi.deleteNews(id, new TaskCallback<ApiResponse2>(this) {
            @Override
            public void onSuccess(ApiResponse2 response) {
                if (200 == response.getCode()) {
                    callback.onSuccess(ResourceUtils.getString(StringRes2.operation_success));
                } else {
                    onFailed(-1, response.getMessage());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * If isLike is true, it calls removeConcerns with a plain ResultCallback and reports the
     * cancel-success text. If false, it calls addFavorite with a TaskCallback built with this VM
     * and reports the favorite-success text.
     */
    public void togglePraise(boolean isLike, String newsId, final OwnerResultCallback<String> callback) {
        if (isLike) {
            videoApi.removeConcerns(newsId, new ResultCallback<ApiResponse2>() {
                @Override
                public void onSuccess(ApiResponse2 response) {
                    if (200 == response.getCode()) {
                        callback.onSuccess(ResourceUtils.getString(StringRes2.cancel_success));
                    } else {
                        onFailed(-1, response.getMessage());
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    callback.onFailed(errorCode, errorMsg);
                }
            });
        } else {
            videoApi.addFavorite(newsId, new TaskCallback<ApiResponse2>(this) {
                @Override
                public void onSuccess(ApiResponse2 response) {
                    if (200 == response.getCode()) {
                        callback.onSuccess(ResourceUtils.getString(StringRes2.favorite_success));
                    } else {
                        onFailed(-1, response.getMessage());
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    callback.onFailed(errorCode, errorMsg);
                }
            });
        }
    }

    /**
     * If isFollow is true, it calls unlikeNews with a plain ResultCallback and reports the
     * cancel-success text. If false, it calls likeNews with a TaskCallback built with this VM and
     * reports the like-success text.
     */
    public void toggleFollow(String id, boolean isFollow, final OwnerResultCallback<String> callback) {
        if (isFollow) {
            videoApi.unlikeNews(id, new ResultCallback<ApiResponse2>() {
                @Override
                public void onSuccess(ApiResponse2 response) {
                    if (200 == response.getCode()) {
                        callback.onSuccess(ResourceUtils.getString(StringRes2.cancel_success));
                    } else {
                        onFailed(-1, response.getMessage());
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    callback.onFailed(errorCode, errorMsg);
                }
            });
        } else {
            videoApi.likeNews(id, new TaskCallback<ApiResponse2>(this) {
                @Override
                public void onSuccess(ApiResponse2 response) {
                    if (200 == response.getCode()) {
                        callback.onSuccess(ResourceUtils.getString(StringRes2.like_success));
                    } else {
                        onFailed(-1, response.getMessage());
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    callback.onFailed(errorCode, errorMsg);
                }
            });
        }
    }

    /**
     * Saves the file to a folder named "dq" under the external storage root. The file name is
     * built from the current time, to the second, with an .mp4 suffix. Any exception thrown here,
     * including one from downloadFile, is only printed, and this method does not call the
     * callback.
     */
    public void downloadVideo(Context context, String sourceUrl, OwnerModelCallback<String> callback) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String destinationDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "dq" + File.separator + dateFormat.format(new Date()) + ".mp4";
            videoApi.downloadFile(sourceUrl, destinationDir, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null map clears the stored params but keeps the current page number, page size, load-more
     * flag, refresh flag and videoType.
     */
    public void setParams(Map<String, String> params) {
        this.params = params;
        if(params!=null){
            // Paging state is read from the map through MicroVideoListHelper, so the next loadData
            // uses the page number and page size carried in the map.
            setPageNum(MicroVideoListHelper.getPageNum(params));
            setPageSize(MicroVideoListHelper.getPageSize(params));
            setHasMore(MicroVideoListHelper.isLoadMoreEnabled(params));
            setRefreshing(MicroVideoListHelper.isReset(params));
            videoType = MicroVideoListHelper.getFrom(params);
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
