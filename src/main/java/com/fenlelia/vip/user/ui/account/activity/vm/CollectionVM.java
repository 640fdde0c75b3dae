/*
 * Builds paged query maps for favorite posts, favorite news, footprint news, post records and
 * personal videos. It hands each map, an endpoint path under StringConstants.apiPrefix, the target
 * LiveDataWrap and the entity class to the base class's getEntity. Every list request sends the
 * caller's pageNum with the shared pageSize. removeConcern instead picks a post or news endpoint
 * by type, appends the relation id to the path and sends an empty map through getString.
 */
package com.fenlelia.vip.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.user.entity.CollectionNews;
import com.fenlelia.vip.user.entity.CommunityPost;
import com.fenlelia.vip.user.entity.MicroVideo;

import java.util.HashMap;
import java.util.Map;

import app.callback.UserApi;

import app.strings.StringConstants;

public class CollectionVM extends BaseViewModel {

    UserApi api = new UserApi();
    public LiveDataWrap<MicroVideo> collectedVideos = new LiveDataWrap<>();
    public LiveDataWrap<CommunityPost> collectedPosts = new LiveDataWrap<>();
    public LiveDataWrap<CollectionNews> collectedNews = new LiveDataWrap<>();
    public LiveDataWrap<CommunityPost> recordPosts = new LiveDataWrap<>();
    public LiveDataWrap<CollectionNews> footprintNews = new LiveDataWrap<>();

    /**
     * Sent as pageSize on every list request, so changing it changes the page boundaries of all
     * five lists at once.
     */
    public int pageSize = 10;

    public CollectionVM(@NonNull Application application, LifecycleOwner owner, FragmentManager fragmentManager) {
        super(application);

    }

    /**
     * authorId is put into the map even when it is null, unlike the userId handling in
     * loadFavoriteNews.
     */
    public void loadFavoritePosts(int pageNum, Long authorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("authorId", authorId);
        getEntity(map, StringConstants.apiPrefix + "-news/app/post/space/favorites", collectedPosts, CommunityPost.class);
    }

    public void removeConcern(String relationId, int type) {
        Map<String, Object> map = new HashMap<>();
        String url;
        // Types 2 and 4 use the post favorites endpoint, and every other type, including unknown
        // values, uses the news endpoint. Example: removeConcern("42", 4) calls
        // .../post/favorites/removeConcerns/42.
        if (type == 2 || type == 4) {
            url = StringConstants.apiPrefix + "-news/app/post/favorites/removeConcerns/";
        } else {
            url = StringConstants.apiPrefix + "-news/app/news/favorites/removeConcerns/";
        }
        url = url + relationId;
        getString(map, url);
    }

    public void loadVideos(int pageNum, Long authorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("authorId", authorId);
        // The video query adds a fixed type of 3 on top of the paging and author fields.
        map.put("type", 3);
        getEntity(map, StringConstants.apiPrefix + "-news/app/query/video/personal", collectedVideos, MicroVideo.class);

    }

    public void loadFavoriteNews(int pageNum, Long userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("order", "desc");
        map.put("orderField", "createdDate");
        // userId is added only when present, so a null id sends a query with just the paging and
        // sorting fields.
        if (userId != null) {
            map.put("userId", userId);
        }
        getEntity(map, StringConstants.apiPrefix + "-news/app/personal/favorites", collectedNews, CollectionNews.class);

    }

    public void loadFootprints(int pageNum, Long userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // Footprints use the same query shape as favorite news, newest createdDate first, but go
        // to the footprint endpoint and fill footprintNews.
        map.put("order", "desc");
        map.put("orderField", "createdDate");
        if (userId != null) {
            map.put("userId", userId);
        }

        getEntity(map, StringConstants.apiPrefix + "-news/app/personal/footprint", footprintNews, CollectionNews.class);

    }

    public void loadPostRecords(int pageNum, Long authorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("authorId", authorId);
        getEntity(map, StringConstants.apiPrefix + "-news/app/post/space/record", recordPosts, CommunityPost.class);
    }

}
