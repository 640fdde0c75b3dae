/*
 * Pages through an anchor's record groups by passing getPage() and the anchor id from params to
 * NewsApi. Results flow into LoadMoreVM's refresh and load-more LiveData, aliased here as
 * refreshResult and loadMoreResult.
 */
package com.fenlelia.vip.hxty1.ui.personal.vm.anchor;

import androidx.lifecycle.MutableLiveData;
import app.livedata.LiveDataResult;
import java.util.List;
import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.anchor.AnchorRecordGroup;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty1.data.AnchorZoneParams;

import app.news.api.NewsApi;

public class AnchorRecordPresenter extends LoadMoreVM<AnchorRecordGroup> {
    public final MutableLiveData<LiveDataResult<List<AnchorRecordGroup>>> refreshResult = refreshLiveData;
    public final MutableLiveData<LiveDataResult<List<AnchorRecordGroup>>> loadMoreResult = loadMoreLiveData;

    private NewsApi newsApi = new NewsApi();
    private AnchorZoneParams params;

    public AnchorRecordPresenter(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        addDisposable(newsApi.getAnchorRecords(getPage(), params.getAnchorId(), getLoadCallback()));
    }

    /**
     * Null becomes an empty AnchorZoneParams so that loadData can read it; until the first call,
     * params is still null.
     */
    public void setParams(AnchorZoneParams params) {
        this.params = params == null ? new AnchorZoneParams() : params;
    }
}
