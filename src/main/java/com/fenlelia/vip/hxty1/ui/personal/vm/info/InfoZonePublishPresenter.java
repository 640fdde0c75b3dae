/*
 * Pages one user's published news through LoadMoreVM, filtered by parameters stored through
 * applyParams. applyParams must run before loading, because loadData merges queryParams into the
 * base page parameters on every page request. Results go to infoResult and loadMoreResult, which
 * alias the base class's refresh and load-more LiveData.
 */
package com.fenlelia.vip.hxty1.ui.personal.vm.info;

import androidx.lifecycle.MutableLiveData;
import app.livedata.LiveDataResult;
import java.util.List;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty1.data.InfoNews;
import com.fenlelia.vip.hxty1.ui.personal.bean.info.InfoPublishLoadParams;

import java.util.HashMap;
import java.util.Map;

import app.news.api.NewsApi;

/**
 * 我的发布
 */
public class InfoZonePublishPresenter extends LoadMoreVM<InfoNews> {
    public final MutableLiveData<LiveDataResult<List<InfoNews>>> infoResult = refreshLiveData;
    public final MutableLiveData<LiveDataResult<List<InfoNews>>> loadMoreResult = loadMoreLiveData;

    private NewsApi repository = new NewsApi();

    /**
     * Holds the filter values across calls; the keys are only ever added or overwritten, never
     * cleared.
     */
    private Map<String, String> queryParams = new HashMap<>();

    public InfoZonePublishPresenter(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        Map<String, String> map = getPageParams();
        // The filters are merged over the page parameters, so a filter key with the same name
        // replaces the page value.
        map.putAll(queryParams);
        addDisposable(repository.getHomepageNews(map, getLoadCallback()));
    }

    public void applyParams(InfoPublishLoadParams infoPublishLoadParams) {
        // userId is always stored, even when it is null or empty.
        queryParams.put("userId", infoPublishLoadParams.getUserId());
        // Empty mediaType and reviewStatus values are skipped, so a value stored by an earlier
        // call stays in effect.
        if (!TextUtils.isEmpty(infoPublishLoadParams.getMediaType())) {
            queryParams.put("mediaType", infoPublishLoadParams.getMediaType());
        }

        String reviewStatus = infoPublishLoadParams.getReviewStatus();
        if (!TextUtils.isEmpty(reviewStatus)) {
            queryParams.put("reviewStatus", reviewStatus);
        }
    }
}
