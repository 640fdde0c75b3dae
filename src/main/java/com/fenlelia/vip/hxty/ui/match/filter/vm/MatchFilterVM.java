/*
 * Fetches the filter configurations for the current match type and publishes them, or the failure,
 * through filterLiveData. The setters return this so calls can be chained before loadFilters. Of
 * the stored fields, only matchType feeds the request, through mapMatchType.
 */
package com.fenlelia.vip.hxty.ui.match.filter.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty.data.FilterConfig;

import java.util.List;

public class MatchFilterVM extends BaseViewModel {
    private MatchHttpApi api;
    private int matchType;
    private int status;
    private int typeId;
    private String date;

    public LiveDataWrap<List<FilterConfig>> filterLiveData;

    public MatchFilterVM(@NonNull Application application) {
        super(application);
        api = new MatchHttpApi();
        filterLiveData = new LiveDataWrap<>();
    }

    public String getDate() {
        return date;
    }

    public int getMatchType() {
        return matchType;
    }

    public int getStatus() {
        return status;
    }

    public int getTypeId() {
        return typeId;
    }

    // Maps the match type to the value expected by the filter-config request (2 -> 3, 3 -> 6).
    private int mapMatchType() {
        final int matchType = getMatchType();
        final int n2 = 2;
        int n3;
        if (matchType == n2) {
            n3 = 3;
        } else {
            final int n4 = 3;
            // Any other type, such as 1, is sent unchanged.
            n3 = matchType == n4 ? 6 : matchType;
        }
        return n3;
    }

    /**
     * n is not sent with the request; it comes back with the data or the failure so the observer
     * receives it with the outcome.
     */
    public void loadFilters(final int n) {
        addDisposable(api.getFilterConfig(mapMatchType(), new TaskCallback<List<FilterConfig>>(this) {
            @Override // callback2.TaskCallback
            public void onFailed(int i, String str) {
                filterLiveData.setFailureWithExtra(i, str, n);
            }

            @Override // callback2.TaskCallback
            public void onSuccess(List<FilterConfig> t) {
                filterLiveData.setDataWithExtra(t, n);
            }
        }));
    }

    public void setDate(final String str) {
        this.date = str;
    }

    public MatchFilterVM setMatchType(int n) {
        this.matchType = n;
        return this;
    }

    public MatchFilterVM setStatus(int n) {
        this.status = n;
        return this;
    }

    public MatchFilterVM setTypeId(int n) {
        this.typeId = n;
        return this;
    }
}
