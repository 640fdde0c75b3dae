/*
 * Pages MaterialData items through the LoadMoreVM base. loadData copies the fields of the stored
 * SelectorFilter into the base page parameters and asks ProphecyApi for the league list. The
 * filter string is passed as its own argument rather than in the map. setFilter only stores the
 * filter, so it applies from the next loadData onward, and a null filter sends empty strings.
 */
package com.fenlelia.vip.hxty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import app.callbacks.ProphecyApi;

import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty2.model.entity.MaterialData;
import com.fenlelia.vip.hxty2.model.entity.SelectorFilter;

import java.util.Map;

public class MaterialListVM extends LoadMoreVM<MaterialData> {

    private ProphecyApi api = new ProphecyApi();
    private SelectorFilter filter;

    public MaterialListVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        String orderType = "";
        String playType = "";
        String payType = "";
        String filters = "";
        String sportType = "";
        if (filter != null) {
            // String concatenation turns the order value into text; with no filter it stays an
            // empty string.
            orderType = "" + filter.getOrderBy();
            playType = filter.getPlayType();
            payType = filter.getPayType();
            filters = filter.getFilters();
            sportType = filter.getSportType();
        }
        Map<String, String> parameter = getPageParams();
        parameter.put("orderType", orderType);
        parameter.put("payType", payType);
        parameter.put("playType", playType);
        parameter.put("sportType", sportType);
        TaskCallback task = getLoadCallback();
        // The order string is attached to the load callback through setData before the request is
        // sent.
        task.setData(orderType);
        addDisposable(api.getLeagueProphecyList(parameter, filters, task));
    }

    public void setFilter(SelectorFilter filter) {
        this.filter = filter;
    }
}
