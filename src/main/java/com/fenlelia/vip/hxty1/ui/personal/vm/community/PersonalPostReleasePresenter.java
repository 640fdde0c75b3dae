/*
 * Pages through a user's space posts. loadData passes the parsed user id and getPage() to NewsApi,
 * and LoadMoreVM's callback fills the inherited LiveData, exposed here as firstPage and nextPage.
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

public class PersonalPostReleasePresenter extends LoadMoreVM<CommunityPost> {
    public final MutableLiveData<LiveDataResult<List<CommunityPost>>> firstPage = refreshLiveData;
    public final MutableLiveData<LiveDataResult<List<CommunityPost>>> nextPage = loadMoreLiveData;
    private NewsApi newsApi = new NewsApi();
    /**
     * Starts non-null, but setZoneParams can store null, which is why parseUserId still checks for
     * it.
     */
    private ZoneParams zoneParams = new ZoneParams();

    public PersonalPostReleasePresenter(@NonNull Application application) {
        super(application);
    }

    private int parseUserId() {
        // Null params give user id 0.
        return zoneParams == null ? 0 : NumberUtils.parseInt(zoneParams.getUserId());
    }

    @Override
    protected void loadData() {
        addDisposable(newsApi.getSpacePosts(parseUserId(), getPage(), getLoadCallback()));
    }

    public void setZoneParams(ZoneParams zoneParams) {
        this.zoneParams = zoneParams;
    }
}
