/*
 * Loads pages of spend records for a list screen, merging the base class's paging parameters with
 * an optional year and month filter before each request to the user API.
 */
package com.fenlelia.vip.user.ui.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.user.data.WSpendData;

import java.util.HashMap;
import java.util.Map;

import app.callback.UserApi;

public class SpendVM extends LoadMoreVM<WSpendData.WallSpendListData> {
    private Map<String,String> queryParams = new HashMap<>();
    private UserApi spendApi = new UserApi();

    public SpendVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        Map<String,String> params = getPageParams();
        // Filter entries are added after the paging entries, so a filter key with the same name as
        // a paging key would replace the paging value.
        params.putAll(queryParams);
        addDisposable(spendApi.getSpendList(params, getListCallback()));
    }
    public void setYearMonth(int year,int month){
        // The filter is kept across loads, so once set it is sent with every later page until
        // overwritten; values are plain decimal strings, e.g. month 3 is sent as "3" with no
        // padding.
        queryParams.put("year", year + "");
        queryParams.put("month", month + "");
    }
}
