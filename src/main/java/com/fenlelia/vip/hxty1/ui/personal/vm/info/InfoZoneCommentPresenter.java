/*
 * Pages a user's comments through LoadMoreVM, adding the user id and, when newsFlag is false, a
 * news type filter to the base page parameters. Both setters must be called before loading because
 * loadData reads both fields on every page request. Results appear in firstPageData and moreData,
 * which are the base class's refresh and load-more LiveData.
 */
package com.fenlelia.vip.hxty1.ui.personal.vm.info;

import androidx.lifecycle.MutableLiveData;
import app.livedata.LiveDataResult;
import java.util.List;
import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty1.ui.personal.bean.info.InfoCommentBean;

import java.util.Map;

import app.news.api.NewsApi;

/**
 * 我的评论
 */
public class InfoZoneCommentPresenter extends LoadMoreVM<InfoCommentBean> {
    public final MutableLiveData<LiveDataResult<List<InfoCommentBean>>> firstPageData = refreshLiveData;
    public final MutableLiveData<LiveDataResult<List<InfoCommentBean>>> moreData = loadMoreLiveData;

    private NewsApi repository = new NewsApi();

    private String userId;
    private boolean newsFlag;

    public InfoZoneCommentPresenter(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        // Extends the base page parameter map with the current userId, which is null if setUserId
        // was never called.
        Map<String, String> map = getPageParams();
        map.put("userId", userId);

        // With newsFlag false, the query is limited to type "news"; with it true, no type key is
        // added, and the flag itself is also passed to getComments.
        if (!newsFlag) {
            map.put("type", "news");
        }

        addDisposable(repository.getComments(map, newsFlag, getLoadCallback()));
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNewsFlag(boolean newsFlag) {
        this.newsFlag = newsFlag;
    }
}
