/*
 * Paged MaterialData list loaded through LoadMoreVM: loadData takes the base paging params, adds
 * isAll=1 and fetches the consumption list, and the callback from createCallback handles the
 * results.
 */
package com.fenlelia.vip.hxty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.callbacks.ProphecyApi;

import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty2.model.entity.MaterialData;

import java.util.Map;

public class ConsumeMaterialVM extends LoadMoreVM<MaterialData> {
    protected ProphecyApi api=new ProphecyApi();
    private String keyword;

    @SuppressWarnings("unchecked")
    @Override protected void loadData() {
        Map<String, String> params = buildParams();
        params.put("isAll","1");
        // addDisposable ties the request to this view model's lifetime.
        addDisposable(api.getConsumptionList(params, createCallback()));
    }
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
    public ConsumeMaterialVM(@NonNull Application application) {
        super(application);
    }

}
