/*
 * Pages through a user's space records. loadData passes the parsed user id and getPage() to
 * NewsApi, and LoadMoreVM's callback fills the inherited refresh and load-more LiveData, aliased
 * here as refreshResult and loadMoreResult. zoneParams is set from outside and may stay null.
 */
package com.fenlelia.vip.hxty1.ui.personal.vm.community;

import androidx.lifecycle.MutableLiveData;
import app.livedata.LiveDataResult;
import java.util.List;
import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.data.ZoneParams;

import app.news.api.NewsApi;

public class PersonalPostHistoryPresenter extends LoadMoreVM<CommunityPost> {
    public final MutableLiveData<LiveDataResult<List<CommunityPost>>> refreshResult = refreshLiveData;
    public final MutableLiveData<LiveDataResult<List<CommunityPost>>> loadMoreResult = loadMoreLiveData;

    private NewsApi newsApi = new NewsApi();
    private ZoneParams zoneParams;

    public PersonalPostHistoryPresenter(@NonNull Application application) {
        super(application);
    }

    private int parseUserId() {
        // When zoneParams is missing, the request still goes out, with user id 0.
        return zoneParams == null ? 0 : NumberUtils.parseInt(zoneParams.getUserId());
    }

    @Override
    protected void loadData() {
        addDisposable(newsApi.getSpaceRecords(parseUserId(), getPage(), getLoadCallback()));
    }

    public void setZoneParams(ZoneParams zoneParams) {
        this.zoneParams = zoneParams;
    }
}
